// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** The open-screen ad: shown in the container it is given, it closes after a few seconds or on skip. */
public final class CSJSplashAd extends StubAd {
    public static final int CLOSE_SKIP = 1;
    public static final int CLOSE_COUNTDOWN = 2;
    private static final long SHOW_MILLIS = 3000;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(String slotId) {
        super(slotId);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        showPanel(container, "跳过", () -> { }, () -> close(CLOSE_SKIP));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeAllViews();
            close(CLOSE_COUNTDOWN);
        }, SHOW_MILLIS);
    }

    private void close(int closeType) {
        if (!closed) {
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }
    }

    public interface SplashAdListener {
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
