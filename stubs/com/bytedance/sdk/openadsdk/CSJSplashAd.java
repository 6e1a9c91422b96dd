// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a blank view to the container. onSplashAdShow runs at once and onSplashAdClose is posted
     * to the main looper. The blank view is left in the container.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(new View(container.getContext()));
        final SplashAdListener shown = listener;
        if (shown == null) {
            return;
        }
        shown.onSplashAdShow(this);
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                shown.onSplashAdClose(CSJSplashAd.this, 1);
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
