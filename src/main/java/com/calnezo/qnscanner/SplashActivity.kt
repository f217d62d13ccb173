package com.calnezo.qnscanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.mobile.tools.AppTools
import com.mobile.tools.BaseApplication
import com.mobile.tools.SwitchUtils
import com.calnezo.qnscanner.ui.theme.PdfscannerTheme
import com.umeng.commonsdk.UMConfigure

class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SwitchUtils.initAdSwitch()
        // Both the preferences file and the key are named "agree_privacy". A missing key reads as
        // false, so the privacy dialog shows on first launch.
        val sharedPreferences =
            BaseApplication.getContext().getSharedPreferences("agree_privacy", MODE_PRIVATE)
        //预初始化友盟
        UMConfigure.preInit(BaseApplication.getContext(), AppTools.umengKey, AppTools.appChannel)
        setContent {
            val context = LocalContext.current
            PdfscannerTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Surface lays its children out in a Box, so the ad container draws over the
                    // logo.
                    CenteredLogo()
                    SplashAdContainer()
                    // This branch runs during composition, so it runs again each time this content
                    // recomposes.
                    if (!sharedPreferences.getBoolean("agree_privacy", false)) {
                        initDialog(this@SplashActivity)
                    } else {
                        initAppSDK(this@SplashActivity, context)
                    }
                }
            }
        }
    }
}
