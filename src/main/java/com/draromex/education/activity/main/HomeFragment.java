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

import b1.h_2;
import b1.j_2;

import db.Record;
import db.AppDatabase;

import com.beldetec.jieyandaka.databinding.MainHomeFragmentBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.PlanActivity;
import com.draromex.education.dialog.ChouDialog;
import com.draromex.utillib.activity.BaseFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import util.ScreenUtil;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment {

    private MainHomeFragmentBinding binding;
    private final ActivityResultLauncher planLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, PlanActivity.class);
        }

        @Override
        public Void parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                binding.tvName.setText(PlanStore.getName());
                refreshData();
            }
            return null;
        }
    }, result -> {

    });
    private ChouDialog chouDialog;
    private long startTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        stopTimer();
        super.onDestroyView();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivSetting.setOnClickListener(v -> onSettingClick(v));

        if (TextUtils.isEmpty(PlanStore.getName())) {
            binding.tvName.setText("待填写");
        } else {
            binding.tvName.setText(PlanStore.getName());
        }
        binding.layout5.setOnClickListener(v -> onPlanClick(v));

        chouDialog = new ChouDialog(requireContext(), () -> recordChou());

        int thickness = ScreenUtil.dp2px(requireContext(), 15);
        binding.progressIndicator.setTrackThickness(thickness);
        binding.progressIndicator.setMax(PlanStore.getDailyLimit());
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
        stopTimer();
        timerDisposable = h_2.m(0, 1, TimeUnit.SECONDS)
                .x(g1.a_2.c())
                .q(a1.b_2.e())
                .u(aLong -> showElapsedTime((Long) aLong));
    }

    private void stopTimer() {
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
        h_2.o(1)
                .p(integer -> queryToday((Integer) integer))
                .x(g1.a_2.b())
                .q(a1.b_2.e())
                .a(new j_2() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.c(d);
                    }

                    public void onSuccess(@NonNull List<Record> list) {
                        binding.tvTodayCount.setText(list.size() + "/" + PlanStore.getDailyLimit());

                        if (list.size() > PlanStore.getDailyLimit()) {
                            binding.tvTodayCount.setTextColor(Color.parseColor("#B73939"));
                            binding.progressIndicator.setIndicatorColor(Color.parseColor("#B73939"));
                            binding.tvProgress.setTextColor(Color.parseColor("#B73939"));
                            binding.tv2.setTextColor(Color.parseColor("#B73939"));
                        } else {
                            binding.tvTodayCount.setTextColor(Color.parseColor("#333333"));
                            binding.progressIndicator.setIndicatorColor(Color.parseColor("#3ABA5B"));
                            binding.tvProgress.setTextColor(Color.parseColor("#3ABA5B"));
                            binding.tv2.setTextColor(Color.parseColor("#3ABA5B"));
                        }
                        float process = (float) list.size() / (float) PlanStore.getDailyLimit() * 100;
                        if (process > 100) {
                            process = 100;
                        }
                        binding.tvProgress.setText((int) (process) + "%");
                        binding.progressIndicator.setProgress(list.size());

                        float todayPrice = 0;
                        float todayTar = 0;
                        for (int i = 0; i < list.size(); i++) {
                            Record item = list.get(i);
                            todayPrice += item.price;
                            todayTar += item.milligram;
                        }
                        binding.tvTodayPrice.setText(ScreenUtil.formatPrice(todayPrice));
                        binding.tvTodayTar.setText(MilligramFormatter.format(todayTar));

                        ((MainActivity) requireActivity()).refreshMine();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        onSuccess((List<Record>) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // 获取最后一次记录的时间戳
        h_2.o(1)
                .p(integer -> queryLatest((Integer) integer))
                .x(g1.a_2.b())
                .q(a1.b_2.e())
                .a(new j_2() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.c(d);

                        binding.tvHours.setText("0");
                        binding.tvMinutes.setText("0");
                        binding.tvSeconds.setText("0");
                    }

                    public void onSuccess(@NonNull Record item) {
                        startTime = item.timestamp;

                        startTimer();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((Record) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private static Record queryLatest(Integer integer) {
        return AppDatabase.getInstance().getDatabase().getRecordDao().getLatest();
    }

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
                .getRecordDao()
                .query(startTime, endTime);
    }

    private void onSettingClick(View view) {
        AdManager.getInstance().pause();
        SettingActivity.start(requireContext());
    }

    private void onPlanClick(View view) {
        AdManager.getInstance().pause();
        planLauncher.launch(null);
    }

    private void recordChou() {
        Record record = new Record();
        record.timestamp = Calendar.getInstance().getTimeInMillis();
        record.price = PlanStore.getPrice();
        record.milligram = PlanStore.getMilligram();
        AppDatabase.getInstance()
                .getDatabase()
                .getRecordDao()
                .insert(new Record[]{record});

        refreshData();
    }

    private void onChouClick(View view) {
        if (TextUtils.isEmpty(PlanStore.getName())) {
            AdManager.getInstance().pause();
            planLauncher.launch(null);
        } else {
            chouDialog.show();
        }
    }

}
