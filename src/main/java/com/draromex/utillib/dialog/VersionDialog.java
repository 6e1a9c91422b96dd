/*
 * Builds a new, non-cancelable AlertDialog with the given text on each show. Back and outside taps
 * do not close it, so it ends through one of its two buttons, each of which calls its own
 * callback.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells of a new version and asks whether to update.
 */
public class VersionDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public VersionDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String text) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }
}
