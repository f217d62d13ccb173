/*
 * Shows the app logo under a full-screen FrameLayout that hosts the open-screen ad. On a launch
 * with no stored privacy agreement it shows the consent dialog; otherwise it fully initializes
 * Umeng and the ad SDK at once. The FrameLayout reaches the ad code through the top-level
 * splashAdContainer, which SplashAdContainer's factory sets, loadOpenScreenAd reads and goMainPage
 * clears. The splash ends in goMainPage, which opens MainActivity and finishes this activity, when
 * ads are off, the ad fails to load, the container is missing or the ad closes.
 */
package com.calnezo.qnscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.mobile.tools.AdsID
import com.mobile.tools.AppTools
import com.mobile.tools.BaseApplication
import com.mobile.tools.SwitchUtils
import com.calnezo.qnscanner.ui.theme.PdfscannerTheme
import com.umeng.commonsdk.UMConfigure

class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SwitchUtils.initAdSwitch()
        // The file name and key here must match the ones initDialog writes, or the dialog would
        // come back on every launch.
        val sharedPreferences =
            BaseApplication.getContext().getSharedPreferences("agree_privacy", MODE_PRIVATE)
        //预初始化友盟
        UMConfigure.preInit(BaseApplication.getContext(), AppTools.umengKey, AppTools.appChannel)
        // The preference read below happens during composition; after the user agrees, initDialog
        // switches to initAppSDK through its own remembered state rather than through this branch.
        setContent {
            val context = LocalContext.current
            PdfscannerTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    CenteredLogo()
                    // It is composed after the logo, so in the Surface's layout it sits over the
                    // logo, and the ad covers the logo once shown.
                    SplashAdContainer()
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

/**
 * The view SplashAdContainer made, where initAppSDK shows the open-screen ad.
 */
private var splashAdContainer: FrameLayout? = null

@Composable
fun CenteredLogo() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            bitmap = ImageBitmap.imageResource(id = R.mipmap.app_icon),
            contentDescription = "APP Logo",
            modifier = Modifier.size(120.dp)
        )
    }
}

@Composable
fun SplashAdContainer() {
    // The factory runs when the view is first created and publishes it through the top-level
    // variable; a new view replaces the stored one.
    AndroidView(
        factory = { FrameLayout(it).also { container -> splashAdContainer = container } },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The first launch's privacy dialog. Agreeing stores the choice and goes on as initAppSDK does;
 * disagreeing closes the splash.
 */
@Composable
fun initDialog(activity: Activity) {
    // Kept only for this composition; the persisted flag is what skips the dialog on later
    // launches.
    var agreed by remember { mutableStateOf(false) }
    if (agreed) {
        // The activity serves as both the activity and the context for initialization.
        initAppSDK(activity, activity)
    } else {
        val linkStyle = TextStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)
        // The empty onDismissRequest keeps back presses and outside taps from closing the dialog,
        // so the user has to press one of the two buttons.
        AlertDialog(
            onDismissRequest = {},
            title = { Text("用户协议和隐私政策") },
            text = {
                Column {
                    Text("请阅读并同意以下协议后开始使用：")
                    Text(
                        text = "用户协议",
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable { openUrlInWebView(activity, AppTools.userUrl) },
                        style = linkStyle
                    )
                    Text(
                        text = "隐私政策",
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable { openUrlInWebView(activity, AppTools.privacyUrl) },
                        style = linkStyle
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    activity.getSharedPreferences("agree_privacy", Context.MODE_PRIVATE).edit()
                        .putBoolean("agree_privacy", true).apply()
                    agreed = true
                }) { Text("同意") }
            },
            dismissButton = {
                TextButton(onClick = { activity.finish() }) { Text("不同意") }
            }
        )
    }
}

/**
 * Inits Umeng and the ad SDK, then shows the open-screen ad when ads are on and opens
 * MainActivity after it. LaunchedEffect keeps this to once while the splash is composed.
 */
@Composable
fun initAppSDK(activity: Activity, context: Context) {
    LaunchedEffect(activity) {
        // Full Umeng init runs only here, after consent or on a launch where consent was already
        // stored; before that, onCreate only pre-initializes.
        UMConfigure.init(context, AppTools.umengKey, AppTools.appChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        TTAdSdk.init(context, AdsID.getAppID())
        // With ads off, the splash goes straight to MainActivity without loading anything.
        if (AppTools.isShowAds) {
            loadOpenScreenAd(activity)
        } else {
            goMainPage(activity)
        }
    }
}

private fun loadOpenScreenAd(activity: Activity) {
    // The slot carries only the open-screen code id.
    val adSlot = AdSlot.Builder().setCodeId(AdsID.getOpenScreenID()).build()
    TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadSuccess(ad: CSJSplashAd) {
            // With no container to draw into, the ad is dropped and the app goes straight on; the
            // return leaves the callback before any listener is set.
            val container = splashAdContainer ?: return goMainPage(activity)
            // Set before showSplashView, so closing the ad, whatever the close type, opens
            // MainActivity.
            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                    goMainPage(activity)
                }
            })
            ad.showSplashView(container)
        }

        // A load failure does not hold up the user; it proceeds to MainActivity.
        override fun onSplashLoadFail(code: Int, message: String?) {
            goMainPage(activity)
        }
    })
}

private fun goMainPage(activity: Activity) {
    // Dropping the reference keeps the finishing activity's FrameLayout from being held by the
    // top-level variable.
    splashAdContainer = null
    activity.startActivity(Intent(activity, MainActivity::class.java))
    // Finishing the splash keeps the back button in MainActivity from returning to it.
    activity.finish()
}
