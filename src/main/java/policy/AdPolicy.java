package policy;

import config.AppConfig;

public class AdPolicy {

    /**
     * Ads are off while the app is in a store's review (config's in_store is 1).
     */
    public static boolean isAdBlocked() {
        return AppConfig.isStore == 1;
    }
}
