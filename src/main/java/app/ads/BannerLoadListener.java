/*
 * Receives the result of the CSJ express banner load started by AdManager.loadBanner and puts the
 * first ad's view into the container. It holds the manager, key and container so the dislike and
 * interaction listeners it creates can log, stamp the key and clear the container.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AppConfig;

import java.util.List;

import report.ReportManager;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final AdManager adManager;
    final AdManager.BannerLoadCallback callback;
    final Activity activity;
    final String key;
    final ViewGroup container;

    BannerLoadListener(AdManager adManager, AdManager.BannerLoadCallback callback, Activity activity, String key, ViewGroup container) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.key = key;
        this.container = container;
    }

    /**
     * A load error is only reported; callback is not called.
     */
    @Override
    public void onError(int code, String message) {
        adManager.log("banner 加载 " + message);
        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjBannerId, "-1", "7", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad in the list is used. A null or empty list is reported as a load
        // failure, and callback is not called.
        if (ads != null && ads.size() > 0) {
            final TTNativeExpressAd bannerAD = ads.get(0);
            adManager.log("banner 加载 0");
            ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "1", "7", bannerAD.getMediationManager());
            bannerAD.setExpressInteractionListener(new BannerInteractionListener(this, bannerAD));
            bannerAD.setDislikeCallback(activity, new BannerDislikeListener(this));
            View expressBannerView = bannerAD.getExpressAdView();
            if (expressBannerView != null) {
                // The container's previous content, such as an earlier banner, is removed before
                // the new view is added.
                container.removeAllViews();
                container.addView(expressBannerView);
            } else {
                adManager.log("banner 展示 视图为空");
                ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjBannerId, "-2", "7", "视图为空");
            }
            // callback receives the ad even when its view was null and nothing was shown.
            callback.onLoaded(bannerAD);
        } else {
            adManager.log("banner 加载 广告为空");
            ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjBannerId, "-1", "7", "广告为空");
        }
    }
}
