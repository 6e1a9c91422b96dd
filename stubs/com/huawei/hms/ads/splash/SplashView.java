// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/**
 * An ad id that is null, empty or "x" fails with ERROR_INVALID_ID. Any other id puts a blank view
 * inside this one, then calls onAdLoaded and onAdShowed; onAdDismissed follows in a later post.
 * Results are posted to the main looper. Orientation and audio focus are not used.
 */
public class SplashView extends FrameLayout {
    private static final int ERROR_INVALID_ID = 40001;

    private int audioFocusType;
    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener();

    public SplashView(Context context) {
        super(context);
    }

    /**
     * Splash load events. Every method is empty, so callers override only what they need.
     */
    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    public void setAdDisplayListener(SplashAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    public void load(final String adId, int orientation, AdParam adParam, final SplashAdLoadListener loadListener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (HwAds.isUsableId(adId)) {
                    addView(new View(getContext()));
                    loadListener.onAdLoaded();
                    adDisplayListener.onAdShowed();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadListener.onAdDismissed();
                        }
                    });
                } else {
                    loadListener.onAdFailedToLoad(ERROR_INVALID_ID);
                }
            }
        });
    }
}
