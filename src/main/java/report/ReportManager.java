/*
 * Queues ad display reports and sends them one per tick, every three seconds, but only after
 * device registration has given the server-assigned reportId. init must run before enqueue or
 * enqueueWithEcpm, because it creates the queue and the disposable set. AppConfig.sort picks
 * between registering once and registering every minute until an id arrives. The ticks and the
 * registration responses are observed on the Android main thread. release cancels the timers and
 * any in-flight requests, but leaves the queue and reportId as they are.
 */
package report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.JsonObject;

import config.AppConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import network.ApiClient;
import network.ApiService;

import util.DeviceUtils;

public class ReportManager {

    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly built
     * instance.
     */
    private static volatile ReportManager instance;

    /**
     * An unbounded FIFO queue that is created in init. Items wait here while reportId is still
     * "0".
     */
    private Queue<ReportItem> queue;

    /**
     * Holds the registration and timer subscriptions plus each in-flight report, so release can
     * cancel them all together.
     */
    private CompositeDisposable disposables;

    /**
     * "0" marks the state before registration. flushNext and handleInitResponse both test for this
     * exact string.
     */
    private String reportId = "0";

    private ReportManager() {}

    /**
     * The interval tick t is ignored; every call sends the same registration. A failed request
     * ends empty, so the interval goes on and the next minute tries again.
     */
    private static ObservableSource<JsonObject> requestInit(ApiService api, String versionName, Long t) {
        return api.registerDevice(DeviceUtils.getDeviceId(), Build.BRAND, Build.MODEL,
                Build.VERSION.SDK_INT, versionName).onErrorComplete();
    }

    /**
     * Sends at most one item per call. For example, 10 queued items with 3-second ticks take about
     * 30 seconds to drain.
     */
    private void flushNext() {
        // Until registration succeeds, items accumulate rather than being sent with a placeholder
        // id.
        if ("0".equals(reportId)) {
            return;
        }
        ReportItem item = queue.poll();
        if (item != null) {
            sendReport(item);
        }
    }

    /**
     * Builds a fresh ApiService for each report and sends the item's fields in the same order that
     * ReportItem declares them.
     */
    private void sendReport(ReportItem item) {
        ApiClient.getInstance()
                .getReportClient()
                .create(ApiService.class).reportAd(reportId,
                DeviceUtils.getDeviceId(),
                item.positionId,
                item.adUnit,
                item.slotId,
                item.requestId,
                item.network,
                item.appVersion,
                item.ecpmInfo,
                item.ecpm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Kept until it ends, so release can cancel reports still in flight. A failed report
                // is dropped.
                .subscribe(ReportManager::onEmptyResponse, e -> { }, () -> { }, disposables);
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    private static void onEmptyResponse(JsonObject response) {
        // The report response is not used
    }

    private void handleInitResponse(JsonObject result) {
        // Once an id is held, responses from later minutes are ignored.
        if (!"0".equals(reportId)) {
            return;
        }
        // A non-200 code leaves reportId at "0", so the next minute's registration gets another
        // chance to set it.
        if (result.get("code")
                .getAsInt() == 200) {
            reportId = result.get("data")
                    .getAsJsonObject()
                    .get("id")
                    .getAsString();
        }
    }

    /**
     * Has no "0" guard, unlike handleInitResponse. This path registers only once, so there is a
     * single response to handle.
     */
    private void handleReportResponse(JsonObject result) {
        if (result.get("code")
                .getAsInt() == 200) {
            reportId = result.get("data")
                    .getAsJsonObject()
                    .get("id")
                    .getAsString();
        }
    }

    private void onTick(Long t) {
        flushNext();
    }

    /**
     * Starts from empty slot and request ids, empty info and an ecpm of "0". These defaults are
     * replaced only when a manager is given and it returns show-ecpm info.
     */
    public void enqueueWithEcpm(String positionId, String adUnit, String network, String appVersion, MediationBaseManager mediationBaseManager) {
        ReportItem item = new ReportItem();
        item.positionId = positionId;
        item.adUnit     = adUnit;
        item.network    = network;
        item.appVersion = appVersion;
        item.slotId = "";
        item.requestId = "";
        item.ecpmInfo = "";
        item.ecpm = "0";

        if(mediationBaseManager != null) {
            MediationAdEcpmInfo ecpmInfo = mediationBaseManager.getShowEcpm();
            if (ecpmInfo != null) {
                item.slotId = ecpmInfo.getSlotId();
                item.requestId = ecpmInfo.getRequestId();
                // The whole ecpm object is also sent in its toString form, alongside the separate
                // fields.
                item.ecpmInfo = ecpmInfo.toString();
                item.ecpm = ecpmInfo.getEcpm();

            }
        }
        queue.offer(item);
    }

    /**
     * Takes ecpmInfo as a caller-supplied string. The slot and request ids are always empty, and
     * ecpm is always "0".
     */
    public void enqueue(String positionId, String adUnit, String network, String appVersion, String ecpmInfo) {
        ReportItem item = new ReportItem();
        item.positionId = positionId;
        item.adUnit     = adUnit;
        item.slotId = "";
        item.requestId = "";
        item.network    = network;
        item.appVersion = appVersion;
        item.ecpmInfo = ecpmInfo;
        item.ecpm = "0";
        queue.offer(item);
    }

    public void init(Context context) {
        // Replacing the queue here means that calling init again drops any items still waiting.
        disposables = new CompositeDisposable();
        queue = new LinkedList<>();

        // Stays empty if the package lookup fails, and registration is still sent with the empty
        // version.
        String v = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            v = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the interval lambda below can capture it.
        String versionName = v;

        ApiService api = ApiClient.getInstance()
                .getReportClient()
                .create(ApiService.class);
        // AppConfig.sort is read once, here. If loadConfig has not finished, sort is still -1 and
        // the else branch is taken.
        if (AppConfig.sort == 0) {
            // Registers the device every minute; only the first received id is kept
            Disposable d = Observable.interval(0, 1, TimeUnit.MINUTES)
                    .flatMap(t -> requestInit(api, versionName, t))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleInitResponse);
            disposables.add(d);
        } else {
            // A single attempt. On failure it completes with no value, so reportId stays "0" and
            // queued reports are not sent on this path.
            Disposable d = api.registerDevice(DeviceUtils.getDeviceId(), Build.BRAND, Build.MODEL,
                    Build.VERSION.SDK_INT, versionName)
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleReportResponse);
            disposables.add(d);
        }

        // The first flush happens 3 seconds after init, not immediately.
        Disposable d = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
        disposables.add(d);
    }

    public void release() {
        if (disposables != null) {
            // Dispose cancels the minute registration, the flush timer and any report still in
            // flight. The later clear empties the now-disposed set.
            disposables.dispose();
            disposables.clear();
        }
        // Nulled so a second release does nothing. init must run again to resume reporting.
        disposables = null;
    }

    /**
     * The fields match the reportAd arguments one to one, after reportId and the device id. ecpm
     * is kept as a string.
     */
    private static class ReportItem {
        public String positionId;
        public String adUnit;
        public String slotId;
        public String requestId;
        public String network;
        public String appVersion;
        public String ecpmInfo;
        public String ecpm;
    }

}
