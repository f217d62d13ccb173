// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** What the stand-in's ads share: the mediation manager and the placeholder panel. */
abstract class StubAd {
    private final MediationManager mediationManager;

    StubAd(String slotId) {
        mediationManager = new MediationManager(slotId);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    /** Adds a solid panel with the word "广告" to parent: a tap on it is onClick, its button onClose. */
    static void showPanel(ViewGroup parent, String closeLabel, Runnable onClick, Runnable onClose) {
        FrameLayout panel = new FrameLayout(parent.getContext());
        panel.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView word = new TextView(parent.getContext());
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(40);
        panel.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(parent.getContext());
        close.setText(closeLabel);
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        panel.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            parent.removeView(panel);
            onClose.run();
        });
        parent.addView(panel, new ViewGroup.LayoutParams(-1, -1));
    }
}
