// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Holds the settings; the stand-in SDK does not read them.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;
    private final boolean useMediation;
    private final boolean debug;
    private final boolean supportMultiProcess;
    private final MediationConfig mediationConfig;
    private final TTCustomController customController;

    /**
     * Keeps the builder's values but offers no getters, unlike the SDK's TTAdConfig, which exposes
     * them, such as getAppId.
     */
    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        useMediation = builder.useMediation;
        debug = builder.debug;
        supportMultiProcess = builder.supportMultiProcess;
        mediationConfig = builder.mediationConfig;
        customController = builder.customController;
    }

    /**
     * Has only a few of the SDK builder's setters; options such as titleBarTheme are absent here.
     */
    public static class Builder {
        private String appId;
        private String appName;
        private boolean useMediation;
        private boolean debug;
        private boolean supportMultiProcess;
        private MediationConfig mediationConfig;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            this.mediationConfig = mediationConfig;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
