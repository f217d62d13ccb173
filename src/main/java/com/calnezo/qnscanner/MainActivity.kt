/*
 * The entry activity stores the app name in AppTools from resources and may open the mediation
 * test tool. It then preloads ads under the "first" tag and shows the same initPage content as
 * AboutUsActivity.
 */
package com.calnezo.qnscanner

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.bytedance.sdk.openadsdk.mediation.MediationTestTool
import com.mobile.tools.AppTools
import com.mobile.tools.BaseApplication
import com.calnezo.qnscanner.ui.theme.GroMore
import com.calnezo.qnscanner.ui.theme.RewardVideo

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化应用名称
        AppTools.appName = BaseApplication.getContext().getString(R.string.app_name)

        // 启动媒介测试工具
        if (AppTools.isAdNeedTest) {
            // The test tool is launched before any ad loading and before the content is set.
            launchMediationTestTool(BaseApplication.getContext())
        }
        //广告
        if (AppTools.isShowAds) {
            // 加载广告
            if (!AppTools.isLittleAds) {
                RewardVideo.loadRewardAd(this, "first")
            }
            //插屏
            GroMore.loadNewInsert(this, "first")
        }

        setContent {
            initPage()
        }
    }
}

/**
 * Passes the given context straight to MediationTestTool.launchTestTools.
 */
fun launchMediationTestTool(context: Context) {
    MediationTestTool.launchTestTools(context)
}
