// Stand-in for the CSJ ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Loads plain ads. A code id that is null, empty or "x" fails with ERROR_INVALID_ID; any other id
 * gets an ad. Results are posted to the main looper, so no listener runs inside a load call.
 */
public class TTAdNative {
    static final int ERROR_INVALID_ID = 40001;
    static final String MSG_INVALID_ID = "invalid ad id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    static boolean isUsableId(String codeId) {
        return codeId != null && codeId.length() > 0 && !"x".equals(codeId);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isUsableId(adSlot.getCodeId())) {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.getCodeId());
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                } else {
                    listener.onError(ERROR_INVALID_ID, MSG_INVALID_ID);
                }
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isUsableId(adSlot.getCodeId())) {
                    TTNativeExpressAd ad = new TTNativeExpressAd(new View(context), adSlot.getCodeId());
                    listener.onNativeExpressAdLoad(Collections.singletonList(ad));
                } else {
                    listener.onError(ERROR_INVALID_ID, MSG_INVALID_ID);
                }
            }
        });
    }

    /**
     * The timeout is not used: the result always arrives on the next main looper run.
     */
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isUsableId(adSlot.getCodeId())) {
                    CSJSplashAd ad = new CSJSplashAd(adSlot.getCodeId());
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                } else {
                    listener.onSplashLoadFail(new CSJAdError(ERROR_INVALID_ID, MSG_INVALID_ID));
                }
            }
        });
    }
}
