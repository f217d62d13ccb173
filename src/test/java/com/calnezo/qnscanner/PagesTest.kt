/*
 * Checks the Compose pages with ads off. Three screens show version 1.0.0 and the record number.
 * The about page's two links start WebViewActivity loading AppTools' URLs, and the documents
 * page's Home button starts MainActivity.
 */
package com.calnezo.qnscanner

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.mobile.tools.AppTools
import com.mobile.tools.SwitchUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Before
    fun adsOff() {
        SwitchUtils.adSwitch = false
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    @Test
    fun eachScreenShowsTheAboutPage() {
        for (type in listOf(MainActivity::class.java, AboutUsActivity::class.java, ScannerDocumentsActivity::class.java)) {
            val texts = texts(open(type).window.decorView)
            // in on a List compares whole strings, so each label must match exactly, including the
            // full-width colon and no spaces.
            assertTrue(type.simpleName, "版本:1.0.0" in texts && "备案号:" + AppTools.appRecord in texts)
        }
    }

    @Test
    fun linksOpenInTheWebView() {
        val page = open(AboutUsActivity::class.java)
        for ((link, url) in listOf("用户协议" to AppTools.userUrl, "隐私政策" to AppTools.privacyUrl)) {
            click(page.window.decorView, link)
            // nextStartedActivity removes the intent from the shadow's queue, so each pass of the
            // loop sees only the one that its click started.
            val intent = shadowOf(page).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            // Built from the captured intent so the "url" extra reaches the activity. Its WebView
            // is the content's first child because setContentView received the WebView itself.
            val content = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
                .findViewById<ViewGroup>(android.R.id.content)!!
            val webView = content.getChildAt(0) as WebView
            // Robolectric's shadow only records the last URL and loads nothing.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun homeButtonOpensMain() {
        val page = open(ScannerDocumentsActivity::class.java)
        click(page.window.decorView, "Home")
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
