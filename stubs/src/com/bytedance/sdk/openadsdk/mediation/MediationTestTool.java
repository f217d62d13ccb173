/*
 * Stand-in for the ad SDK (not served by any reachable registry): no network, no real ads.
 * Ads load from the slot they are given and show as a plain placeholder panel.
 */
package com.bytedance.sdk.openadsdk.mediation;

import android.content.Context;
import android.widget.Toast;

public final class MediationTestTool {
    private MediationTestTool() {
    }

    public static void launchTestTools(Context context) {
        Toast.makeText(context, "Mediation test tool (stand-in)", Toast.LENGTH_LONG).show();
    }
}
