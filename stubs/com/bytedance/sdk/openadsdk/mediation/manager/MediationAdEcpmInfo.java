// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId;
    private final String ecpm;

    MediationAdEcpmInfo(String slotId, String requestId, String ecpm) {
        this.slotId = slotId;
        this.requestId = requestId;
        this.ecpm = ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getEcpm() {
        return ecpm;
    }

    /**
     * The app reports this string as the ecpm info.
     */
    @Override
    public String toString() {
        return "MediationAdEcpmInfo{slotId=" + slotId + ", requestId=" + requestId + ", ecpm=" + ecpm + "}";
    }
}
