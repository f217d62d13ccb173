package com.calnezo.qnscanner

import android.content.Context
import com.mobile.tools.SwitchUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Robolectric clears shared preferences between tests, so a test that does not set the flag
     * sees a first launch.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("agree_privacy", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        System.setProperty("switch.url", "http://127.0.0.1:1/scanner/switch")
        SwitchUtils.adSwitch = false
        SwitchUtils.littleAdSwitch = true
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    /**
     * Null when nothing was started; reading it also removes the intent from the queue.
     */
    private fun startedActivity(activity: SplashActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchShowsDialogAndAgreeOpensMain() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("用户协议和隐私政策" in texts(dialog))
        // Until the user agrees, the splash must start nothing.
        assertNull(startedActivity(splash))

        click(dialog, "同意")
        assertTrue(prefs.getBoolean("agree_privacy", false))
        assertEquals(MainActivity::class.java.name, startedActivity(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeFinishesSplash() {
        val splash = launch()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "不同意")
        assertTrue(splash.isFinishing)
        assertFalse(prefs.getBoolean("agree_privacy", false))
        assertNull(startedActivity(splash))
    }

    @Test
    fun laterLaunchGoesOnWithoutDialog() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        prefs.edit().putBoolean("agree_privacy", true).commit()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, startedActivity(splash))
    }

    @Test
    fun withAdsOnMainFollowsOpenScreenAd() {
        prefs.edit().putBoolean("agree_privacy", true).commit()
        SwitchUtils.adSwitch = true
        val splash = launch()
        // With ads on, the splash shows the open-screen panel and holds back MainActivity.
        assertEquals(1, adPanels(splash.window.decorView))
        assertNull(startedActivity(splash))

        idle(3000)
        assertEquals(MainActivity::class.java.name, startedActivity(splash))
        assertTrue(splash.isFinishing)
    }
}
