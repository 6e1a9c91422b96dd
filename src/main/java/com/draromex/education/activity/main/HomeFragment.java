/*
 * Drives the home screen of a smoking log: today's count against a daily limit as text, percentage
 * and circular indicator, today's total price and tar, and a live clock of the time since the last
 * recorded cigarette. refreshData runs two separate queries on an IO thread, one for today's
 * records and one for the latest record, and updates views on the main thread; the second restarts
 * the one-second timer from that record's time. Recording goes from chouDialog into recordChou,
 * which inserts a Record and calls refreshData again, and an OK result from the plan screen also
 * refreshes. The timer is stopped in onDestroyView so it cannot update views after they are gone.
 */
package com.draromex.education.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdManager;

import plan.PlanStore;
import plan.MilligramFormatter;

import database.Record;
import database.AppDatabase;

import com.beldetec.jieyandaka.databinding.MainHomeFragmentBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.PlanActivity;
import com.draromex.education.dialog.ChouDialog;
import com.draromex.utillib.activity.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import util.ScreenUtil;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment {

    private MainHomeFragmentBinding binding;
    /**
     * The contract only builds an Intent for PlanActivity; the view updates happen in parseResult
     * when the result comes back, so the result callback below has nothing left to do. Any result
     * other than RESULT_OK leaves the screen as it was.
     */
    private final ActivityResultLauncher planLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, PlanActivity.class);
        }

        @Override
        public Void parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                binding.tvName.setText(PlanStore.getCigaretteName());
                refreshData();
            }
            return null;
        }
    }, result -> {

    });
    /**
     * Created only once the view exists, because it needs the context; it is given recordChou as
     * its callback.
     */
    private ChouDialog chouDialog;
    /**
     * Time of the latest record as read from the database; showElapsedTime subtracts it from the
     * current clock on every tick.
     */
    private long startTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer before the view is torn down keeps the ticking subscription from
        // writing into views that are gone.
        stopTimer();
        super.onDestroyView();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivSetting.setOnClickListener(v -> onSettingClick(v));

        // An empty cigarette name means no plan is set yet, so a placeholder is shown; onChouClick
        // uses the same test to open the plan screen instead of the dialog.
        if (TextUtils.isEmpty(PlanStore.getCigaretteName())) {
            binding.tvName.setText("待填写");
        } else {
            binding.tvName.setText(PlanStore.getCigaretteName());
        }
        binding.layout5.setOnClickListener(v -> onPlanClick(v));

        chouDialog = new ChouDialog(requireContext(), () -> recordChou());

        int thickness = ScreenUtil.dp2px(requireContext(), 15);
        binding.cpi.setTrackThickness(thickness);
        // The max is set here from the stored limit and again on every refresh, so a limit changed
        // on the plan screen is picked up.
        binding.cpi.setMax(PlanStore.getDailyLimit());
        binding.btnCommit.setOnClickListener(v -> onChouClick(v));

        refreshData();
    }

    // region 距上次抽烟计时
    private Disposable timerDisposable;

    @SuppressLint("SetTextI18n")
    private void showElapsedTime(Long aLong) {
        long now = Calendar.getInstance().getTimeInMillis();
        long elapsedMillis = now - startTime;
        long hours = elapsedMillis / 1000 / 60 / 60;
        long minutes = (elapsedMillis - (hours * 1000 * 60 * 60)) / 1000 / 60;
        long seconds = (elapsedMillis - (hours * 1000 * 60 * 60) - (minutes * 1000 * 60)) / 1000;
        String strHours = hours + "";
        String strMinutes = minutes + "";
        String strSeconds = seconds + "";
        binding.tvHours.setText(strHours);
        binding.tvMinutes.setText(strMinutes);
        binding.tvSeconds.setText(strSeconds);
    }

    private void startTimer() {
        // Any running timer is disposed first so repeated refreshes never stack several tickers;
        // interval with an initial delay of 0 fires at once, so the display updates without
        // waiting a second.
        stopTimer();
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showElapsedTime(aLong));
    }

    private void stopTimer() {
        // When no timer is running this only clears the field, so onDestroyView and startTimer can
        // call it at any time.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }
        timerDisposable = null;
    }
    // endregion

    @SuppressLint("AutoDispose")
    private void refreshData() {
        // 获取今天记录
        Observable.just(1)
                .map(integer -> queryToday(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Record>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    // Forwarded from onNext. The count shows as records/limit and turns red only
                    // when strictly over the limit, so reaching the limit exactly still shows
                    // green.
                    public void onSuccess(@NonNull List<Record> list) {
                        binding.tvTodayCount.setText(list.size() + "/" + PlanStore.getDailyLimit());

                        if (list.size() > PlanStore.getDailyLimit()) {
                            binding.tvTodayCount.setTextColor(Color.parseColor("#B73939"));
                            binding.cpi.setIndicatorColor(Color.parseColor("#B73939"));
                            binding.tvProgress.setTextColor(Color.parseColor("#B73939"));
                            binding.tv2.setTextColor(Color.parseColor("#B73939"));
                        } else {
                            binding.tvTodayCount.setTextColor(Color.parseColor("#333333"));
                            binding.cpi.setIndicatorColor(Color.parseColor("#3ABA5B"));
                            binding.tvProgress.setTextColor(Color.parseColor("#3ABA5B"));
                            binding.tv2.setTextColor(Color.parseColor("#3ABA5B"));
                        }
                        // The percentage is capped at 100 for the label, while the indicator gets
                        // the raw count against the limit as max. For example 12 records with a
                        // limit of 10 give 120, shown as 100%, with the text red.
                        float progress = (float) list.size() / (float) PlanStore.getDailyLimit() * 100;
                        if (progress > 100) {
                            progress = 100;
                        }
                        binding.tvProgress.setText((int) (progress) + "%");
                        binding.cpi.setMax(PlanStore.getDailyLimit());
                        binding.cpi.setProgress(list.size());

                        float todayPrice = 0;
                        float todayTar = 0;
                        // Each record carries the price and tar stored when it was recorded, so
                        // today's totals do not change if the plan's unit price or tar changes
                        // later.
                        for (int i = 0; i < list.size(); i++) {
                            Record item = list.get(i);
                            todayPrice += item.price;
                            todayTar += item.tar;
                        }
                        binding.tvTodayPrice.setText(ScreenUtil.formatPrice(todayPrice));
                        binding.tvTodayTar.setText(MilligramFormatter.format(todayTar));

                        ((MainActivity) requireActivity()).refreshMine();
                    }

                    @Override
                    public void onNext(List<Record> o) {
                        onSuccess(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the today query surface as a toast with the exception
                        // message.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // 获取最后一次记录的时间戳
        Observable.just(1)
                .map(integer -> queryLatest(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Record>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The clock shows zeros from the moment the query is subscribed until a
                        // timer started from a latest record overwrites them; the error callback
                        // does nothing, so a failed query starts no timer.
                        disposables.add(d);

                        binding.tvHours.setText("0");
                        binding.tvMinutes.setText("0");
                        binding.tvSeconds.setText("0");
                    }

                    public void onSuccess(@NonNull Record item) {
                        // startTime must be set before startTimer, because the first tick fires
                        // immediately and reads it.
                        startTime = item.time;

                        startTimer();
                    }

                    @Override
                    public void onNext(Record o) {
                        onSuccess(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * The Integer argument only carries the value from Observable.just through map, here and in
     * queryToday; neither query uses it.
     */
    private static Record queryLatest(Integer integer) {
        return AppDatabase.getInstance().getDatabase().recordDao().getLatest();
    }

    /**
     * Today runs from local midnight to the next midnight; setting DAY_OF_MONTH to day + 1 relies
     * on the lenient Calendar rolling over month ends, so the 31st becomes the 1st of the next
     * month. Both bounds go to query as computed.
     */
    private static List<Record> queryToday(Integer integer) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        long endTime = calendar.getTimeInMillis();

        return AppDatabase.getInstance()
                .getDatabase()
                .recordDao()
                .query(startTime, endTime);
    }

    private void onSettingClick(View view) {
        // Ads are paused before leaving for another screen, here and in the other navigation
        // handlers of this class.
        AdManager.getInstance().pause();
        SettingActivity.start(requireContext());
    }

    private void onPlanClick(View view) {
        AdManager.getInstance().pause();
        planLauncher.launch(null);
    }

    /**
     * The record takes the current time and the plan's current unit price and tar; it is inserted
     * before refreshData runs, so the refreshed count and timer include it.
     */
    private void recordChou() {
        Record record = new Record();
        record.time = Calendar.getInstance().getTimeInMillis();
        record.price = PlanStore.getUnitPrice();
        record.tar = PlanStore.getTar();
        AppDatabase.getInstance()
                .getDatabase()
                .recordDao()
                .insert(new Record[]{record});

        refreshData();
    }

    private void onChouClick(View view) {
        // The dialog is shown only once a cigarette name is set; until then the plan screen opens
        // instead.
        if (TextUtils.isEmpty(PlanStore.getCigaretteName())) {
            AdManager.getInstance().pause();
            planLauncher.launch(null);
        } else {
            chouDialog.show();
        }
    }

}
