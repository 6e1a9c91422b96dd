/*
 * Runs the app against an HttpServer that AppRun.serve starts on a fresh temporary folder before
 * each test and that is stopped after it. The tests cover the articles tab and the article screen,
 * the version check with its download and install, the remote config, and the report queue. A test
 * changes what the server answers by writing files such as version.json or config.json into that
 * folder. Some tests stop and restart the server partway through and store the new one in the
 * field, so stopServer stops whichever server is running. Helpers poll through AppRun.idleUntil
 * until the app reaches the state under test, because network answers arrive asynchronously.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.jieyandaka.R;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.TextActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import config.AppConfig;
import io.paperdb.Paper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import network.ApiClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import report.ReportManager;

/**
 * The jobs that go through the app's server, here its stand-in on a copy of its data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Each test gets its own empty folder, which is removed afterwards, so files written by one
     * test never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The folder the server answers from; writeVersion and the config test overwrite files here to
     * change the server's next answer.
     */
    private File data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Clears the app's Paper store before each test, so values such as "user" left by an
        // earlier test cannot change this one.
        Paper.book().destroy();
        data = folder.newFolder();
        server = AppRun.serve(data);
    }

    @After
    public void stopServer() {
        // Stops the server at once; stop(0) gives open exchanges no time to finish.
        server.stop(0);
        // The report test installs global scheduler and error handlers; without this reset they
        // would stay in force for later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Overwrites version.json in the served folder, so every later launch in the same test gets
     * this version answer.
     */
    private void writeVersion(String json) throws Exception {
        Files.write(new File(data, "version.json").toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Polls the shown dialogs until one that is showing has a message starting with the
     * new-version prefix, and returns it; the one-slot array lets the lambda hand back its result.
     * If several match, the last one in the list is kept.
     */
    private static Dialog versionDialog() {
        Dialog[] found = new Dialog[1];
        AppRun.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && message.getText().toString().startsWith("新版本")) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Runs the download service that the app starts, on a disk with room, as Android would;
     * Robolectric runs none and reports no free space.
     */
    private static void runDownloadService() {
        // Registers the cache directory's stats before the early return, so every call gives the
        // download room on the disk.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1000, 1000, 1000);
        // If the downloader is already bound to its service, there is nothing to start.
        if (FileDownloader.getImpl().isServiceConnected()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent[] intent = new Intent[1];
        // Waits for the app to ask for its download service, then builds that service from the
        // same intent and delivers one start command (flags 0, start id 1).
        AppRun.idleUntil(() -> (intent[0] = shadowOf(app).getNextStartedService()) != null);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent[0]).create().startCommand(0, 1);
    }

    @Test
    public void articlesTabListsArticlesAndOpensOne() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.er).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits for all five articles and for at least one row to be laid out, because
        // getChildAt(0) needs a bound row.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("戒烟第一周：如何度过最难熬的七天", title.getText().toString());
        assertEquals("1286人观看", ((TextView) list.getChildAt(0).findViewById(R.id.tv_view)).getText().toString());

        list.getChildAt(0).performClick();
        TextActivity article = AppRun.next(main);
        // The article screen loads asynchronously; a title equal to the tapped row's title shows
        // that its data has arrived.
        AppRun.idleUntil(() -> HomeTest.text(article, R.id.tv_title).equals(title.getText().toString()));
        // The list showed 1286 views, and the opened article shows 1287, so opening an article
        // counts one view.
        assertEquals("1287人观看", HomeTest.text(article, R.id.tv_views));
        assertTrue(shadowOf(article.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("<h3>戒烟第一周</h3>"));
    }

    @Test
    public void articleKeepsItsIdAcrossRecreationAndShowsNothingForUnknownId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("id", "102");
        ActivityController<TextActivity> controller = Robolectric.buildActivity(TextActivity.class, intent).setup();
        // Removing the id from the intent before recreating means the recreated screen can only
        // get the article from its saved state; the wait below then proves that it did.
        controller.get().getIntent().removeExtra("id");
        controller.recreate();
        TextActivity article = controller.get();
        AppRun.idleUntil(() -> HomeTest.text(article, R.id.tv_views).endsWith("人观看"));

        // An id the server does not know; once the latest dialog has closed, the title must still
        // be empty.
        TextActivity unknown = AppRun.start(new Intent(intent).putExtra("id", "999"));
        AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", HomeTest.text(unknown, R.id.tv_title));
    }

    @Test
    public void newVersionDownloadsAndHandsTheFileToTheInstaller() throws Exception {
        MainActivity main = AppRun.launch();
        Dialog dialog = versionDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message must start with version 1.1 and the non-forced type, which come from the
        // server's default version.json.
        assertTrue(text, text.startsWith("新版本：1.1\n类型：非强制\n更新内容：1. 新增"));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the download, which only runs once the download service is
        // started here.
        runDownloadService();
        Intent[] install = new Intent[1];
        // The finished download has to be handed on as a VIEW intent for an APK through a content
        // URI, and the main screen finishes afterwards.
        AppRun.idleUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedVersionCancelledOrFailedFinishesAndNoneShowsNoDialog() throws Exception {
        // A forced update whose APK the server does not have, so the download on the positive
        // button fails.
        writeVersion("{\"version\": \"2.0\", \"is_enforce\": 1, \"content\": \"必须更新\", \"download_url\": \"update/missing.apk\"}");
        MainActivity cancelled = AppRun.launch();
        ((AlertDialog) versionDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling a forced update finishes the main screen.
        AppRun.idleUntil(cancelled::isFinishing);

        MainActivity failed = AppRun.launch();
        ((AlertDialog) versionDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runDownloadService();
        AppRun.idleUntil(failed::isFinishing);
        // A failed download shows the network-error toast and also finishes the screen.
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());

        // An empty version answer must bring up no version dialog and leave the screen open.
        writeVersion("{}");
        // Forgets the dialogs of the two earlier launches, so the loop below only sees dialogs
        // from the third launch.
        ShadowDialog.reset();
        MainActivity none = AppRun.launch();
        AppRun.idleUntil(() -> true);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            assertFalse(message.getText().toString().startsWith("新版本"));
        }
        assertFalse(none.isFinishing());
    }

    /**
     * Fetches the server's stored reports as raw text; the assertions search it for JSON
     * fragments.
     */
    private String reports() {
        return AppRun.get("http://127.0.0.1:8321/api/reports");
    }

    @Test
    public void configAppliesAndAFailedAnswerLeavesIt() throws Exception {
        JsonObject[] answer = new JsonObject[1];
        AppConfig.ConfigCallback callback = new AppConfig.ConfigCallback() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onConfigLoaded(JsonObject result) {
                answer[0] = result;
            }
        };
        // Set to 0 first, so reading 1 afterwards proves that this load set it.
        AppConfig.adSwitch = 0;
        AppConfig.loadConfig(callback);
        AppRun.idleUntil(() -> answer[0] != null);
        assertEquals(1, AppConfig.adSwitch);
        assertEquals("5001001", AppConfig.csjId);
        assertEquals(10, AppConfig.adXcpInterval);

        // A stored user that should be removed when the config request fails.
        Paper.book().write("user", "someone");
        AppConfig.adSwitch = 0;
        // An answer that is not JSON makes the load fail; the callback then gets a result with
        // code 500, adSwitch keeps the 0 set just before, and the stored user is gone.
        Files.write(new File(data, "config.json").toPath(), "not json".getBytes("UTF-8"));
        answer[0] = null;
        AppConfig.loadConfig(callback);
        AppRun.idleUntil(() -> answer[0] != null);
        assertEquals(500, answer[0].get("code").getAsInt());
        assertEquals(0, AppConfig.adSwitch);
        assertNull(Paper.book().read("user"));
    }

    /**
     * Runs the report timers on the given clock, with a new ReportManager that has no id yet.
     */
    private static void newReportManager(TestScheduler clock) throws Exception {
        // Timers on the computation scheduler now fire only when the test advances the clock, and
        // io work runs inline on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the singleton through reflection so getInstance builds a fresh manager; the
        // static instance would otherwise survive from an earlier manager or test.
        Field instance = ReportManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ReportManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the app's requests have been answered and their answers handled.
     */
    private static void answered() {
        // Gets the OkHttp dispatcher behind the report client and waits until it has no call in
        // flight, then gives the main looper one more pass so the answers are handled.
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.getInstance().getReportClient().callFactory()).dispatcher();
        AppRun.idleUntil(() -> dispatcher.runningCallsCount() == 0);
        AppRun.idleUntil(() -> true);
    }

    @Test
    public void deviceRegistersAndQueuedReportsReachTheServerUntilReleased() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        // Collects errors that RxJava could not deliver; the final assertion needs this list to be
        // empty, so failed calls with the server down must not escape as errors.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        TestScheduler clock = new TestScheduler();
        // With the server down, registering once, a minute's registration and a report fail quietly.
        server.stop(0);
        AppConfig.sort = 1;
        // Builds and releases a manager with sort 1, then builds another with sort 0, both while
        // the server is down.
        newReportManager(clock);
        answered();
        ReportManager.getInstance().release();

        AppConfig.sort = 0;
        newReportManager(clock);
        // Runs only the timer tasks that are already due at the clock's current time.
        clock.triggerActions();
        answered();
        server = AppRun.serve(data);
        ReportManager.getInstance().enqueue("5001001", "887100101", "-1", "1", "lost");
        // The clock only moves in these steps, one minute and then three seconds at a time, so
        // each step fires exactly the timers that are due by then.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        answered();
        // Stops the server again so that the next three-second tick runs against a dead server
        // before the restart.
        server.stop(0);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        answered();
        server = AppRun.serve(data);
        ReportManager.getInstance().enqueue("5001001", "887100101", "-1", "1", "timeout");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        answered();
        // Once the server is back, queued reports reach it; it holds a report with id 1 and the
        // one tagged "timeout".
        assertTrue(reports().contains("\"report_id\":\"1\""));
        assertTrue(reports().contains("\"ecpm_info\":\"timeout\""));

        // After release, a newly queued report must not be sent even when its timer interval
        // passes.
        ReportManager.getInstance().release();
        ReportManager.getInstance().enqueue("5001001", "887100101", "3", "1", "after");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        answered();
        assertFalse(reports().contains("after"));
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        // Puts the static sort back to 1, the value the test set at its start, because static
        // fields outlive the test.
        AppConfig.sort = 1;
    }
}
