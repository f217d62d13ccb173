/*
 * Holds app-wide values in one object: fixed channel, link and record strings, the version read
 * once from the package manager, and ad switches read live from SwitchUtils. The short name is the
 * last segment of the package name, and the isApp checks compare it with fixed names.
 */
package com.mobile.tools

import com.calnezo.qnscanner.BuildConfig

/**
 * App-wide settings and facts. The ad switches are the ones SwitchUtils fetched at the splash.
 */
object AppTools {
    var appName = ""

    // A field, so that it does not clash on the JVM with getAppVersion().
    @JvmField
    val appVersion: String =
        BaseApplication.getContext().run { packageManager.getPackageInfo(packageName, 0).versionName } ?: ""

    const val appChannel = "official"
    const val umengKey = "YOUR_UMENG_KEY"
    const val userUrl = "https://www.example.com/user-agreement.html"
    const val privacyUrl = "https://www.example.com/privacy-policy.html"
    const val appRecord = "YOUR_RECORD_NUMBER"

    var isAdNeedTest = false

    /**
     * Getters rather than stored values, so a change to SwitchUtils shows at once. The tests rely
     * on this when they flip the switches.
     */
    val isShowAds: Boolean
        get() = SwitchUtils.adSwitch

    val isLittleAds: Boolean
        get() = SwitchUtils.littleAdSwitch

    fun getAppVersion(): String = appVersion

    fun getAppChannel(): String = appChannel

    fun getPackageName(): String = BaseApplication.getContext().packageName

    /**
     * com.calnezo.qnscanner gives "qnscanner", which makes isAppQnScanner true. A name with no dot
     * comes back whole.
     */
    fun getAppShortName(): String = getPackageName().substringAfterLast('.')

    /**
     * Epoch seconds written into the generated BuildConfig at build time.
     */
    fun getBuildTimeBySeconds(): String = BuildConfig.BUILD_TIME.toString()

    fun isAppPdfscanner() = getAppShortName() == "pdfscanner"
    fun isAppPdf() = getAppShortName() == "pdf"
    fun isAppQnpdf() = getAppShortName() == "qnpdf"
    fun isAppQNS() = getAppShortName() == "qns"
    fun isAppFreeScanner() = getAppShortName() == "freescanner"
    fun isAppQnScanner() = getAppShortName() == "qnscanner"
    fun isAppKing() = getAppShortName() == "king"
    fun isAppCS() = getAppShortName() == "cs"
    fun isAppMS() = getAppShortName() == "ms"
}
