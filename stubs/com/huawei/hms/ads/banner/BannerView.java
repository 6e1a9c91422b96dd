// Stand-in for the HMS ad SDK: plain behaviour so the app's ad code runs; not the real SDK.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

/**
 * An ad id that is null, empty or "x" fails with ERROR_INVALID_ID. Any other id puts a blank view
 * inside this one, then calls onAdLoaded and onAdOpened. The result is posted to the main looper.
 * Size and refresh are kept but not used: the banner never refreshes.
 */
public class BannerView extends FrameLayout {
    private static final int ERROR_INVALID_ID = 40001;

    private String adId;
    private BannerAdSize bannerAdSize;
    private long bannerRefresh;
    private AdListener adListener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public void setBannerRefresh(long bannerRefresh) {
        this.bannerRefresh = bannerRefresh;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final String id = adId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (HwAds.isUsableId(id)) {
                    removeAllViews();
                    addView(new View(getContext()));
                    adListener.onAdLoaded();
                    adListener.onAdOpened();
                } else {
                    adListener.onAdFailed(ERROR_INVALID_ID);
                }
            }
        });
    }
}
