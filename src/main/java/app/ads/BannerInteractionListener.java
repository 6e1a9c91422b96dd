/*
 * Reports a loaded CSJ express banner's click, show and render failure to ReportManager. The click
 * and show reports pass the ad's mediation manager. BannerLoadListener attaches one of these to
 * each banner it shows.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AppConfig;

import report.ReportManager;

class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerLoadListener loadListener;
    final TTNativeExpressAd ad;

    BannerInteractionListener(BannerLoadListener loadListener, TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.adManager.log("banner 点击");
        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "3", "7", ad.getMediationManager());
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.adManager.log("banner 展示 0");
        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "2", "7", ad.getMediationManager());
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.adManager.log("banner 渲染 " + msg);
        // -2 marks a render failure, separate from the -1 that BannerLoadListener reports when
        // loading fails.
        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjBannerId, "-2", "7", msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }
}
