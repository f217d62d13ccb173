package com.mobile.tools

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    // With no WeChat app here the SDK refuses the request; the call itself must go through.
    @Test
    fun openMiniProgramSendsThroughTheSdk() {
        // The test passes if no exception is thrown; nothing is asserted.
        WeChat.openMiniProgram()
    }
}
