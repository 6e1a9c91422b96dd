/*
 * Singleton that picks between two ad back ends by AppConfig.adType. The value "jhdn" routes init,
 * banners, the home interstitial and splash through HMS Ads. Any other value routes them through
 * the CSJ SDK with mediation. Display paths check adSwitch and a per-format status flag, all but
 * splash also check AdPolicy.isAdBlocked, and each reports load, show, click and error events to
 * ReportManager. Frequency limits are per-key timestamps in Paper: saveTimestamp records a show,
 * isExpired compares against an interval in milliseconds, and resetTimers and resetFeatureTimer
 * rewrite the stamps. The CSJ home interstitial shares interstitialAd, interstitialLoading,
 * pendingCallback and paused across loadHomeInterstitial, loadInterstitial and showInterstitial.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.draromex.utillib.R;

import config.AppConfig;

import io.paperdb.Paper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import policy.AdPolicy;

import report.ReportManager;

import util.ScreenUtil;

public class AdManager {
    /**
     * Being volatile lets the double-checked locking in getInstance see a fully constructed object
     * from any thread.
     */
    private static volatile AdManager instance;
    /**
     * Read only by preloadFeatureInterstitial, so setEnabled(false) stops feature preloads and
     * leaves every other ad path untouched.
     */
    private boolean enabled = true;

    // 插屏：预加载实例 + 状态
    private TTFullScreenVideoAd interstitialAd;
    /**
     * True from the start of a home interstitial request until onError or the cached callback.
     * While it is set, loadInterstitial waits on the running load instead of starting another.
     */
    private boolean interstitialLoading;
    /**
     * Holds at most one waiting loadInterstitial request. Assigning it replaces any earlier one,
     * and each callback sets it back to null once it has run.
     */
    private LoadCallback pendingCallback;
    /**
     * Set by pause() and cleared at the start of each CSJ loadInterstitial. It is read only when a
     * pending home interstitial load completes.
     */
    private boolean paused;

    // 功能插屏：预加载实例 + 状态
    private TTFullScreenVideoAd featureInterstitialAd;
    /**
     * Set true when a feature load starts. It goes back to false on error or once the ad is
     * cached.
     */
    private boolean featureLoading;

    // 开屏回调
    private SplashCallback splashCallback;

    /**
     * Private so that instances come only from getInstance.
     */
    private AdManager() {
    }

    /**
     * The first unsynchronized check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Has an empty body, so every log call here and in the banner listeners writes nothing. The
     * string concatenation at each call site still runs.
     */
    final void log(String content) {
    }

    /**
     * Appends key to the JSON array of banner keys kept by ShownRecord, which resetTimers later
     * walks to zero each stamp. If the stored record does not parse as a JSON array, the exception
     * skips the save and the record stays as it was.
     */
    private void addToShownRecord(String key) {
        boolean exists = false;
        try {
            JSONArray array = new JSONArray(ShownRecord.getRecord());
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                if (id.equals(key)) {
                    exists = true;
                    break;
                }
            }
            // Saving only a new key keeps the list free of duplicates, so repeated loadBanner
            // calls with one key store it a single time.
            if (!exists) {
                array.put(key);
                ShownRecord.saveRecord(array.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 功能插屏（600×600）预加载
     */
    public void preloadFeatureInterstitial(Context context, int orientation) {
        if (!enabled) return;
        loadFeatureInterstitial(context, orientation);
    }

    /**
     * 功能插屏（600×600）预加载，仅在配置允许时执行
     */
    private void loadFeatureInterstitial(Context context, int orientation) {
        // Three gates must pass: AdPolicy does not block, the global switch is 1, and adFunStatus
        // is any nonzero value. The other formats require their status to be exactly 1.
        if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adFunStatus != 0) {

            MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                    .setMuted(true)
                    .build();

            AdSlot adSlot = new AdSlot.Builder()
                    .setImageAcceptedSize(600, 600)
                    .setCodeId(AppConfig.csjChaFullFunId)
                    .setOrientation(orientation)
                    .setMediationAdSlot(mediationAdSlot)
                    .build();

            // Both onError and the cached callback clear this flag. onFullScreenVideoAdLoad leaves
            // it set, so it stays true until caching finishes or fails.
            featureLoading = true;
            TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    log("功能插屏 加载 " + message);
                    ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjChaFullFunId, "-1", "3", message);
                    featureLoading = false;
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                // The ad is kept only when its video is cached, because this overload carries the
                // ad; the earlier onFullScreenVideoAdLoad is ignored.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    log("功能插屏 加载 0");
                    ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullFunId, "1", "3", ad.getMediationManager());
                    featureLoading = false;
                    featureInterstitialAd = ad;
                    // 无 pendingCallback，不展示广告
                }
            });
        }
    }

    /**
     * 初始化广告SDK
     */
    public void init(final Context application, final String configJson, final InitCallback initCallback) {
        // Any adType other than "jhdn" takes the CSJ path. "jhdn" only initializes HMS Ads and
        // reports success at once, without waiting for a result.
        if (!"jhdn".equals(AppConfig.adType)) {
            // A missing app id or the value "x" skips SDK setup. Setting adSwitch to 0 makes every
            // later ad gate refuse.
            if (TextUtils.isEmpty(AppConfig.csjId) || "x".equals(AppConfig.csjId)) {
                AppConfig.adSwitch = 0;
                initCallback.onFailed();
            } else {
                JSONObject jsonObject = null;
                // configJson is an asset file name read through ScreenUtil.readAsset. An empty
                // name, an empty file or invalid JSON leaves jsonObject null, and that null is
                // passed on as the local mediation config.
                if (!TextUtils.isEmpty(configJson)) {
                    String json = ScreenUtil.readAsset(application, configJson);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //自定义配置类，部分SDK的功能开关与配置
                MediationConfig mediationConfig = new MediationConfig.Builder().setCustomLocalConfig(jsonObject).build();
                //自定义隐私与开关接口类
                TTCustomController ttCustomController = new TTCustomController() {

                    // Privacy answers given to the SDK: personalized ads are not limited, and
                    // programmatic recommendation and OAID are allowed. The overrides below deny
                    // Wi-Fi state, Android ID, phone state, external writes, location and audio
                    // recording, and alist returns false.
                    @Override
                    public MediationPrivacyConfig getMediationPrivacyConfig() {
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return false;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseOaid() {
                                return true;
                            }
                        };
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }


                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }
                };

                //配置SDK核心信息
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(AppConfig.csjId)
                        .appName(application.getString(R.string.app_name))
                        .useMediation(true)

                        .debug(false)
                        .supportMultiProcess(true)
                        .setMediationConfig(mediationConfig)
                        .customController(ttCustomController)
                        .build();

                //初始化sdk
                TTAdSdk.init(application.getApplicationContext(), config);

                // start reports asynchronously, so initCallback fires from success or fail and not
                // before init returns.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        initCallback.onSuccess();
                    }

                    @Override
                    public void fail(int i, String s) {
                        // Same effect as a missing app id: from here on, every gate sees adSwitch
                        // as 0.
                        AppConfig.adSwitch = 0;
                        initCallback.onFailed();
                    }

                });
            }
        } else {
            // HwAds.init is called on the application context, and success is reported straight
            // after it with nothing awaited.
            HwAds.init(application.getApplicationContext());
            initCallback.onSuccess();
        }
    }

    /**
     * Subtracts the stored stamp and the interval from the current time and converts to whole
     * seconds. Example: a 300000 ms interval with a stamp 240000 ms old gives (240000 − 300000) /
     * 1000 = −60, so not expired. A key never written reads as 0 and is far past any interval.
     */
    public boolean isExpired(String key, long recordInterval) {
        Calendar calendar = Calendar.getInstance();
        // Integer division truncates toward zero, so the key counts as expired only once at least
        // 1000 ms have passed beyond the interval. 999 ms past it still gives 0.
        long second = (calendar.getTimeInMillis() - Paper.book().read(key, 0L) - recordInterval) / 1000L;
        log(key + " 大于0是过期  " + (second) + "秒");
        return second > 0;
    }

    /**
     * Stores the current wall-clock time in milliseconds under key, and isExpired measures from
     * that value.
     */
    public void saveTimestamp(String key) {
        log("设置当前时间 " + key);
        Paper.book().write(key, Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Shows a banner in viewGroup. Under "jhdn" an HMS BannerView is used, and key, width, height
     * and bannerLoadCallback go unused. Otherwise a CSJ express banner loads unless key's time was
     * saved within the last adXxlInterval minutes; a dislike saves it.
     */
    public void loadBanner(final Activity activity, final ViewGroup viewGroup, int width, int height, final String key, final BannerLoadCallback bannerLoadCallback) {
        if ("jhdn".equals(AppConfig.adType)) {
            if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adBannerStatus == 1) {
                // Each call puts a new BannerView in place of whatever viewGroup held. The view
                // refreshes itself every 60 seconds.
                BannerView bannerView = new BannerView(activity);
                viewGroup.removeAllViews();
                viewGroup.addView(bannerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                bannerView.setAdId(AppConfig.csjBannerId);
                bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
                bannerView.setBannerRefresh(60);
                bannerView.setAdListener(new AdListener() {
                    // The third report argument follows the event: -1 for a load failure, 1 for
                    // loaded, 2 for shown, 3 for clicked. Every banner report passes "7". HMS
                    // reports pass null where the CSJ path passes the ad's mediation manager.
                    @Override
                    public void onAdClicked() {
                        log("banner 点击");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "3", "7", null);

                    }


                    @Override
                    public void onAdClosed() {
                        log("banner 关闭");

                    }

                    @Override
                    public void onAdFailed(int i) {
                        log("banner 加载 " + i);
                        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjBannerId, "-1", "7", "");

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdLeave() {

                    }

                    @Override
                    public void onAdLoaded() {
                        log("banner 加载 0");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "1", "7", null);

                    }

                    @Override
                    public void onAdOpened() {
                        log("banner 展示 0");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjBannerId, "2", "7", null);

                    }
                });
                AdParam adParam = new AdParam.Builder().build();
                bannerView.loadAd(adParam);
            }
        } else {
            // The key is recorded before any gate, so resetTimers clears it even when this call
            // loads nothing.
            addToShownRecord(key);
            if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adBannerStatus == 1) {
                // adXxlInterval is in minutes, so a value of 2 gives a 120000 ms window. A key
                // never stamped reads as 0 and counts as expired, so the first banner for it
                // loads.
                if (isExpired(key, AppConfig.adXxlInterval * 60000L)) {
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.csjBannerId).setImageAcceptedSize(width, height).build();
                    TTAdManager adManager = TTAdSdk.getAdManager();

                    // BannerLoadListener carries the key and container so the dislike and
                    // interaction listeners it creates can reach them.
                    adManager.createAdNative(activity).loadBannerExpressAd(adSlot, new BannerLoadListener(this, bannerLoadCallback, activity, key, viewGroup));
                }
            }
        }
    }


    /**
     * When no ad is allowed or available, interstitialCallback gets onFailed and then onAdClose.
     * When an ad loads, onFailed is still called, just before the ad is shown, and onAdClose
     * follows when it closes. So onFailed arrives on both outcomes.
     */
    public void loadInterstitial(final Activity activity, int orientation, final InterstitialCallback interstitialCallback) {
        if ("jhdn".equals(AppConfig.adType)) {
            if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adXcpStatus == 1) {
                String id = AppConfig.csjChaFullHomeId;
                // The HMS path also uses the home interstitial id as its timestamp key, checked
                // against adXcpInterval minutes. The stamp is written only in onAdOpened, so a
                // load that never opens does not restart the wait.
                if (isExpired(id, AppConfig.adXcpInterval * 60000L)) {
                    // A new HMS InterstitialAd is built on each call; this path keeps nothing in a
                    // field and preloads nothing.
                    final InterstitialAd interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdId(id);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            log("首页插屏 点击");
                            ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "3", "2", null);

                        }


                        @Override
                        public void onAdClosed() {
                            log("首页插屏 关闭");
                            interstitialCallback.onAdClose();
                        }

                        @Override
                        public void onAdFailed(int i) {
                            log("首页插屏 加载 " + i);
                            interstitialCallback.onFailed();
                            interstitialCallback.onAdClose();
                            ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjChaFullHomeId, "-1", "2", "");

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdLeave() {

                        }

                        @Override
                        public void onAdLoaded() {
                            log("首页插屏 加载 0");
                            interstitialCallback.onFailed();
                            ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "1", "2", null);
                            // show is called straight from the load callback, so the ad appears as
                            // soon as it finishes loading.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show(activity);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            log("首页插屏 展示 0");
                            saveTimestamp(AppConfig.csjChaFullHomeId);
                            ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "2", "2", null);

                        }
                    });
                    // The video starts muted.
                    VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                            .setAutoPlayNetwork(0)
                            .setStartMuted(true)
                            .build();
                    interstitialAd.setVideoConfiguration(videoConfiguration);
                    AdParam adParam = new AdParam.Builder().build();
                    interstitialAd.loadAd(adParam);
                } else {
                    interstitialCallback.onFailed();
                    interstitialCallback.onAdClose();
                }
            } else {
                interstitialCallback.onFailed();
                interstitialCallback.onAdClose();
            }
        } else {
            // Clearing paused on every request means only a pause() made after this call, while
            // the load is pending, can stop the ad from showing.
            paused = false;
            if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adXcpStatus == 1) {
                if (isExpired(AppConfig.csjChaFullHomeId, AppConfig.adXcpInterval * 60000L)) {
                    // A load already running, from a preload or an earlier call, is reused.
                    // loadHomeInterstitial's listener runs this pending callback when that load
                    // finishes.
                    if (interstitialLoading) {
                        pendingCallback = new LoadCallback() {
                            @Override
                            public void onFailed() {
                                interstitialCallback.onFailed();
                                interstitialCallback.onAdClose();
                                pendingCallback = null;
                            }

                            @Override
                            public void onLoaded() {
                                interstitialCallback.onFailed();
                                // If pause() ran during the load, the cached ad stays in
                                // interstitialAd for a later call, and the caller receives only
                                // onAdClose.
                                if (paused) {
                                    log("首页插屏 暂停");
                                    interstitialCallback.onAdClose();
                                } else {
                                    showInterstitial(activity, interstitialCallback);
                                }
                                pendingCallback = null;
                            }
                        };
                    } else if (interstitialAd != null) {
                        interstitialCallback.onFailed();
                        showInterstitial(activity, interstitialCallback);
                    } else {
                        // There is no ad and no load running. The callback is registered before
                        // loadHomeInterstitial starts, because the load listener reads
                        // pendingCallback when the load completes.
                        pendingCallback = new LoadCallback() {
                            @Override
                            public void onFailed() {
                                interstitialCallback.onFailed();
                                interstitialCallback.onAdClose();
                                pendingCallback = null;
                            }

                            @Override
                            public void onLoaded() {
                                interstitialCallback.onFailed();
                                if (paused) {
                                    log("首页插屏 暂停");
                                    interstitialCallback.onAdClose();
                                } else {
                                    showInterstitial(activity, interstitialCallback);
                                }
                                pendingCallback = null;
                            }
                        };
                        loadHomeInterstitial(activity, orientation);
                    }
                } else {
                    interstitialCallback.onFailed();
                    interstitialCallback.onAdClose();
                }
            } else {
                interstitialCallback.onFailed();
                interstitialCallback.onAdClose();
            }
        }
    }

    /**
     * Requires interstitialAd to be non-null, as every caller ensures. The key is stamped before
     * showing so the interval starts even if no close is reported. onAdClose stamps it again, so
     * the wait counts from the close.
     */
    private void showInterstitial(final Activity activity, final InterstitialCallback interstitialCallback) {
        saveTimestamp(AppConfig.csjChaFullHomeId);
        interstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                log("首页插屏 展示 0");
                ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "2", "2", interstitialAd.getMediationManager());
            }

            @Override
            public void onAdVideoBarClick() {
                log("首页插屏 点击");
                ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "3", "2", interstitialAd.getMediationManager());

            }

            @Override
            public void onAdClose() {
                log("首页插屏 关闭");
                saveTimestamp(AppConfig.csjChaFullHomeId);
                interstitialCallback.onAdClose();
                // Destroying the mediation manager and clearing interstitialAd means the next
                // loadInterstitial must load a new ad rather than show this one again.
                if (interstitialAd != null && interstitialAd.getMediationManager() != null) {
                    interstitialAd.getMediationManager().destroy();
                }
                interstitialAd = null;
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        interstitialAd.showFullScreenVideoAd(activity);
    }

    /**
     * 加载首页插屏
     */
    public void loadHomeInterstitial(Context application, int orientation) {
        // Public, so it can be called ahead of time as a preload; the cached ad then waits in
        // interstitialAd until loadInterstitial shows it. Each call starts a new load, even when
        // one is already running or an ad is already held.
        if (!AdPolicy.isAdBlocked() && AppConfig.adSwitch == 1 && AppConfig.adXcpStatus == 1) {
            MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                    .setMuted(true)
                    .build();

            AdSlot adSlot = new AdSlot.Builder()
                    .setImageAcceptedSize(600, 600)
                    .setCodeId(AppConfig.csjChaFullHomeId)
                    .setOrientation(orientation)
                    .setMediationAdSlot(mediationAdSlot)
                    .build();

            interstitialLoading = true;
            TTAdSdk.getAdManager().createAdNative(application).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    log("首页插屏 加载 " + message);
                    ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjChaFullHomeId, "-1", "2", message);
                    interstitialLoading = false;
                    // Only a waiting loadInterstitial is told of the error. A plain preload
                    // failure just clears the loading flag.
                    if (pendingCallback != null) {
                        pendingCallback.onFailed();
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    log("首页插屏 加载 0");
                    ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjChaFullHomeId, "1", "2", ad.getMediationManager());
                    interstitialLoading = false;
                    // The ad is stored before the pending callback runs, because showInterstitial
                    // reads it from this field.
                    interstitialAd = ad;
                    if (pendingCallback != null) {
                        pendingCallback.onLoaded();
                    }
                }
            });
        }
    }


    /**
     * Links loadHomeInterstitial's listener to a loadInterstitial call that is waiting on the same
     * load.
     */
    interface LoadCallback {
        void onLoaded();

        void onFailed();
    }


    /**
     * onLoaded tells the caller it can stop waiting, whether an ad is ready or failed. onAdClose
     * tells it the splash is over. On failure both arrive, in that order.
     */
    public interface SplashCallback {
        void onAdClose();

        void onLoaded();
    }

    /**
     * 显示开屏广告
     */
    public void showSplash(final Activity activity, final ViewGroup contentViewGroup, final SplashCallback coldSplashCallback) {
        // Neither branch checks AdPolicy.isAdBlocked; only adSwitch and adKpStatus gate the
        // splash.
        if ("jhdn".equals(AppConfig.adType)) {
            // The callback lives in a field so listeners can clear it. Each final event sets it to
            // null, so later events from the same ad are ignored. A second showSplash call
            // replaces the first caller's callback.
            splashCallback = coldSplashCallback;
            if (AppConfig.adSwitch == 1 && AppConfig.adKpStatus == 1) {
                // The SplashView is added full size on top of contentViewGroup without removing
                // its existing children.
                SplashView splashView = new SplashView(activity);
                contentViewGroup.addView(splashView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final SplashView.SplashAdLoadListener adLoadListener = new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdLoaded() {

                        log("开屏 加载 0");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "1", "1", null);

                        if (splashCallback != null) {
                            splashCallback.onLoaded();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        log("开屏 结束");
                        if (splashCallback != null) {
                            splashCallback.onAdClose();
                            splashCallback = null;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        log("开屏 加载 " + i);
                        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjSplashId, "-1", "1", "");
                        if (splashCallback != null) {
                            splashCallback.onLoaded();
                            splashCallback.onAdClose();
                            splashCallback = null;
                        }
                    }
                };
                splashView.setAudioFocusType(1);

                splashView.setAdDisplayListener(new SplashAdDisplayListener() {
                    @Override
                    public void onAdShowed() {
                        log("开屏 展示 0");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "2", "1", null);

                    }

                    @Override
                    public void onAdClick() {
                        log("开屏 点击");
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "3", "1", null);

                    }
                });
                // The HMS splash is always requested in portrait.
                splashView.load(AppConfig.csjSplashId, Configuration.ORIENTATION_PORTRAIT, new AdParam.Builder().build(), adLoadListener);
            } else {
                // With splash turned off, the caller gets onLoaded and then onAdClose at once;
                // splashCallback is the same object as coldSplashCallback here.
                coldSplashCallback.onLoaded();
                splashCallback.onAdClose();
                splashCallback = null;
            }
        } else {
            splashCallback = coldSplashCallback;
            if (AppConfig.adSwitch == 1 && AppConfig.adKpStatus == 1) {
                // Adds an extra splash request to the mediation slot, built from csjSplashId2 and
                // the app id.
                MediationSplashRequestInfo pangleSplashRequestInfo =
                        new MediationSplashRequestInfo("pangle", AppConfig.csjSplashId2, AppConfig.csjId, "") {
                        };
                MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(pangleSplashRequestInfo)
                        .build();
                // The requested image size is the full screen width and height of the activity.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AppConfig.csjSplashId)
                        .setImageAcceptedSize(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity))
                        .setMediationAdSlot(mediationAdSlot)
                        .build();
                TTAdManager adManager = TTAdSdk.getAdManager();

                // 3500 is the timeout passed to loadSplashAd, in milliseconds.
                adManager.createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        log("开屏 加载 " + csjAdError.getMsg());
                        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjSplashId, "-1", "1", csjAdError.getMsg());

                        if (splashCallback != null) {
                            splashCallback.onLoaded();
                            splashCallback.onAdClose();
                            splashCallback = null;
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        log("开屏 渲染 " + csjAdError.getMsg());
                        ReportManager.getInstance().enqueue(AppConfig.csjId, AppConfig.csjSplashId, "-1", "1", csjAdError.getMsg());
                        // A render failure destroys the ad's mediation manager and ends the splash
                        // the same way as a load failure.
                        if (csjSplashAd.getMediationManager() != null) {
                            csjSplashAd.getMediationManager().destroy();
                        }
                        if (splashCallback != null) {
                            splashCallback.onLoaded();
                            splashCallback.onAdClose();
                            splashCallback = null;
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(final CSJSplashAd splashAd) {
                        log("开屏 渲染 0");
                        // The "1" loaded event is reported on render success, not on load success.
                        ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "1", "1", splashAd.getMediationManager());

                        if (splashCallback != null) {
                            splashCallback.onLoaded();
                        }
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                log("开屏 展示 0");
                                ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "2", "1", csjSplashAd.getMediationManager());

                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                log("开屏 点击");
                                ReportManager.getInstance().enqueueWithEcpm(AppConfig.csjId, AppConfig.csjSplashId, "3", "1", csjSplashAd.getMediationManager());

                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                log("开屏 关闭");
                                if (csjSplashAd.getMediationManager() != null) {
                                    csjSplashAd.getMediationManager().destroy();
                                }
                                if (splashCallback != null) {
                                    splashCallback.onAdClose();
                                    splashCallback = null;
                                }
                            }
                        });
                        // The container is emptied just before the splash view goes in, so
                        // whatever it held is replaced.
                        contentViewGroup.removeAllViews();
                        splashAd.showSplashView(contentViewGroup);
                    }
                }, 3500);
            } else {
                coldSplashCallback.onLoaded();
                splashCallback.onAdClose();
                splashCallback = null;
            }
        }
    }

    public void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    /**
     * BannerLoadListener calls this after a CSJ banner loads, even when the ad has no view. The
     * HMS banner path never calls it.
     */
    public interface BannerLoadCallback {
        void onLoaded(TTNativeExpressAd ad);
    }

    /**
     * The contract is described at loadInterstitial: onFailed ends the wait and onAdClose ends the
     * interstitial flow.
     */
    public interface InterstitialCallback {
        void onAdClose();

        void onFailed();
    }

    /**
     * init calls exactly one of these, either directly or from TTAdSdk.start's callback.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailed();
    }


    /**
     * Affects only a CSJ home interstitial whose load is pending: when the load completes,
     * onAdClose is sent instead of showing the ad. The next loadInterstitial clears the flag.
     */
    public void pause() {
        paused = true;
    }

    public void resetFeatureTimer() {
        if (AppConfig.adFunXcpReset != 0) {
            log("重置 功能插屏");
            long current = Calendar.getInstance().getTimeInMillis();
            // This backdates the stored time so that, checked with adFunXcpInterval, the key expires
            // adFunXcpReset minutes from now. Example: interval 10 and reset 3 store now minus 7
            // minutes, leaving 3 minutes to wait.
            long wakeTime = current - AppConfig.adFunXcpInterval * 60000L;
            long nextTime = wakeTime + AppConfig.adFunXcpReset * 60000L;
            Paper.book().write(AppConfig.csjChaFullFunId, nextTime);
        } else {
            // A stored 0 reads the same as a key never written, so isExpired treats this key as
            // long past any interval.
            Paper.book().write(AppConfig.csjChaFullFunId, 0L);
        }
    }

    /**
     * Gets the frequency timers ready. It forgets the last home interstitial show when adXcpReset
     * is 1, gives a zero home stamp an adXcpDelayed-minute wait, and zeroes every banner key
     * listed in ShownRecord.
     */
    public void resetTimers() {
        if (AppConfig.adXcpReset == 1) {
            log("重置 首页插屏");
            Paper.book().write(AppConfig.csjChaFullHomeId, 0L);
        }
        // A 0 stamp, whether just reset or never written, is backdated. With interval 10 and delay
        // 2 it stores now minus 8 minutes, so isExpired turns true about 2 minutes later. A
        // nonzero stamp from an earlier show is left alone.
        if (Paper.book().read(AppConfig.csjChaFullHomeId, 0L) == 0L) {
            long current = Calendar.getInstance().getTimeInMillis();
            long wakeTime = current - AppConfig.adXcpInterval * 60000L;
            long nextTime = wakeTime + AppConfig.adXcpDelayed * 60 * 1000L;
            Paper.book().write(AppConfig.csjChaFullHomeId, nextTime);
        }
        try {
            JSONArray array = new JSONArray(ShownRecord.getRecord());
            for (int i = 0; i < array.length(); i++) {
                String key = array.getString(i);
                // Writing 0 makes each key read as expired, so the next loadBanner for that key
                // loads without waiting out adXxlInterval.
                Paper.book().write(key, 0L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
