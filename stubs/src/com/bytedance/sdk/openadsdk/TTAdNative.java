// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Loads on the main looper: an empty code ID fails, any other loads, is cached and is ready. */
public final class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40001;

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(slot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            ad.getMediationManager().setReady(true);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        post(slot, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            ad.getMediationManager().setReady(true);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener) {
        post(slot, listener::onSplashLoadFail, () -> listener.onSplashLoadSuccess(new CSJSplashAd(slot.getCodeId())));
    }

    private static void post(AdSlot slot, ErrorListener onError, Runnable onLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null ID fails as well; the SDK can also fail on network errors or when no ad
            // fills.
            if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                onError.onError(ERROR_NO_CODE_ID, "empty code id");
            } else {
                onLoad.run();
            }
        });
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(int code, String message);
    }
}
