/*
 * Loads an unmuted, vertical rewarded video whose mediation slot names a reward and amount, and
 * plays it once it is cached. loadRewardAd stores the order, then builds the slot, whose code id
 * comes from that order. The cached callback passes the ad to showRewardAD, which plays it only
 * when it is non-null and mediation reports it ready.
 */
package com.calnezo.qnscanner.ui.theme

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.mobile.tools.AdsID

object RewardVideo {
    /**
     * Read only by buildRewardAdslot, which runs inside loadRewardAd right after this is set, so
     * each load uses the order it was called with.
     */
    private var adsOrder = ""
    /**
     * Called alone, it uses whatever order the latest loadRewardAd stored.
     */
    fun buildRewardAdslot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(AdsID.getRewardVideoID(adsOrder))
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setRewardName("奖励")
                    .setRewardAmount(1000000)
                    .build()
            )
            .build()
    }

    fun loadRewardAd(act: Activity, order: String) {
        // Must precede buildRewardAdslot below, which reads it for the code id.
        adsOrder = order
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        mTTAdNative.loadRewardVideoAd(buildRewardAdslot(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(errorCode: Int, errorMsg: String?) {}

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {

                }

                override fun onRewardVideoCached() {
                }

                // Playback is started from the overload that hands over the cached ad; the
                // no-argument one does nothing.
                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                    showRewardAD(act, ttRewardVideoAd)
                }
            })
    }

    /**
     * Public, so callers may pass an ad of their own; a null ad or one not ready is ignored.
     */
    fun showRewardAD(act: Activity, ttRewardVideoAd: TTRewardVideoAd?) {
        if (ttRewardVideoAd != null && ttRewardVideoAd.mediationManager.isReady) {
            ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        ttRewardVideoAd.mediationManager?.showEcpm?.run {
                            ecpm
                            sdkName
                            slotId
                        }
                    }

                    override fun onAdVideoBarClick() {}
                    override fun onAdClose() {}
                    override fun onVideoComplete() {}
                    override fun onVideoError() {}
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}
                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
                    override fun onSkippedVideo() {}
                }
            )
            // Runs after the listener is attached, so its callbacks cover this playback.
            ttRewardVideoAd.showRewardVideoAd(act)
        }
    }
}
