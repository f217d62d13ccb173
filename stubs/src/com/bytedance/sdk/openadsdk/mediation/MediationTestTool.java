// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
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
