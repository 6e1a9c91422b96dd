// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

/**
 * Carries no settings; the stand-in SDK does not read it.
 */
public class AdParam {
    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
