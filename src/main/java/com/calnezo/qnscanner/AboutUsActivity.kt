/*
 * Shows an about page. The activity may preload ads and then sets initPage as its Compose content.
 * initPage lays out a home title bar, the app icon, the version, two links opened through
 * openUrlInWebView, the record number and a contact line. The home button only sets a remembered
 * flag, and initTitleBar checks that flag during recomposition, so MainActivity is started from
 * composition rather than inside the click callback. initPage is public, and the other activities
 * in this package reuse it as their content.
 */
package com.calnezo.qnscanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mobile.tools.AppTools
import com.calnezo.qnscanner.ui.theme.GroMore
import com.calnezo.qnscanner.ui.theme.RewardVideo

class AboutUsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //广告
        if (AppTools.isShowAds) {
            // 加载广告
            if (!AppTools.isLittleAds) {
                // This screen passes the tag "second" to both loaders, as ScannerDocumentsActivity
                // does, while MainActivity passes "first".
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

@Composable
fun initPage() {
    // The context is read here during composition because the clickable lambdas below run outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        initTitleBar()
        // imageResource decodes the mipmap into a bitmap. The align modifier centres only this
        // child, and the rest of the column stays start-aligned.
        Image(
            bitmap = ImageBitmap.imageResource(id = R.mipmap.app_icon),
            contentDescription = "APP Logo",
            modifier = Modifier
                .size(120.dp)
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = "版本:" + AppTools.appVersion,
            modifier = Modifier.padding(8.dp)
        )

        // The click lambda reads AppTools.userUrl when it is tapped, not when the row is composed,
        // and privacyUrl below works the same way.
        Text(
            text = "用户协议",
            modifier = Modifier
                .padding(8.dp)
                .clickable { openUrlInWebView(context, AppTools.userUrl) },
            style = TextStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)
        )
        Text(
            text = "隐私政策",
            modifier = Modifier
                .padding(8.dp)
                .clickable { openUrlInWebView(context, AppTools.privacyUrl) },
            style = TextStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)
        )
        Text(
            text = "备案号:" + AppTools.appRecord,
            modifier = Modifier.padding(8.dp)
        )
        Text(
            text = "联系我们（可加微信）：12345678900",
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Composable
private fun goHomePage() {
    val context = LocalContext.current
    // This is an explicit intent with no extra flags, started with the composition context. Its
    // only caller is initTitleBar, and only while that flag is true.
    val intent = Intent(context, MainActivity::class.java)
    context.startActivity(intent)
}

/**
 * Clicking only sets the flag. The next recomposition then sees isClick true, starts
 * MainActivity from composition once and resets the flag.
 */
@Composable
private fun initTitleBar() {
    var isClick by remember { mutableStateOf(false) }
    val onClick = { isClick = true }
    if (isClick) {
        goHomePage()
        // Without this reset, every later recomposition would still see true and start
        // MainActivity again.
        isClick = false
    }
    ReturnHomeTopBar(onClick)


}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReturnHomeTopBar(onClick: () -> Unit) {
    // The title slot is empty, so the bar shows only the home icon button, which runs the onClick
    // passed in by initTitleBar.
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = onClick) {
            //navigationIcon 传递了一个回调，用于处理导航图标的点击事件。在这个例子中，点击导航图标会触发 onClick 回调
            Icon(
                imageVector = Icons.Filled.Home,
                contentDescription = "Home" // 为图标提供描述，帮助用户理解其功能
            )
        }
    })
}
