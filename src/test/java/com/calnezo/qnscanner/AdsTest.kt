/*
 * Robolectric tests of the ads: interstitials and reward ads by order name, and the ads each
 * screen loads under the two switches. Ads are counted as placeholder panels in the window. setUp
 * resets both switches and GroMore's private isRemoveWaterMark flag by reflection, since that
 * state stays in the object across tests in one process.
 */
package com.calnezo.qnscanner

import android.app.Activity
import com.calnezo.qnscanner.ui.theme.GroMore
import com.calnezo.qnscanner.ui.theme.RewardVideo
import com.mobile.tools.SwitchUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        SwitchUtils.adSwitch = false
        SwitchUtils.littleAdSwitch = true
        // Other tests may have shown a "second" interstitial in this process.
        GroMore::class.java.getDeclaredField("isRemoveWaterMark").apply { isAccessible = true }.setBoolean(GroMore, false)
    }

    /**
     * setup() takes the activity through create, start and resume. The 500 ms idle then lets
     * posted work finish before anything is counted.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    @Test
    fun interstitialShowsAndSecondUnlocksWatermarkRemoval() {
        val activity = open(MainActivity::class.java)
        GroMore.loadNewInsert(activity, "first")
        idle()
        assertEquals(1, adPanels(activity.window.decorView))
        assertFalse(GroMore.IsRemoveWaterMark())

        GroMore.loadNewInsert(activity, "second")
        idle()
        // The second interstitial adds a panel beside the first rather than replacing it, so the
        // count is 2.
        assertEquals(2, adPanels(activity.window.decorView))
        // The flag turns on only after the "second" interstitial.
        assertTrue(GroMore.IsRemoveWaterMark())
    }

    @Test
    fun unknownOrderShowsNothing() {
        val activity = open(MainActivity::class.java)
        // "third" has no ad ids (AdsIDTest expects ""), so neither an interstitial nor a reward ad
        // may show.
        GroMore.loadNewInsert(activity, "third")
        RewardVideo.loadRewardAd(activity, "third")
        idle()
        assertEquals(0, adPanels(activity.window.decorView))
        assertFalse(GroMore.IsRemoveWaterMark())
    }

    @Test
    fun rewardAdShows() {
        val activity = open(MainActivity::class.java)
        RewardVideo.loadRewardAd(activity, "second")
        idle()
        assertEquals(1, adPanels(activity.window.decorView))
        assertFalse(GroMore.IsRemoveWaterMark())
    }

    @Test
    fun screensLoadAdsByTheSwitches() {
        // Main and About each show two panels with only the big-ad switch on, and opening About
        // also sets the watermark flag.
        SwitchUtils.adSwitch = true
        SwitchUtils.littleAdSwitch = false
        assertEquals(2, adPanels(open(MainActivity::class.java).window.decorView))
        assertFalse(GroMore.IsRemoveWaterMark())
        assertEquals(2, adPanels(open(AboutUsActivity::class.java).window.decorView))
        assertTrue(GroMore.IsRemoveWaterMark())

        // With little ads on, the documents screen shows one panel.
        SwitchUtils.littleAdSwitch = true
        assertEquals(1, adPanels(open(ScannerDocumentsActivity::class.java).window.decorView))

        // With adSwitch off, no panel shows, whatever littleAdSwitch holds.
        SwitchUtils.adSwitch = false
        assertEquals(0, adPanels(open(ScannerDocumentsActivity::class.java).window.decorView))
    }
}
