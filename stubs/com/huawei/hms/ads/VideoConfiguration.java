// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

/**
 * Holds the video settings; the stand-in SDK does not read them.
 */
public class VideoConfiguration {
    private final int autoPlayNetwork;
    private final boolean startMuted;

    private VideoConfiguration(Builder builder) {
        autoPlayNetwork = builder.autoPlayNetwork;
        startMuted = builder.startMuted;
    }

    public static class Builder {
        private int autoPlayNetwork;
        private boolean startMuted;

        public Builder setAutoPlayNetwork(int autoPlayNetwork) {
            this.autoPlayNetwork = autoPlayNetwork;
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }
    }
}
