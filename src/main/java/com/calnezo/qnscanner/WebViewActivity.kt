/*
 * openUrlInWebView starts WebViewActivity with the address in the "url" extra. The activity fills
 * its content with a new WebView and loads that extra, so both sides must use the same key.
 */
package com.calnezo.qnscanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

fun openUrlInWebView(context: Context, url: String) {
    context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
}

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
