// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

/**
 * Ad events. Every method is empty, so callers override only what they need.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
