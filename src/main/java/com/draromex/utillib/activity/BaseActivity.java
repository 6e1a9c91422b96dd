/*
 * Gives subclasses a toast helper, toolbar setup and a CompositeDisposable for their
 * subscriptions. It also keeps one lazily built, non-cancelable loading dialog that is reused
 * across shows. onDestroy dismisses the dialog and disposes all subscriptions.
 */
package com.draromex.utillib.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Toast, one loading dialog, the toolbar and the subscriptions that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private AlertDialog loading;

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loading == null) {
            // Built once and kept. Later calls show the same dialog, and updateLoading changes
            // only a dialog that already exists.
            loading = new AlertDialog.Builder(this).setMessage("加载中…").setCancelable(false).create();
        }
        loading.show();
    }

    public void updateLoading(String text) {
        if (loading != null) {
            loading.setMessage(text);
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        // After dispose, any disposable still added is disposed at once.
        dismissLoading();
        disposables.dispose();
        super.onDestroy();
    }
}
