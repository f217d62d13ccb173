package com.mobile.tools

import android.util.Log

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

object SwitchUtils {

    /**
     * Volatile because the worker thread writes it and other threads read it.
     */
    @Volatile
    var adSwitch: Boolean = false

    /**
     * Defaults stay in force if the request fails or times out: adSwitch is off and littleAdSwitch
     * is on.
     */
    @Volatile
    var littleAdSwitch: Boolean = true

    /**
     * The overall wait is 5 s. With a 2 s connect and a 5 s read, the HTTP call can outlive the
     * wait, so it is cancelled on timeout.
     */
    private const val TIMEOUT_MS = 5000L

    /**
     * 自定义网络超时异常
     */
    class NetworkTimeoutException(message: String) : IOException(message)

    private val client = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.SECONDS)        // 连接超时 2 秒
        .readTimeout(5, TimeUnit.SECONDS)          // 读取超时 5 秒
        .build()

    /**
     * 初始化同步获取广告开关数据，TIMEOUT_MS 毫秒超时
     */
    @JvmStatic
    fun initAdSwitch() {
        /**
         * Blocks the calling thread for up to TIMEOUT_MS. A call from the main thread stalls the
         * UI for that long.
         */
        val latch = CountDownLatch(1)  // 同步计数器，等待子线程完成
        /**
         * Written by the worker and read here for cancel, both under the latch's lock. If the
         * timeout comes before newCall, timedOut makes the worker cancel its call at once.
         */
        var call: Call? = null  // 用于存储当前请求的 Call 对象，方便后续取消操作
        var timedOut = false

        // 创建子线程执行网络请求
        val thread = Thread {
            try {
                // 构建 POST 表单请求体
                val formBody = FormBody.Builder()
                    .add("package", AppTools.getPackageName())
                    .add("channel", AppTools.getAppChannel())
                    .add("shortName", AppTools.getAppShortName())
                    .add("version", AppTools.getAppVersion())
                    .add("buildTime", AppTools.getBuildTimeBySeconds())
                    .build()

                // 构建请求对象
                val request = Request.Builder()
                    .url(System.getProperty("switch.url", "http://api.switch-service.example:8080/scanner/switch"))
                    .post(formBody)
                    .build()

                // 创建 Call 对象用于执行网络请求
                synchronized(latch) {
                    call = client.newCall(request)
                    if (timedOut) call!!.cancel()
                }

                // 同步执行请求（此请求在子线程中进行）
                val response = call!!.execute()
                // 检查响应是否成功
                if (!response.isSuccessful || response.body == null) {
                    response.close()
                    throw IOException("Unexpected code $response")
                }

                // 解析响应数据并更新全局变量
                val json = JSONObject(response.body!!.string())
                // adSwitch is assigned first, so if littleAdSwitch is missing from the JSON,
                // adSwitch is kept and littleAdSwitch stays as it was.
                adSwitch = json.getBoolean("adSwitch")    // 解析广告开关
                littleAdSwitch = json.getBoolean("littleAdSwitch")    // 解析广告开关

                Log.d("testswitch", "$adSwitch / $littleAdSwitch")
            } catch (e: Exception) {
                e.printStackTrace()  // 捕获请求过程中的异常并输出堆栈信息
            } finally {
                // Counts down on every path, so await returns early on a failure and does not wait
                // out the full timeout.
                latch.countDown()  // 无论成功或失败，递减计数器，通知主线程请求完成
            }
        }
        thread.start()  // 启动子线程执行请求

        try {
            // 主线程等待网络请求完成，最多等待 TIMEOUT_MS 毫秒
            val completed = latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            // The timeout is thrown and caught in this same method, so callers never see
            // NetworkTimeoutException.
            if (!completed) {
                // 如果等待超时，抛出自定义网络超时异常
                throw NetworkTimeoutException("Request timed out after $TIMEOUT_MS ms")
            }
        } catch (e: InterruptedException) {
            // 处理线程中断情况，恢复线程中断状态并记录日志
            Thread.currentThread().interrupt()
            Log.e("SwitchUtils", "Thread interrupted", e)
        } catch (e: NetworkTimeoutException) {
            // 处理网络超时异常：
            synchronized(latch) {
                timedOut = true
                call?.cancel()  // 取消正在执行的网络请求
            }
            e.message?.let { Log.e("SwitchUtils", it) }
        }
    }
}
