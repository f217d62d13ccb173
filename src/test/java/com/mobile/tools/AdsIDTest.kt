/*
 * Checks that AdsID returns this variant's placeholder ids by order name, and "" for any order it
 * does not know. The "First" case shows that names are matched with case.
 */
package com.mobile.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsIDTest {
    @Test
    fun givesThisVariantsIdsByOrder() {
        assertEquals("QNSCANNER_APP_ID", AdsID.getAppID())
        assertEquals("QNSCANNER_OPEN_SCREEN_ID", AdsID.getOpenScreenID())
        assertEquals("QNSCANNER_INSERT_FIRST_ID", AdsID.getNewInsertID("first"))
        assertEquals("QNSCANNER_INSERT_SECOND_ID", AdsID.getNewInsertID("second"))
        assertEquals("", AdsID.getNewInsertID("third"))
        assertEquals("QNSCANNER_REWARD_FIRST_ID", AdsID.getRewardVideoID("first"))
        assertEquals("QNSCANNER_REWARD_SECOND_ID", AdsID.getRewardVideoID("second"))
        assertEquals("", AdsID.getRewardVideoID("First"))
    }
}
