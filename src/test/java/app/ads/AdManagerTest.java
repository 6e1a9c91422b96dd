/*
 * Drives AdManager through MainActivity under Robolectric for each ad type in TYPES. Callbacks are
 * recorded as strings in events, and reports are read from what the ad layer queued in
 * ReportManager. setUp wipes Paper, resets AdManager's singleton and the report queue by
 * reflection, and builds the activity. use then sets every AppConfig field the ad layer reads and
 * wipes storage again. Each case compares events and drained reports in order, and checks interval
 * stamps that Paper stores under the ad unit or banner key.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.draromex.education.AppRun;
import com.draromex.education.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashView;
import com.sun.net.httpserver.HttpServer;
import config.AppConfig;
import io.paperdb.Paper;
import network.ApiClient;
import report.ReportManager;
import server.AppServer;
import util.DeviceUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

/** AdManager as the app drives it, on the SDK stand-ins, for both ad types. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String[] TYPES = {"csj", "jhdn"};
    /**
     * Ad unit ids that use puts into AppConfig; reports and Paper stamps are keyed by them.
     */
    private static final String SPLASH = "887100101", BANNER = "950100104", HOME = "950100106", FUN = "950100107";
    /**
     * AppConfig intervals are in minutes, and the stamp checks convert them with this.
     */
    private static final long MINUTE = 60000L;

    private final List<String> events = new ArrayList<>();
    private MainActivity activity;
    private AdManager ads;
    private FrameLayout box; // a fresh container for each case

    @Before
    public void setUp() throws Exception {
        // Paper keeps stamps and shown keys across tests, so each test starts from empty storage,
        // a fresh AdManager singleton and an empty report queue.
        Paper.book().destroy();
        set(AdManager.class, null, "instance", null);
        set(ReportManager.class, ReportManager.getInstance(), "queue", new LinkedList<>());
        AppConfig.adSwitch = 0; // MainActivity asks for the home interstitial on resume; keep that quiet
        // setup runs the activity to resumed, and idle drains what it posted before the ad layer
        // is reconfigured.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ads = AdManager.getInstance();
        use("csj");
    }

    /** Sets every field the ad layer reads (usable ids, ads on) and starts a clean case. */
    private void use(String type) {
        AppConfig.adType = type;
        AppConfig.adSwitch = 1;
        AppConfig.isStore = 0;
        AppConfig.sort = 1;
        AppConfig.csjId = "5001001";
        AppConfig.csjSplashId = SPLASH;
        AppConfig.csjSplashId2 = "887100102";
        AppConfig.csjBannerId = BANNER;
        AppConfig.csjChaFullHomeId = HOME;
        AppConfig.csjChaFullFunId = FUN;
        AppConfig.adKpStatus = AppConfig.adBannerStatus = AppConfig.adXcpStatus = AppConfig.adFunStatus = 1;
        // With every interval at 10 minutes, a stamp younger than 10 * MINUTE blocks a new
        // interstitial or banner request.
        AppConfig.adXcpInterval = AppConfig.adFunXcpInterval = AppConfig.adXxlInterval = 10;
        // Reset settings read by resetTimers and resetFeatureTimer; the reset tests below trace
        // them.
        AppConfig.adXcpReset = 1;
        AppConfig.adXcpDelayed = 0;
        AppConfig.adFunXcpReset = 2;
        events.clear();
        // Draining here drops reports queued by earlier steps, such as the activity's start.
        reports();
        // Wiped again because a case may call use partway through, after earlier stamps were
        // written.
        Paper.book().destroy();
        box = new FrameLayout(activity);
    }

    @Test
    public void initNeedsUsableCsjIdExceptUnderJhdn() {
        // An unusable csj id makes init report failed and turns adSwitch off.
        AppConfig.csjId = "x";
        ads.init(activity.getApplication(), null, init());
        assertEquals(List.of("failed"), events);
        assertEquals(0, AppConfig.adSwitch);

        use("csj"); // a missing config asset passes null on; the SDK still starts
        ads.init(activity.getApplication(), "no-such-config.json", init());
        assertEquals(List.of("success"), events);
        assertEquals(1, AppConfig.adSwitch);

        use("jhdn");
        // Under jhdn the csj id is not checked, so init still succeeds with this one.
        AppConfig.csjId = "";
        ads.init(activity.getApplication(), null, init());
        assertEquals(List.of("success"), events);
        assertEquals(1, AppConfig.adSwitch);
    }

    @Test
    public void splashWithAdsOffLoadsThenClosesOnce() {
        for (String type : TYPES) {
            use(type);
            AppConfig.adSwitch = 0;
            ads.showSplash(activity, box, splash());
            // With adSwitch 0 both callbacks arrive synchronously, before any idle. Settling then
            // adds nothing: no view in the box and no report.
            assertEquals(type, List.of("loaded", "close"), events);
            settle();
            assertEquals(type, List.of("loaded", "close"), events);
            assertEquals(type, 0, box.getChildCount());
            assertEquals(type, List.of(), reports());
        }
    }

    @Test
    public void splashShowsInContainerAndClosesOnceEvenInStoreReview() {
        for (String type : TYPES) {
            use(type);
            AppConfig.isStore = 1; // AdPolicy does not gate the splash
            ads.showSplash(activity, box, splash());
            settle();
            assertEquals(type, List.of("loaded", "close"), events);
            assertEquals(type, 1, box.getChildCount());
            // The jhdn splash is a SplashView that itself holds the ad view.
            if ("jhdn".equals(type)) {
                assertEquals(1, ((SplashView) box.getChildAt(0)).getChildCount());
            }
            // Two reports in order, network 1 then 2, both with appVersion 1.
            assertEquals(type, List.of(SPLASH + " 1 1", SPLASH + " 2 1"), reports());
        }
    }

    @Test
    public void failingSplashLoadsThenClosesOnce() {
        for (String type : TYPES) {
            use(type);
            // An id that cannot load queues one report with network -1. The callbacks still come
            // as loaded then close, so the start sequence goes on.
            AppConfig.csjSplashId = "x";
            ads.showSplash(activity, box, splash());
            settle();
            assertEquals(type, List.of("loaded", "close"), events);
            assertEquals(type, List.of("x -1 1"), reports());
        }
    }

    @Test
    public void interstitialShowsAtMostOncePerInterval() {
        for (String type : TYPES) {
            use(type);
            // Even a shown home interstitial gives failed before close to its callback, and the
            // show stamps HOME with the current time.
            home("");
            settle();
            assertEquals(type, List.of("failed", "close"), events);
            assertEquals(type, List.of(HOME + " 1 2", HOME + " 2 2"), reports());
            assertStamp(HOME, now());

            events.clear(); // within the interval: ends at once, nothing requested
            home("");
            assertEquals(type, List.of("failed", "close"), events);
            settle();
            assertEquals(type, List.of("failed", "close"), events);
            assertEquals(type, List.of(), reports());

            // Backdating the stamp by the 10 minute interval plus 2 s puts it just past expiry, so
            // the next call loads and shows again.
            Paper.book().write(HOME, now() - 10 * MINUTE - 2000L);
            assertTrue(ads.isExpired(HOME, 10 * MINUTE));
            events.clear();
            home("");
            settle();
            assertEquals(type, List.of("failed", "close"), events);
            assertEquals(type, List.of(HOME + " 1 2", HOME + " 2 2"), reports());
        }
    }

    @Test
    public void failingInterstitialFailsAndClosesEachTime() {
        for (String type : TYPES) {
            use(type);
            AppConfig.csjChaFullHomeId = "x";
            for (int i = 0; i < 2; i++) { // the second call loads again: a failure clears the in-flight flag
                home("");
                idle();
            }
            assertEquals(type, List.of("failed", "close", "failed", "close"), events);
            // Each failed load queues its own -1 report.
            assertEquals(type, List.of("x -1 2", "x -1 2"), reports());
        }
    }

    @Test
    public void csjLoadInFlightHandsResultToLatestWaiter() {
        // Two calls before any idle: the second replaces the waiting callback, so only B's events
        // fire, A's never do, and the load runs once.
        home("A:");
        home("B:");
        assertEquals(List.of(), events);
        settle();
        assertEquals(List.of("B:failed", "B:close"), events);
        assertEquals(List.of(HOME + " 1 2", HOME + " 2 2"), reports()); // one load, one show
    }

    @Test
    public void csjPauseClosesLateAdAndNextCallShowsIt() {
        home("");
        // pause lands before the load completes, so the ad is loaded (network 1) but not shown.
        // The callback still gets failed and close, and HOME stays unstamped at 0.
        ads.pause();
        settle();
        assertEquals(List.of("failed", "close"), events);
        assertEquals(List.of(HOME + " 1 2"), reports());
        assertEquals(0L, (long) Paper.book().read(HOME, 0L));

        events.clear();
        home(""); // clears the pause and shows the kept ad
        // failed arrives synchronously with the show; close comes only once the looper runs.
        assertEquals(List.of("failed"), events);
        idle();
        assertEquals(List.of("failed", "close"), events);
        assertEquals(List.of(HOME + " 2 2"), reports());
        // Only this show, not the earlier load, stamps HOME.
        assertStamp(HOME, now());
    }

    @Test
    public void featureInterstitialPreloadsOnlyWhenEnabledAndFunStatusOn() {
        // setEnabled(false) and adFunStatus 0 each stop the preload from requesting or keeping an
        // ad.
        ads.setEnabled(false);
        ads.preloadFeatureInterstitial(activity, 1);
        idle();
        ads.setEnabled(true);
        AppConfig.adFunStatus = 0;
        ads.preloadFeatureInterstitial(activity, 1);
        idle();
        assertEquals(List.of(), reports());
        assertNull(get(AdManager.class, ads, "featureInterstitialAd"));

        AppConfig.adFunStatus = 1;
        ads.preloadFeatureInterstitial(activity, 1);
        idle();
        // Enabled and with adFunStatus 1, the preload queues one load report and keeps the ad in
        // featureInterstitialAd.
        assertEquals(List.of(FUN + " 1 3"), reports());
        assertNotNull(get(AdManager.class, ads, "featureInterstitialAd"));
    }

    @Test
    public void jhdnBannerKeepsOneViewInContainer() {
        use("jhdn");
        // Two loads for the same key and box leave one BannerView holding one ad, so a reload
        // replaces instead of stacking.
        banner("home_banner", null);
        banner("home_banner", null);
        idle();
        assertEquals(1, box.getChildCount());
        assertEquals(1, ((BannerView) box.getChildAt(0)).getChildCount());
        // containsAll is used because two loads may queue more than these two reports.
        assertTrue(reports().containsAll(List.of(BANNER + " 1 7", BANNER + " 2 7")));
    }

    @Test
    public void csjBannerRecordsKeyShowsAdAndReportsClick() {
        List<TTNativeExpressAd> loaded = new ArrayList<>();
        // The view added first checks that loading clears the box: afterwards the box holds only
        // the ad's view.
        box.addView(new View(activity));
        banner("home_banner", loaded::add);
        // The key is recorded synchronously, before the ad loads.
        assertEquals("[\"home_banner\"]", ShownRecord.getRecord());
        idle();
        assertEquals(1, loaded.size());
        assertEquals(1, box.getChildCount());
        assertSame(loaded.get(0).getExpressAdView(), box.getChildAt(0));
        assertEquals(List.of(BANNER + " 1 7", BANNER + " 2 7"), reports());

        // The listeners are built directly to fire the click path by hand; a click queues network
        // 3.
        BannerLoadListener listener = new BannerLoadListener(ads, loaded::add, activity, "home_banner", box);
        new BannerInteractionListener(listener, loaded.get(0)).onAdClicked(box.getChildAt(0), 1);
        assertEquals(List.of(BANNER + " 3 7"), reports());
    }

    @Test
    public void csjBannerDislikeStampsKeyAndEmptiesContainerUntilIntervalPasses() {
        banner("home_banner", ad -> { });
        idle();
        assertEquals(1, box.getChildCount());
        reports();

        BannerLoadListener listener = new BannerLoadListener(ads, ad -> { }, activity, "home_banner", box);
        // Disliking empties the box and stamps the key. That stamp blocks the next load for
        // adXxlInterval, 10 minutes here.
        new BannerDislikeListener(listener).onSelected(0, "不感兴趣", false);
        assertEquals(0, box.getChildCount());
        assertStamp("home_banner", now());

        banner("home_banner", ad -> { }); // stamped within adXxlInterval: not requested
        idle();
        assertEquals(0, box.getChildCount());
        assertEquals(List.of(), reports());

        // Backdating the stamp past the interval lets the banner load again.
        Paper.book().write("home_banner", now() - 10 * MINUTE - 2000L);
        banner("home_banner", ad -> { });
        idle();
        assertEquals(1, box.getChildCount());
    }

    @Test
    public void resetTimersBackdatesHomeAndZeroesShownKeys() {
        AppConfig.adSwitch = 0; // keys are recorded even when no banner loads
        // A repeated key is recorded once, and keys keep their first-seen order.
        for (String key : new String[] {"banner_a", "banner_b", "banner_a"}) {
            banner(key, null);
        }
        assertEquals("[\"banner_a\",\"banner_b\"]", ShownRecord.getRecord());
        ads.saveTimestamp("banner_a");
        ads.saveTimestamp("banner_b");
        ads.saveTimestamp(HOME);

        AppConfig.adXcpReset = 0; // a recorded show is kept
        // resetTimers zeroes the stamp of each key in ShownRecord, and with adXcpReset 0 it leaves
        // HOME alone.
        ads.resetTimers();
        assertStamp(HOME, now());
        assertEquals(0L, (long) Paper.book().read("banner_a", -1L));
        assertEquals(0L, (long) Paper.book().read("banner_b", -1L));

        AppConfig.adXcpReset = 1;
        AppConfig.adXcpDelayed = 2;
        // With adXcpReset 1, HOME becomes now minus the 10-minute interval plus adXcpDelayed
        // minutes, so it expires 2 minutes from now.
        ads.resetTimers();
        assertStamp(HOME, now() - 10 * MINUTE + 2 * MINUTE);
    }

    @Test
    public void resetFeatureTimerBackdatesOrZeroes() {
        // adFunXcpReset counts minutes too. A value of 3 sets FUN to now - 10 + 3 minutes, so it
        // expires in 3 minutes. A value of 0 zeroes FUN, which leaves it expired at once.
        AppConfig.adFunXcpReset = 3;
        ads.resetFeatureTimer();
        assertStamp(FUN, now() - 10 * MINUTE + 3 * MINUTE);

        AppConfig.adFunXcpReset = 0;
        ads.resetFeatureTimer();
        assertEquals(0L, (long) Paper.book().read(FUN, -1L));
    }

    @Test
    public void storeReviewBlocksBannersAndInterstitials() {
        for (String type : TYPES) {
            use(type);
            // isStore 1 blocks banners, interstitials and preloads, unlike the splash. The
            // interstitial still ends with failed and close.
            AppConfig.isStore = 1;
            banner("home_banner", ad -> { });
            home("");
            ads.preloadFeatureInterstitial(activity, 1);
            settle();
            assertEquals(type, List.of("failed", "close"), events);
            assertEquals(type, 0, box.getChildCount());
            assertEquals(type, List.of(), reports());
        }
    }

    @Test
    public void queuedReportReachesServerAfterRegistration() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        HttpServer server = AppServer.start(0, new File("stubs/server/data"));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // ApiClient reads this property only when it is built, which is why the singleton is reset
        // next.
        System.setProperty("jieyan.server", url);
        set(ApiClient.class, null, "instance", null); // MainActivity already built one for the default address
        try {
            ReportManager.getInstance().init(activity.getApplicationContext());
            // A failing splash queues one report. The loop below then waits until the server lists
            // that report for this device id.
            AppConfig.csjSplashId = "x";
            ads.showSplash(activity, box, splash());
            idle();
            assertEquals(List.of("loaded", "close"), events);

            String list = url + "api/reports?device_id=" + DeviceUtils.getDeviceId();
            AppRun.idleUntil(() -> httpGet(list).getAsJsonObject("data").getAsJsonArray("reports").size() > 0);
            JsonObject report = httpGet(list).getAsJsonObject("data").getAsJsonArray("reports").get(0).getAsJsonObject();
            // The server's copy keeps the csj position id, the ad unit, the network and the app
            // version.
            assertEquals("5001001 x -1 1", report.get("position_id").getAsString() + " "
                    + report.get("ad_unit").getAsString() + " " + report.get("network").getAsString() + " "
                    + report.get("app_version").getAsString());
            assertNotEquals("0", report.get("report_id").getAsString());
        } finally {
            // Releasing reports, stopping the server and clearing the property and client lets
            // later tests build a default client again.
            ReportManager.getInstance().release();
            server.stop(0);
            System.clearProperty("jieyan.server");
            set(ApiClient.class, null, "instance", null);
        }
    }

    private void home(String tag) {
        // The tag prefixes every event, so callbacks from separate calls can be told apart.
        ads.loadInterstitial(activity, 1, new AdManager.InterstitialCallback() {
            @Override public void onAdClose() { events.add(tag + "close"); }
            @Override public void onFailed() { events.add(tag + "failed"); }
        });
    }

    private void banner(String key, AdManager.BannerLoadCallback callback) {
        ads.loadBanner(activity, box, 360, 57, key, callback);
    }

    private AdManager.InitCallback init() {
        return new AdManager.InitCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onFailed() { events.add("failed"); }
        };
    }

    private AdManager.SplashCallback splash() {
        return new AdManager.SplashCallback() {
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onLoaded() { events.add("loaded"); }
        };
    }

    /** Drains ReportManager's queue as "adUnit network type"; every report names the app's csj id. */
    private static List<String> reports() {
        // Reads the private queue by reflection. poll empties it, so each call returns only the
        // reports queued since the last call.
        Queue<?> queue = (Queue<?>) get(ReportManager.class, ReportManager.getInstance(), "queue");
        List<String> out = new ArrayList<>();
        for (Object item; (item = queue.poll()) != null; ) {
            Class<?> type = item.getClass();
            assertEquals(AppConfig.csjId, get(type, item, "positionId"));
            out.add(get(type, item, "adUnit") + " " + get(type, item, "network") + " " + get(type, item, "appVersion"));
        }
        return out;
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Delivers load results, then the closes they post. */
    private static void settle() { idle(); idle(); }

    private static long now() { return Calendar.getInstance().getTimeInMillis(); }

    private static void assertStamp(String key, long expected) {
        long actual = Paper.book().read(key, 0L);
        // The 5 s tolerance absorbs the time that passes between the stamp and now().
        assertTrue(key + ": " + actual + " vs " + expected, Math.abs(actual - expected) < 5000L);
    }

    private static JsonObject httpGet(String address) {
        return JsonParser.parseString(AppRun.get(address)).getAsJsonObject();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        // setAccessible opens private fields; static ones are read and written with a null target.
        field.setAccessible(true);
        return field;
    }

    private static Object get(Class<?> type, Object target, String name) {
        try {
            return field(type, name).get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionErrors, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        field(type, name).set(target, value);
    }
}
