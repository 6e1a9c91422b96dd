/*
 * Shows the installed version name and the company, QQ and ICP values from AppConfig, under a
 * toolbar whose arrow goes back. Every value is read once in onCreate, so the screen reflects
 * AppConfig as it stood when the screen opened.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.jieyandaka.R;
import com.draromex.utillib.activity.BaseActivity;

import config.AppConfig;

/**
 * Shows the app's version and the company, QQ and ICP that config loads.
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the navigation listener is attached, and its
        // arrow then acts like the back key.
        initToolbar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Stays empty if the package lookup fails, so the label then shows no version instead of
        // the screen failing.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本：" + version);
        ((TextView) findViewById(R.id.tv_company)).setText("公司：" + AppConfig.company);
        ((TextView) findViewById(R.id.tv_qq)).setText("QQ：" + AppConfig.qq);
        ((TextView) findViewById(R.id.tv_icp)).setText("备案号：" + AppConfig.icp);
    }
}
