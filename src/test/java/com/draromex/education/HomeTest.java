/*
 * Drives the home screen and the plan form through Robolectric, launching the app with
 * AppRun.launch and checking the text, colours and stored values that follow. Plans are written
 * either through the form or directly with savePlan. Records are added either by tapping and
 * confirming the commit button or by inserting a Record. The other screen tests reuse text and
 * savePlan.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.jieyandaka.R;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.PlanActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import database.AppDatabase;
import database.Record;
import io.paperdb.Paper;
import plan.PlanStore;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void clearStore() {
        // Wipes the default Paper book, so values a previous test stored there are gone before the
        // app starts.
        Paper.book().destroy();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stores a plan directly, with the single price taken as a twentieth of the given price, so 45
     * gives 2.25, the per-smoke cost the record test expects.
     */
    static void savePlan(int limit, String name, float price, float tar) {
        PlanStore.setDailyLimit(limit);
        PlanStore.setCigaretteName(name);
        PlanStore.setPrice(price);
        PlanStore.setUnitPrice(price / 20);
        PlanStore.setTar(tar);
    }

    /**
     * Taps 抽 and confirms the dialog.
     */
    static void smokeOne(MainActivity main) {
        main.findViewById(R.id.btn_commit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this runs the main looper for one 10 ms slice, letting
        // the confirm's posted work reach the views before they are read.
        AppRun.idleUntil(() -> true);
    }

    /**
     * Clicks the view, takes the activity it asked to start for a result and builds it; the caller
     * hands any result back to main.
     */
    private static PlanActivity openPlan(MainActivity main, int viewId) throws Exception {
        main.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        return AppRun.start(request.intent);
    }

    @Test
    public void emptyPlanShowsPlaceholderAndRecordOpensPlan() throws Exception {
        // With nothing stored, the home screen should show the placeholder name and a zeroed
        // timer, and the commit button should open the plan form without adding a record.
        MainActivity main = AppRun.launch();
        assertEquals("待填写", text(main, R.id.tv_name));
        assertEquals("000", text(main, R.id.tv_hours) + text(main, R.id.tv_minutes) + text(main, R.id.tv_seconds));

        PlanActivity plan = openPlan(main, R.id.btn_commit);
        assertEquals("", text(plan, R.id.et_name));
        assertEquals(0, AppDatabase.getInstance().recordDao().query(0, Long.MAX_VALUE).size());
    }

    @Test
    public void planSavedFromHomeCardShowsOnHome() throws Exception {
        MainActivity main = AppRun.launch();
        PlanActivity plan = openPlan(main, R.id.layout_5);
        assertEquals("0", text(plan, R.id.et_count));

        ((TextView) plan.findViewById(R.id.et_count)).setText("10");
        ((TextView) plan.findViewById(R.id.et_name)).setText("红塔山");
        ((TextView) plan.findViewById(R.id.et_price)).setText("25");
        // Typing 25 into the price fills the single price with 25 / 20 = 1.25.
        assertEquals("1.25", text(plan, R.id.et_unit_price));
        ((TextView) plan.findViewById(R.id.et_tar)).setText("8.5");
        plan.findViewById(R.id.btn_commit).performClick();

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(plan.isFinishing());
        assertEquals(10, PlanStore.getDailyLimit());
        assertEquals("红塔山", PlanStore.getCigaretteName());
        assertEquals(25f, PlanStore.getPrice(), 0);
        assertEquals(1.25f, PlanStore.getUnitPrice(), 0);
        assertEquals(8.5f, PlanStore.getTar(), 0);

        // The plan activity was built apart from main, so its result code is passed to main's
        // onActivityResult through the shadow; only then is the card expected to read 0/10.
        shadowOf(main).receiveResult(plan.getIntent(), shadowOf(plan).getResultCode(), null);
        AppRun.idleUntil(() -> text(main, R.id.tv_today_count).equals("0/10"));
        assertEquals("红塔山", text(main, R.id.tv_name));
    }

    @Test
    public void planRejectsEachEmptyOrZeroField() throws Exception {
        // A valid plan is stored first so each form opens filled, and the saved price of 45 later
        // shows that nothing was overwritten.
        savePlan(5, "中华", 45, 11);
        String[][] cases = {
                {"et_count", "abc", "请输入小于100的数字！"},
                {"et_name", "", "请输入香烟名称！"},
                {"et_price", "0", "请输入香烟价格！"},
                {"et_unit_price", "x", "请输入单只香烟价格！"},
                {"et_tar", "0", "请输入焦油含量！"},
        };
        for (String[] c : cases) {
            PlanActivity plan = AppRun.start(new android.content.Intent(
                    org.robolectric.RuntimeEnvironment.getApplication(), PlanActivity.class));
            assertEquals("中华", text(plan, R.id.et_name));
            ((TextView) plan.findViewById(R.id.et_price)).setText("30");
            int id = plan.getResources().getIdentifier(c[0], "id", plan.getPackageName());
            ((TextView) plan.findViewById(id)).setText(c[1]);
            plan.findViewById(R.id.btn_commit).performClick();

            // The field name is the assertion message, so a failure names its case.
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(!plan.isFinishing());
            assertEquals(45f, PlanStore.getPrice(), 0);
        }
    }

    @Test
    public void recordsSumTodayAndTurnRedPastTheLimit() throws Exception {
        // Limit 2 and price 45 make each smoke cost 45 / 20 = 2.25 and count for half the daily
        // limit.
        savePlan(2, "中华", 45, 11);
        MainActivity main = AppRun.launch();

        smokeOne(main);
        assertEquals("1/2", text(main, R.id.tv_today_count));
        assertEquals("50%", text(main, R.id.tv_progress));
        assertEquals("2.25", text(main, R.id.tv_today_price));
        assertEquals("11", text(main, R.id.tv_today_tar));
        assertEquals(Color.parseColor("#3ABA5B"), ((TextView) main.findViewById(R.id.tv_progress)).getCurrentTextColor());
        assertEquals("1", text(main, R.id.tv_count));

        // Three smokes against a limit of 2 give 3/2 and 3 × 2.25 = 6.75, while the percentage and
        // ring are expected to stop at 100% and the count to turn red.
        smokeOne(main);
        smokeOne(main);
        assertEquals("3/2", text(main, R.id.tv_today_count));
        assertEquals("100%", text(main, R.id.tv_progress));
        CircularProgressIndicator ring = main.findViewById(R.id.cpi);
        assertEquals(ring.getMax(), ring.getProgress());
        assertEquals(Color.parseColor("#B73939"), ((TextView) main.findViewById(R.id.tv_today_count)).getCurrentTextColor());
        assertEquals("6.75", text(main, R.id.tv_today_price));
        assertEquals("3", text(main, R.id.tv_count));
    }

    @Test
    public void timeSinceLatestRecordTicks() throws Exception {
        Record record = new Record();
        // A record 2 h 5 min old: (7200 + 300) × 1000 = 7,500,000 ms before now.
        record.time = System.currentTimeMillis() - (2 * 3600 + 5 * 60) * 1000L;
        AppDatabase.getInstance().recordDao().insert(record);
        MainActivity main = AppRun.launch();

        AppRun.idleUntil(() -> text(main, R.id.tv_hours).equals("2"));
        assertEquals("5", text(main, R.id.tv_minutes));
        String seconds = text(main, R.id.tv_seconds);
        // Waits for the seconds to change, showing the timer keeps updating by itself.
        AppRun.idleUntil(() -> !text(main, R.id.tv_seconds).equals(seconds));
    }
}
