/*
 * Edits the smoking plan: the form is pre-filled from PlanStore, the per-cigarette price is kept
 * as the pack price divided by 20 while typing, and on commit all five values are checked, written
 * back to PlanStore, and the screen closes with RESULT_OK. If any field fails its check, a toast
 * is shown and nothing is written.
 */
package com.draromex.education.activity.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.beldetec.jieyandaka.databinding.PlanActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import plan.MilligramFormatter;
import plan.PlanStore;

import util.ScreenUtil;

public class PlanActivity extends BaseActivity {
    private PlanActivityBinding binding;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Each numeric field falls back to 0 when parsing fails, so empty or non-numeric input is
     * rejected by the same zero check as an entered 0.
     */
    private void saveSettings(View view) {
        String countStr = binding.etCount.getText().toString();
        int todayMax = 0;
        try {
            todayMax = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (todayMax == 0) {
            showToast("请输入小于100的数字！");
            return;
        }
        String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入香烟名称！");
            return;
        }
        String priceStr = binding.etPrice.getText().toString();
        float price = 0;
        try {
            price = Float.parseFloat(priceStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (price == 0) {
            showToast("请输入香烟价格！");
            return;
        }
        float averagePrice = 0;
        try {
            averagePrice = Float.parseFloat(binding.etUnitPrice.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (averagePrice == 0) {
            showToast("请输入单只香烟价格！");
            return;
        }
        float everyTar = 0;
        try {
            everyTar = Float.parseFloat(binding.etTar.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (everyTar == 0) {
            showToast("请输入焦油含量！");
            return;
        }

        // Reached only after every field has passed its check, so a partly valid form never
        // changes the stored plan.
        PlanStore.setDailyLimit(todayMax);
        PlanStore.setCigaretteName(name);
        PlanStore.setPrice(price);
        PlanStore.setUnitPrice(averagePrice);
        PlanStore.setTar(everyTar);

        showToast("保存成功！");

        // RESULT_OK tells the caller the plan was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.etCount.setText(PlanStore.getDailyLimit() + "");
        binding.etName.setText("" + PlanStore.getCigaretteName());
        // These prefills run before the price watcher is added, so the stored unit price is shown
        // as saved instead of being recomputed from the price.
        binding.etPrice.setText(ScreenUtil.formatPrice(PlanStore.getPrice()));
        binding.etUnitPrice.setText(ScreenUtil.formatPrice(PlanStore.getUnitPrice()));
        binding.etTar.setText(MilligramFormatter.format(PlanStore.getTar()));

        // Each edit of the pack price rewrites the unit price as price / 20; for example 25 gives
        // 1.25, and unparsable text gives 0.
        binding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float price = 0;
                try {
                    price = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                float averagePrice = price / 20;
                binding.etUnitPrice.setText(MilligramFormatter.format(averagePrice));
            }
        });

        binding.btnCommit.setOnClickListener(this::saveSettings);
    }
}
