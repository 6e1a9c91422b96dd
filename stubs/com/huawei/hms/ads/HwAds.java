// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    /**
     * Does nothing; the stand-in needs no setup.
     */
    public static void init(Context context) {
    }

    /**
     * Whether a request with this ad id gets an ad: not empty and not "x".
     */
    public static boolean isUsableId(String id) {
        return id != null && id.length() > 0 && !"x".equals(id);
    }
}
