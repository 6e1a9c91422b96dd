package app.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final BannerLoadListener loadListener;

    BannerDislikeListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Stamping key makes loadBanner skip this slot for adXxlInterval minutes. The banner is also
     * removed.
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        loadListener.adManager.log("banner 不喜欢");
        loadListener.adManager.saveTimestamp(loadListener.key);
        loadListener.container.removeAllViews();
    }

    @Override
    public void onShow() {
    }
}
