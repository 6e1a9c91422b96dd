// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

/**
 * One per loaded ad. Its ecpm info names the ad's code id, a random request id and ecpm "0".
 */
public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId, UUID.randomUUID().toString(), "0");
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /**
     * Nothing to release; getShowEcpm keeps working afterwards.
     */
    public void destroy() {
    }
}
