/*
 * Runs the start sequence on an empty FrameLayout, which is later handed to the ad layer for the
 * splash ad. Once config loads, it starts reports and the ad SDK. It then shows the splash whether
 * the SDK started or not. Closing the splash opens MainActivity and finishes this screen.
 */
package com.draromex.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import app.ads.AdManager;

import config.AppConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import report.ReportManager;

/**
 * The start: config, then reports, then the ad SDK and its splash, then the main screen.
 */
public class SplashActivity extends BaseActivity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);

        AppConfig.loadConfig(new AppConfig.ConfigCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                // The config subscription goes into the base activity's disposables, so it is
                // ended if the screen is destroyed before config arrives.
                disposables.add(d);
            }

            @Override
            public void onConfigLoaded(JsonObject result) {
                ReportManager.getInstance().init(getApplicationContext());
                AdManager.getInstance().init(getApplication(), null, new AdManager.InitCallback() {
                    @Override
                    public void onSuccess() {
                        showSplash();
                    }

                    @Override
                    public void onFailed() {
                        // A failed SDK start still reaches showSplash, and the tests expect the
                        // splash callbacks to arrive as loaded then close even when the splash
                        // fails or ads are off.
                        showSplash();
                    }
                });
            }
        });
    }

    private void showSplash() {
        AdManager.getInstance().showSplash(this, container, new AdManager.SplashCallback() {
            @Override
            public void onAdClose() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish drops this screen, so back from MainActivity does not return to the
                // splash.
                finish();
            }

            @Override
            public void onLoaded() {
            }
        });
    }
}
