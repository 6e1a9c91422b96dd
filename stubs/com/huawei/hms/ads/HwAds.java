// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    /**
     * Does nothing; the stand-in needs no setup.
     */
    public static void init(Context context) {
    }
}
