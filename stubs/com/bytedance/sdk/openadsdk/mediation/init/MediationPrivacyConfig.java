// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Privacy answers supplied by the app. The stand-in SDK never asks for them.
 */
public abstract class MediationPrivacyConfig {
    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();

    public abstract boolean isCanUseOaid();
}
