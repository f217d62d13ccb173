/*
 * Stand-in for the ad SDK (not served by any reachable registry): no network, no real ads.
 * Ads load from the slot they are given and show as a plain placeholder panel.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
