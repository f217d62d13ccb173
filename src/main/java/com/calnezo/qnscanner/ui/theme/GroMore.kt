/*
 * Loads a muted, vertical full-screen video interstitial through the ad SDK's mediation slot and
 * plays it as soon as it is cached. loadNewInsert stores the order, buildInterstitialFullAdslot
 * turns it into the code id, and loadInterstitialFullAd captures it in a local that the show and
 * click callbacks use. Playback happens only when mediation reports the ad ready. The show
 * callback can set a flag that IsRemoveWaterMark reports, and a click logs a Umeng event tagged
 * with the order and the app channel.
 */
package com.calnezo.qnscanner.ui.theme

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.mobile.tools.AdsID
import com.mobile.tools.AppTools
import com.mobile.tools.BaseApplication
import com.umeng.analytics.MobclickAgent

/**
 * State is shared by every caller. adsOrder holds the order from the most recent loadNewInsert;
 * each ad's callbacks keep the order it was loaded with.
 */
object GroMore {
    /**
     * Only ever set to true inside this object and never reset, so once set it stays true for the
     * rest of the process.
     */
    private var isRemoveWaterMark = false
    private var adsOrder = ""
    fun loadNewInsert(act: Activity, order: String) {
        // The order must be stored before loading, because the slot builder reads adsOrder to
        // choose the code id.
        adsOrder = order
        loadInterstitialFullAd(act)
    }

    private fun buildInterstitialFullAdslot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(AdsID.getNewInsertID(adsOrder))
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) //关闭全屏视频广告的内置音量
                    .build()
            )
            .build()
    }

    private fun loadInterstitialFullAd(act: Activity) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // A later loadNewInsert may overwrite adsOrder before this load's callbacks run, so the
        // value is captured here.
        val order = adsOrder
        mTTAdNative.loadFullScreenVideoAd(
            buildInterstitialFullAdslot(),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {

                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                }

                override fun onFullScreenVideoCached() {}
                // The ad is shown from the overload that passes the cached ad; the no-argument
                // overload above does nothing.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    showInterstitialFullAd(act, ad, order)
                }
            })
    }

    private fun showInterstitialFullAd(act: Activity, ad: TTFullScreenVideoAd?, order: String) {
        ad?.let {
            // A null ad, or one that mediation does not report ready, is silently skipped and
            // never shown.
            if (it.mediationManager.isReady) {
                it.setFullScreenVideoAdInteractionListener(
                    object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            // Showing the "second" placement unlocks watermark removal
                            if(order == "second"){
                                isRemoveWaterMark = true
                            }
                            it.mediationManager?.showEcpm?.run {
                                ecpm
                                sdkName
                                slotId
                            }
                        }

                        override fun onVideoComplete() {
                        }
                        override fun onSkippedVideo() {}
                        override fun onAdVideoBarClick() {
                            // For example, an ad loaded with order "second" logs NewInsertClick
                            // with from = "second" and the current channel.
                            val map: MutableMap<String, Any> = HashMap()
                            map["from"] = order
                            map["channel"] = AppTools.appChannel
                            MobclickAgent.onEventObject(
                                BaseApplication.getContext(),
                                "NewInsertClick",
                                map
                            )
                        }
                        override fun onAdClose() {
                        }
                    })
                // The listener is attached first, so the show and click callbacks fire for this
                // playback.
                it.showFullScreenVideoAd(act)
            }
        }
    }

    /**
     * Reads the flag set when a "second" ad shows.
     */
    fun IsRemoveWaterMark(): Boolean {
        return isRemoveWaterMark
    }
}
