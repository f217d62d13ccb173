// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

public final class TTFullScreenVideoAd extends StubAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String slotId) {
        super(slotId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports only show, click and close; the real SDK also reports when the video completes or is
     * skipped.
     */
    public void showFullScreenVideoAd(Activity activity) {
        showPanel((ViewGroup) activity.getWindow().getDecorView(), "关闭",
                () -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
        listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
