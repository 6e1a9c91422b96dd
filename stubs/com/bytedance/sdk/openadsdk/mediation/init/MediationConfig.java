// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

/**
 * Holds the local config; the stand-in SDK does not read it.
 */
public class MediationConfig {
    private final JSONObject customLocalConfig;

    private MediationConfig(Builder builder) {
        customLocalConfig = builder.customLocalConfig;
    }

    public static class Builder {
        private JSONObject customLocalConfig;

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            this.customLocalConfig = customLocalConfig;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
