/*
 * Holds app-wide settings as mutable static fields that start with built-in defaults and are
 * overwritten from a server response. loadConfig requests the config on an IO thread and runs
 * parseConfig there. It then hands the raw JSON to the caller's callback on the main thread, or
 * hands null on any failure. parseConfig copies only the keys that are present, so an absent key
 * keeps whatever value the field already had. Once parsing ends, the login and register flags
 * decide whether the stored user is cleared.
 */
package config;

import io.reactivex.rxjava3.core.Observer;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.ApiClient;
import network.ApiService;

import user.UserStore;

/**
 * App config
 */
public abstract class AppConfig {
    /**
     * Set from ad_fun_xcp_interval inside ad_config. It is not set from ad_xcp_interval, which
     * goes to adXcpInterval.
     */
    public static int  adFunXcpInterval   = 10;
    /**
     * Set from ad_award_jili inside ad_config.
     */
    public static int  adAwardJili        = 0;
    public static int  adAwardFree        = 200;
    /**
     * Set from ad_wechat_free inside ad_config. The key name and the field name differ.
     */
    public static int  wxShareNum         = 0;
    public static int  wxCircleShareNum   = 0;
    public static int  qqShareNum         = 0;
    /**
     * Set from ad_register_free inside ad_config.
     */
    public static int  adReNumber         = 0;
    /**
     * VIP free viewing multiplier
     */
    public static int  vipVideoMulti      = 1;
    public static int  adXxlInterval      = 10;
    public static int  adXxlVideoInterval = 2;
    /**
     * Set from in_store, which is read from the nested ad_config object and not from the top
     * level.
     */
    public static int  isStore            = 0;

    /**
     * Read from the top-level login key. With register, it drives isLoginOrRegister. Both default
     * to 0, so until a config sets one of them to 1, every parse ends by clearing UserStore.
     */
    public static int  login            = 0;
    public static int  register         = 0;
    public static int  wxOrderPay       = 1;
    public static int  aliOrderPay      = 1;
    public static int  wxAPILogin       = 1;
    public static int  qqAPILogin       = 0;

    /**
     * Stays empty until a config supplies wechat_open_appid.
     */
    public static String wxAppId = "";

    public static String qqAppId     = "";
    /**
     * The default -1 matches neither 0 nor any server value. ReportManager.init compares this to
     * 0, so it takes the single-registration path until a config containing sort has been parsed.
     */
    public static int  sort             = -1;
    public static String company        = "x";
    public static String qq             = "x";
    public static String icp            = "x";
    public static String csjId              = "x";
    public static String csjSplashId        = "x";
    public static String csjSplashId2       = "x";
    /**
     * Filled from csj_index_banner_id, whose key prefix differs from the field's.
     */
    public static String ttIndexBannerId   = "x";
    public static String csjBannerId        = "x";
    public static String ttJiliId          = "x";
    public static String csjChaFullHomeId   = "x";
    public static String csjChaFullFunId    = "x";
    public static String ttInformId        = "x";
    public static String ttInformVideo     = "x";
    public static String shareUrl       = "x";

    /**
     * Advertising platform
     */
    public static String adType       = "csj";
    /**
     * Advertising switch
     */
    public static int    adSwitch      = 0;
    public static int    adKpStatus    = 1;
    public static int    ttXxlStatus   = 1;
    public static int    adBannerStatus = 1;
    public static int    ttBannerStatus = 1;
    public static int adXcpStatus = 1;
    public static int     adXcpReset     = 1;
    public static int     adXcpInterval  = 10;
    public static int     adXcpDelayed = 0;
    public static int     adFunStatus  = 0;
    public static int     adFunXcpReset = 2;

    /**
     * onSubscribe is called first with the Disposable, so the caller can cancel the request.
     * Disposing it before the response arrives means onConfigLoaded is never called.
     */
    public interface ConfigCallback {

        void onSubscribe(Disposable d);

        void onConfigLoaded(JsonObject result);
    }

    /**
     * Fire and forget. The result reaches the caller only through the callback, and by then
     * parseConfig has already updated the static fields.
     */
    public static void loadConfig(ConfigCallback callback) {
        // A new ApiService is built from the config client on every call.
        ApiService service = ApiClient.getInstance().getConfigClient().create(ApiService.class);
        // doOnNext runs before observeOn, so the fields are written on the IO thread before onNext
        // runs on the main thread. Any exception thrown while parsing turns into onError.
        service.getConfig().doOnNext(response -> parseConfig(response))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override public void onSubscribe(Disposable d) {
                callback.onSubscribe(d);
            }

            @Override public void onNext(JsonObject t) {
                // The full response, including its code, is passed through unchanged, so callers
                // must check code themselves.
                callback.onConfigLoaded(t);
            }

            @Override public void onError(Throwable e) {
                // Null covers both network failures and exceptions from parseConfig. In the parse
                // case, the fields assigned before the exception keep their new values.
                callback.onConfigLoaded(null);
            }

            @Override public void onComplete() {
            }
        });
    }

    /**
     * Requires a "code" member. Without it, get returns null and the call throws, which loadConfig
     * reports as a null result.
     */
    private static void parseConfig(JsonObject response) {
        // For any code other than 200, no field is updated, but the UserStore check at the end
        // still runs.
        if (response.get("code").getAsInt() == 200) {
            JsonObject config      = response.get("data")
                    .getAsJsonObject();

            if (config.has("company_name")) {
                AppConfig.company = config.get("company_name")
                        .getAsString();
            }
            if (config.has("qq")) {
                AppConfig.qq      = config.get("qq")
                        .getAsString();
            }
            if (config.has("app_icp")) {
                AppConfig.icp     = config.get("app_icp")
                        .getAsString();
            }
            if (config.has("csj_id")) {
                AppConfig.csjId            = config.get("csj_id")
                        .getAsString();
            }
            if (config.has("csj_splash_id")) {
                AppConfig.csjSplashId      = config.get("csj_splash_id")
                        .getAsString();
            }
            if (config.has("csj_splash_id_2")) {
                AppConfig.csjSplashId2     = config.get("csj_splash_id_2")
                        .getAsString();
            }
            if (config.has("csj_index_banner_id")) {
                AppConfig.ttIndexBannerId = config.get("csj_index_banner_id")
                        .getAsString();
            }
            if (config.has("csj_banner_id")) {
                AppConfig.csjBannerId      = config.get("csj_banner_id")
                        .getAsString();
            }
            if (config.has("csj_jili_id")) {
                AppConfig.ttJiliId        = config.get("csj_jili_id")
                        .getAsString();
            }
            if (config.has("csj_cha_full_home_id")) {
                AppConfig.csjChaFullHomeId = config.get("csj_cha_full_home_id")
                        .getAsString();
            }
            if (config.has("csj_cha_full_fun_id")) {
                AppConfig.csjChaFullFunId  = config.get("csj_cha_full_fun_id")
                        .getAsString();
            }
            if (config.has("csj_info_id")) {
                AppConfig.ttInformId      = config.get("csj_info_id")
                        .getAsString();
            }
            if (config.has("csj_info_video_id")) {
                AppConfig.ttInformVideo   = config.get("csj_info_video_id")
                        .getAsString();
            }
            if (config.has("share_url")) {
                AppConfig.shareUrl  = config.get("share_url")
                        .getAsString();
            }
            if (config.has("ad_type")) {
                AppConfig.adType    = config.get("ad_type")
                        .getAsString();
            }
            if (config.has("ad")) {
                AppConfig.adSwitch  = config.get("ad")
                        .getAsInt();
            }
            // ad_config must be present whenever the code is 200. If it is missing, this throws,
            // and the top-level login, payment and sort keys further down are never applied.
            JsonObject adConfig  = config.get("ad_config")
                    .getAsJsonObject();

            // Each value is read with getAsInt, so a string like "1" is parsed by Gson. A
            // non-numeric value throws and aborts the rest of the parse.
            if (adConfig.has("ad_kp_status")) {
                AppConfig.adKpStatus                = adConfig.get("ad_kp_status")
                        .getAsInt();
            }
            if (adConfig.has("ad_xxl_status")) {
                AppConfig.ttXxlStatus               = adConfig.get("ad_xxl_status")
                        .getAsInt();
            }
            if (adConfig.has("ad_index_banner_status")) {
                AppConfig.adBannerStatus            = adConfig.get("ad_index_banner_status")
                        .getAsInt();
            }
            // ad_banner_status feeds ttBannerStatus, while adBannerStatus takes
            // ad_index_banner_status.
            if (adConfig.has("ad_banner_status")) {
                AppConfig.ttBannerStatus           = adConfig.get("ad_banner_status")
                        .getAsInt();
            }
            if (adConfig.has("ad_xcp_status")) {
                AppConfig.adXcpStatus               = adConfig.get("ad_xcp_status")
                        .getAsInt();
            }
            // ad_xcp_reset sets adXcpReset and ad_xcp_interval sets adXcpInterval, not the similarly
            // named adFunXcp fields.
            if (adConfig.has("ad_xcp_reset")) {
                AppConfig.adXcpReset                  = adConfig.get("ad_xcp_reset")
                        .getAsInt();
            }
            if (adConfig.has("ad_xcp_interval")) {
                AppConfig.adXcpInterval               = adConfig.get("ad_xcp_interval")
                        .getAsInt();
            }
            if (adConfig.has("ad_xcp_delayed")) {
                AppConfig.adXcpDelayed              = adConfig.get("ad_xcp_delayed")
                        .getAsInt();
            }
            if (adConfig.has("ad_fun_status")) {
                AppConfig.adFunStatus               = adConfig.get("ad_fun_status")
                        .getAsInt();
            }
            if (adConfig.has("ad_fun_xcp_reset")) {
                AppConfig.adFunXcpReset             = adConfig.get("ad_fun_xcp_reset")
                        .getAsInt();
            }
            if (adConfig.has("ad_fun_xcp_interval")) {
                AppConfig.adFunXcpInterval          = adConfig.get("ad_fun_xcp_interval")
                        .getAsInt();
            }
            if (adConfig.has("ad_award_jili")) {
                AppConfig.adAwardJili               = adConfig.get("ad_award_jili")
                        .getAsInt();
            }
            if (adConfig.has("ad_award_free")) {
                AppConfig.adAwardFree               = adConfig.get("ad_award_free")
                        .getAsInt();
            }
            if (adConfig.has("ad_wechat_free")) {
                AppConfig.wxShareNum                = adConfig.get("ad_wechat_free")
                        .getAsInt();
            }
            if (adConfig.has("ad_wechat_circle_free")) {
                AppConfig.wxCircleShareNum          = adConfig.get("ad_wechat_circle_free")
                        .getAsInt();
            }
            if (adConfig.has("ad_qq_free")) {
                AppConfig.qqShareNum                = adConfig.get("ad_qq_free")
                        .getAsInt();
            }
            if (adConfig.has("ad_register_free")) {
                AppConfig.adReNumber                = adConfig.get("ad_register_free")
                        .getAsInt();
            }
            if (adConfig.has("ad_vip_free_multiple")) {
                AppConfig.vipVideoMulti             = adConfig.get("ad_vip_free_multiple")
                        .getAsInt();
            }
            if (adConfig.has("ad_xxl_interval")) {
                AppConfig.adXxlInterval             = adConfig.get("ad_xxl_interval")
                        .getAsInt();
            }
            if (adConfig.has("ad_xxl_video_interval")) {
                AppConfig.adXxlVideoInterval        = adConfig.get("ad_xxl_video_interval")
                        .getAsInt();
            }
            if (adConfig.has("in_store")) {
                AppConfig.isStore                   = adConfig.get("in_store")
                        .getAsInt();
            }

            // These keys are read from the top-level data object again, after the nested ad_config
            // block.
            if (config.has("login")) {
                AppConfig.login                     = config.get("login")
                        .getAsInt();
            }
            if (config.has("register")) {
                AppConfig.register                  = config.get("register")
                        .getAsInt();
            }
            if (config.has("order_wechat_pay")) {
                AppConfig.wxOrderPay                = config.get("order_wechat_pay")
                        .getAsInt();
            }
            if (config.has("order_ali_pay")) {
                AppConfig.aliOrderPay               = config.get("order_ali_pay")
                        .getAsInt();
            }
            if (config.has("wx_party_login")) {
                AppConfig.wxAPILogin                = config.get("wx_party_login")
                        .getAsInt();
            }
            if (config.has("qq_party_login")) {
                AppConfig.qqAPILogin                = config.get("qq_party_login")
                        .getAsInt();
            }
            // The WeChat and QQ app ids are read as strings, unlike the numeric switches around
            // them.
            if (config.has("wechat_open_appid")) {
                AppConfig.wxAppId                   = config.get("wechat_open_appid")
                        .getAsString();
            }
            if (config.has("login_qq_appid")) {
                AppConfig.qqAppId                   = config.get("login_qq_appid")
                        .getAsString();
            }
            if (config.has("sort")) {
                AppConfig.sort                      = config.get("sort")
                        .getAsInt();
            }
        }
        // This runs for every response, including non-200 ones. For example, a first load that
        // returns code 500 leaves login and register at 0, so the stored user is cleared.
        if (!isLoginOrRegister()) {
            UserStore.clear();
        }
    }

    /**
     * Whether login or registration is enabled
     * @return true if login or registration is enabled
     */
    public static boolean isLoginOrRegister(){
        // Only the exact value 1 enables a flag. A value of 2 or -1 counts as disabled.
        return AppConfig.login == 1 || AppConfig.register == 1;
    }

}
