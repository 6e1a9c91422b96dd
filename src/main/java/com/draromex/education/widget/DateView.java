/*
 * Draws a Sunday-first month grid of square cells, six rows of seven, in a view whose height is
 * six sevenths of its width. showMonth caches each day's state from the listener and invalidates.
 * onDraw paints a filled circle per day coloured by its state, a ring on the selected date, and
 * the day number. onTouchEvent maps an ACTION_UP point back to a day. init must run before any
 * other call, since showMonth calls the listener without a null check.
 */
package com.draromex.education.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * The month calendar: one cell a day, filled by the day's state, the selected day ringed. Months
 * are zero-based, as in Calendar.MONTH.
 */
public class DateView extends View {
    /**
     * Indexed by a day's state, so getDayState must return 0, 1 or 2, or onDraw throws.
     */
    private static final int[] STATE_COLORS = {Color.parseColor("#EEEEEE"), Color.parseColor("#3ABA5B"), Color.parseColor("#B73939")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DateSelectListener listener;
    private boolean selectable;
    /**
     * year and month are the month on screen. The selected fields hold a date that may lie in
     * another month, and the ring appears only when both match.
     */
    private int year, month, selectedYear, selectedMonth, selectedDay;
    /**
     * Empty until the first showMonth, so onDraw draws nothing before init.
     */
    private int[] states = new int[0];

    public interface DateSelectListener {
        /**
         * @return 0 no record, 1 some, 2 more than the daily limit
         */
        int getDayState(int year, int month, int day);

        void onMonthChanged(int year, int month);

        void onDaySelected(int year, int month, int day);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void init(boolean selectable, DateSelectListener listener) {
        this.selectable = selectable;
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        showMonth(year, month);
    }

    public void showPreviousMonth() {
        showMonth(year, month - 1);
    }

    public void showNextMonth() {
        showMonth(year, month + 1);
    }

    private void showMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so a month outside 0..11 rolls over. showMonth(Y, -1) from
        // showPreviousMonth reads back as year Y-1, month 11, and month 12 becomes month 0 of Y+1.
        calendar.set(year, month, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        // getActualMaximum gives the month's real length, 28 to 31. That length sizes states and
        // bounds both drawing and touch.
        states = new int[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int day = 1; day <= states.length; day++) {
            states[day - 1] = listener.getDayState(this.year, this.month, day);
        }
        // Reports the normalized year and month, only after states is filled.
        listener.onMonthChanged(this.year, this.month);
        invalidate();
    }

    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so a month starting on a Wednesday
        // gives column 3.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the height fits six square rows: width 700 gives height
        // 600 and cells of 100.
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3);
        int first = firstColumn();
        for (int day = 1; day <= states.length; day++) {
            // Day d sits at grid index first + d - 1. With first 3, day 5 has index 7, which is
            // column 0 of row 1.
            int index = first + day - 1;
            float x = (index % 7 + 0.5f) * cell;
            float y = (index / 7 + 0.5f) * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(STATE_COLORS[states[day - 1]]);
            canvas.drawCircle(x, y, cell * 0.4f, paint);
            if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell / 12);
                paint.setColor(Color.parseColor("#2979FF"));
                canvas.drawCircle(x, y, cell * 0.45f, paint);
                // Back to FILL, so the text drawn after the ring is filled, not outlined.
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(states[day - 1] == 0 ? Color.parseColor("#333333") : Color.WHITE);
            // Subtracting the mean of ascent and descent moves the baseline so the digits centre
            // on y.
            canvas.drawText(String.valueOf(day), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selectable) {
            // Returning false when not selectable lets the touch pass on to other views.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / 7f;
            // This is the inverse of onDraw's placement. With first 3 and cells of 100, a tap at
            // (50, 150) is row 1, column 0, which gives day 7 + 0 - 3 + 1 = 5. Taps on the blank
            // cells before day 1 give 0 or less and fail the check below.
            int day = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell) - firstColumn() + 1;
            if (day >= 1 && day <= states.length) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                invalidate();
                listener.onDaySelected(year, month, day);
            }
        }
        // Returning true claims the gesture even off the days; without it, ACTION_UP would never
        // arrive after ACTION_DOWN.
        return true;
    }
}
