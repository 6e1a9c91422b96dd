/*
 * Shows the smoking records for one chosen day with their count, total price and total tar, and
 * marks days on a calendar widget. Picking a day in dateView stores year, month and day in fields
 * and calls loadRecords. loadRecords reads the records between that day's midnight and the next
 * midnight on an io thread, then fills the list adapter and the totals on the main thread. The
 * calendar also calls getDayState for each day it draws to get a 0/1/2 mark. onViewCreated must
 * set today's date and create the adapter before the first load, because the result handler writes
 * into the adapter.
 */
package com.draromex.education.activity.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.jieyandaka.R;
import com.beldetec.jieyandaka.databinding.MainMineFragmentBinding;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.widget.DateView;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.adapter.LAdapter;

import database.AppDatabase;
import database.Record;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import plan.MilligramFormatter;
import plan.PlanStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import util.ScreenUtil;

public class MineFragment extends BaseFragment {
    private MainMineFragmentBinding binding;

    private LAdapter adapter;

    /**
     * Selected day in Calendar terms, so month is zero-based; set to today in onViewCreated,
     * replaced by onDaySelected, and read by queryRecords on the io thread.
     */
    private int year, month, day;

    private void loadRecords() {
        // just(1) only gives one emission so the query can run on the io scheduler; the value
        // itself is ignored by queryRecords, and the result comes back on the main thread where
        // views may be touched.
        Observable.just(1)
                .map(value -> queryRecords(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Record>>() {
                    // Sums price and tar over every record; an empty list shows count 0 and both
                    // totals as zero.
                    public void onRecordsLoaded(List<Record> list) {
                        adapter.setData(list);
                        binding.tvCount.setText(list.size() + "");
                        float cost = 0;
                        float tar = 0;
                        for (int i = 0; i < list.size(); ++i) {
                            Record record = list.get(i);
                            cost += record.price;
                            tar += record.tar;
                        }
                        binding.tvPrice.setText(ScreenUtil.formatPrice(cost));
                        binding.tvTar.setText(MilligramFormatter.format(tar));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Record> o) {
                        onRecordsLoaded(o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited disposables container so the pending query can be
                        // disposed along with the fragment.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Builds the window [start of selected day, start of next day) in local time; day + 1 relies
     * on Calendar's lenient rollover, so day 31 of month 0 becomes the first day of month 1.
     */
    private List<Record> queryRecords(Integer value) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        // set() leaves the current milliseconds in place, so they are cleared here; the second
        // set() below keeps this zero, making end an exact midnight too.
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();

        calendar.set(year, month, day + 1, 0, 0, 0);
        long end = calendar.getTimeInMillis();

        return AppDatabase.getInstance().getDatabase().recordDao().query(start, end);
    }

    private void onPrevMonthClick(View view) {
        binding.dateView.showPreviousMonth();
    }

    private void onNextMonthClick(View view) {
        binding.dateView.showNextMonth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Today's date is stored before the first loadRecords so the initial list shows today.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        binding.dateView.init(true, new DateView.DateSelectListener() {
            @Override
            public int getDayState(int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long start = calendar.getTimeInMillis();

                calendar.set(year, month, day + 1, 0, 0, 0);
                long end = calendar.getTimeInMillis();

                List<Record> list = AppDatabase.getInstance().getDatabase().recordDao().query(start, end);

                // 0 means no records, 1 means at least one, 2 means more than the daily limit;
                // with a limit of 10, ten records give 1 and eleven give 2.
                int state = 0;
                if (!list.isEmpty()) {
                    state = 1;
                }
                if (list.size() > PlanStore.getDailyLimit()) {
                    state = 2;
                }
                return state;
            }

            @Override
            public void onMonthChanged(int year, int month) {
                // Month is zero-based, so month 0 is shown as 1月.
                binding.tvMonth.setText(year + "年" + (month + 1) + "月");
            }

            @Override
            public void onDaySelected(int year, int month, int day) {
                // The qualified names are needed because the parameters shadow the fields of the
                // same names.
                MineFragment.this.year = year;
                MineFragment.this.month = month;
                MineFragment.this.day = day;

                loadRecords();
            }
        });

        binding.tvPrevious.setOnClickListener(this::onPrevMonthClick);
        binding.tvNext.setOnClickListener(this::onNextMonthClick);

        // Rows are bound from Records that loadRecords passes in through setData; each item is
        // cast to Record.
        adapter = new LAdapter(R.layout.main_mine_item) {
            @Override
            public void onBind(View sourceView, Object item, int position) {
                bindItem(sourceView, (Record) item, position);
            }

            public void bindItem(View sourceView, Record item, int position) {
                MaterialTextView tvTitle = sourceView.findViewById(R.id.tv_title);
                MaterialTextView tvTar = sourceView.findViewById(R.id.tv_tar);
                MaterialTextView tvPrice = sourceView.findViewById(R.id.tv_price);

                // Shows only the hour and minute of the record time.
                tvTitle.setText(ScreenUtil.formatDate(item.time, "HH:mm") + " 抽了一支烟");
                tvPrice.setText("花费：" + ScreenUtil.formatPrice(item.price) + "元");
                tvTar.setText("焦油量+" + MilligramFormatter.format(item.tar) + "mg");
            }
        };

        binding.rvSmoke.setAdapter(adapter);
        binding.rvSmoke.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 15dp spacing: the first row gets it above and below, every later row only below, so each
        // gap between rows is a single 15dp.
        int offset = ScreenUtil.dp2px(requireContext(), 15f);
        binding.rvSmoke.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, offset, 0, offset);
                } else {
                    outRect.set(0, 0, 0, offset);
                }
            }
        });

        // Must come after the adapter is set, since the result handler calls adapter.setData.
        loadRecords();
    }

    /**
     * Pushes the stored date back into the calendar and reloads; binding must already be set, so
     * this only works after onCreateView.
     */
    public void refresh() {
        binding.dateView.setDate(year, month, day);

        loadRecords();
    }
}
