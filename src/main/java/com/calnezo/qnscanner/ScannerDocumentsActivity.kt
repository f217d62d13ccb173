/*
 * Preloads ads under the "second" tag in the same way as AboutUsActivity, then shows the shared
 * initPage content.
 */
package com.calnezo.qnscanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.mobile.tools.AppTools
import com.calnezo.qnscanner.ui.theme.GroMore
import com.calnezo.qnscanner.ui.theme.RewardVideo

class ScannerDocumentsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No ads load without isShowAds, and the reward video is skipped when isLittleAds is set.
        if (AppTools.isShowAds) {
            // 加载广告
            if (!AppTools.isLittleAds) {
                RewardVideo.loadRewardAd(this, "second")
            }
            //插屏
            GroMore.loadNewInsert(this, "second")
        }
        setContent {
            initPage()
        }

    }
}
