/*
 * Checks the Mine tab's calendar and month switcher. Records are inserted for days of the current
 * month, the calendar is drawn into a bitmap, and colours are read from each day's cell. A tap on
 * a cell is expected to list that day's records with their totals. Native graphics mode is what
 * makes draw put real pixels into the bitmap.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.jieyandaka.R;
import com.draromex.education.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import database.AppDatabase;
import database.Record;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    /**
     * Taken once per test, so addRecords and the expected month labels agree on the month.
     */
    private final Calendar now = Calendar.getInstance();

    @Before
    public void clearStore() {
        Paper.book().destroy();
    }

    private void addRecords(int day, int count) {
        for (int i = 0; i < count; i++) {
            Calendar calendar = Calendar.getInstance();
            // The i-th record falls at 08:30 + i minutes on the given day, costing 1.5 with 10
            // tar.
            calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), day, 8, 30 + i, 0);
            Record record = new Record();
            record.time = calendar.getTimeInMillis();
            record.price = 1.5f;
            record.tar = 10;
            AppDatabase.getInstance().recordDao().insert(record);
        }
    }

    /**
     * The centre of the given day's cell in the calendar, as x and y in the view.
     */
    private static float[] cellOf(View dateView, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Cells count from the Sunday column, starting at the weekday of the 1st; if the 1st is a
        // Wednesday, day 3 gives index 3 + 2 = 5, so column 5, row 0, centre (5.5, 0.5) cells of
        // width / 7, cells being taken as square.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float cell = dateView.getWidth() / 7f;
        return new float[]{(index % 7 + 0.5f) * cell, (index / 7 + 0.5f) * cell};
    }

    private static int markColor(Bitmap bitmap, View dateView, int day) {
        float[] xy = cellOf(dateView, day);
        // Samples 0.3 of a cell to the right of the centre rather than the centre itself.
        return bitmap.getPixel((int) (xy[0] + dateView.getWidth() / 7f * 0.3f), (int) xy[1]);
    }

    private static void tap(View view, float[] xy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
    }

    @Test
    public void calendarMarksDaysAndListsThePickedDay() throws Exception {
        // With limit 2, day 2's single record is expected green, day 3's three red, and day 1 with
        // none matches neither.
        HomeTest.savePlan(2, "中华", 30, 10);
        addRecords(2, 1);
        addRecords(3, 3);
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.mine).performClick();
        AppRun.idleUntil(() -> true);

        View dateView = main.findViewById(R.id.date_view);
        Bitmap bitmap = Bitmap.createBitmap(dateView.getWidth(), dateView.getHeight(), Bitmap.Config.ARGB_8888);
        dateView.draw(new Canvas(bitmap));
        assertEquals(Color.parseColor("#3ABA5B"), markColor(bitmap, dateView, 2));
        assertEquals(Color.parseColor("#B73939"), markColor(bitmap, dateView, 3));
        assertNotEquals(markColor(bitmap, dateView, 2), markColor(bitmap, dateView, 1));
        assertNotEquals(markColor(bitmap, dateView, 3), markColor(bitmap, dateView, 1));

        tap(dateView, cellOf(dateView, 3));
        // Day 3's three records give 3 × 1.50 = 4.50 and 3 × 10 = 30 tar; row 1 is the second
        // record, at 08:31.
        AppRun.idleUntil(() -> HomeTest.text(main, R.id.tv_count).equals("3"));
        assertEquals("4.50", HomeTest.text(main, R.id.tv_price));
        assertEquals("30", HomeTest.text(main, R.id.tv_tar));
        RecyclerView list = main.findViewById(R.id.rv_smoke);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("08:31 抽了一支烟", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("花费：1.50元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("焦油量+10mg", ((TextView) row.findViewById(R.id.tv_tar)).getText().toString());
    }

    @Test
    public void monthLabelFollowsPreviousAndNext() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.mine).performClick();
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        assertEquals(month, HomeTest.text(main, R.id.tv_month));

        // Calendar.add rolls the year as well, so in January the expected label is December of the
        // year before.
        Calendar previous = (Calendar) now.clone();
        previous.add(Calendar.MONTH, -1);
        main.findViewById(R.id.tv_previous).performClick();
        assertEquals(previous.get(Calendar.YEAR) + "年" + (previous.get(Calendar.MONTH) + 1) + "月",
                HomeTest.text(main, R.id.tv_month));
        // Two steps forward from the previous month land one month after now.
        main.findViewById(R.id.tv_next).performClick();
        main.findViewById(R.id.tv_next).performClick();
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月",
                HomeTest.text(main, R.id.tv_month));
    }
}
