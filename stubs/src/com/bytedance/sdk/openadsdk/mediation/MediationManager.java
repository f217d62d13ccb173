/*
 * Stand-in for the ad SDK (not served by any reachable registry): no network, no real ads.
 * Ads load from the slot they are given and show as a plain placeholder panel.
 */
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationManager {
    private final EcpmInfo showEcpm;
    private boolean ready;

    public MediationManager(String slotId) {
        showEcpm = new EcpmInfo(slotId);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public EcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public static final class EcpmInfo {
        private final String slotId;

        EcpmInfo(String slotId) {
            this.slotId = slotId;
        }

        public String getEcpm() {
            return "0";
        }

        public String getSdkName() {
            return "stand-in";
        }

        public String getSlotId() {
            return slotId;
        }
    }
}
