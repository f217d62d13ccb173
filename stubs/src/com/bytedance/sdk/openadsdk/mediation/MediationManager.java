// Stand-in for the ad SDK, which no reachable registry serves: no network; placeholder ads.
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

        /**
         * Fixed at "0" here; the real SDK reports the shown ad's eCPM.
         */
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
