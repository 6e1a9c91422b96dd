// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private final View expressAdView;
    private final MediationBaseManager mediationManager;

    TTNativeExpressAd(View expressAdView, String codeId) {
        this.expressAdView = expressAdView;
        this.mediationManager = new MediationBaseManager(codeId);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The only callback ever made: onAdShow is posted to the main looper once per call, so it runs
     * after the caller has added the view. No render, click or fail callbacks are made.
     */
    public void setExpressInteractionListener(final ExpressAdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(expressAdView, 1);
            }
        });
    }

    /**
     * Ignored: there is no dislike dialog, so the callback is never called.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
