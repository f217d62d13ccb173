/*
 * Starts a local HTTP server on a free port, points switch.url at it, and checks initAdSwitch. On
 * a 200 answer it must post the app's form fields and copy both switches; on a 500 it must leave
 * them.
 */
package com.mobile.tools

import com.calnezo.qnscanner.BuildConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class SwitchUtilsTest {
    /**
     * Port 0 makes the system choose a free port, which answer reads back from server.address.
     * JUnit builds a new instance for each test, so each test has its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var posted = ""

    private fun answer(status: Int, json: String) {
        server.createContext("/scanner/switch") { exchange ->
            posted = URLDecoder.decode(String(exchange.requestBody.readAllBytes()), "UTF-8")
            val body = json.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("switch.url", "http://127.0.0.1:${server.address.port}/scanner/switch")
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun postsTheAppAndSetsBothSwitches() {
        // Set opposite to the answer so that copying both switches shows.
        SwitchUtils.adSwitch = false
        SwitchUtils.littleAdSwitch = true
        answer(200, """{"adSwitch":true,"littleAdSwitch":false}""")
        SwitchUtils.initAdSwitch()
        assertEquals(
            "package=com.calnezo.qnscanner&channel=official&shortName=qnscanner&version=1.0.0&buildTime=${BuildConfig.BUILD_TIME}",
            posted
        )
        assertTrue(AppTools.isShowAds)
        assertFalse(AppTools.isLittleAds)
    }

    @Test
    fun errorStatusLeavesTheSwitches() {
        // Set opposite to the 500 body, so unchanged switches prove that the body was ignored.
        SwitchUtils.adSwitch = true
        SwitchUtils.littleAdSwitch = false
        answer(500, """{"adSwitch":false,"littleAdSwitch":true}""")
        SwitchUtils.initAdSwitch()
        assertTrue(AppTools.isShowAds)
        assertFalse(AppTools.isLittleAds)
    }
}
