/*
 * Builds a new AlertDialog on every show, so one instance can be shown again and again. Cancel,
 * back and outside taps close it without calling the callback.
 */
package com.draromex.education.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks to confirm one cigarette; confirming runs the callback.
 */
public class ChouDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public ChouDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        // onConfirm runs from the click on the positive button; the null listener on the negative
        // button only dismisses.
        new AlertDialog.Builder(context)
                .setMessage("确定要记录抽了一支烟吗？")
                .setPositiveButton("确定", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
