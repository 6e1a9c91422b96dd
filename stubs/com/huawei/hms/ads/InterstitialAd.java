// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An ad id that is null, empty or "x" fails with ERROR_INVALID_ID; any other id loads. Nothing is
 * drawn when shown. Load results and the close are posted to the main looper.
 */
public class InterstitialAd {
    private static final int ERROR_INVALID_ID = 40001;

    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Not used by the stand-in.
     */
    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
    }

    public void loadAd(AdParam adParam) {
        final String id = adId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (HwAds.isUsableId(id)) {
                    loaded = true;
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailed(ERROR_INVALID_ID);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing unless loaded. A loaded ad shows once: onAdOpened runs at once and onAdClosed is
     * posted to the main looper.
     */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
