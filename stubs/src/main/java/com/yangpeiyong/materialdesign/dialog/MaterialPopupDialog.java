package com.yangpeiyong.materialdesign.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for MaterialPopupDialog of the private com.yangpeiyong material-design library, written from the app's
 * callers: a dialog with a title, a message and OK/cancel buttons, each calling its listener after closing.
 */
public class MaterialPopupDialog {

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegtiveClickListener {
        void onNegtiveClick();
    }

    private final AlertDialog.Builder builder;
    private OnPositiveClickListener onPositive;
    private OnNegtiveClickListener onNegative;

    public MaterialPopupDialog(Context context, String title, String message) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        onPositive = listener;
    }

    public void setOnNegtiveClickListener(OnNegtiveClickListener listener) {
        onNegative = listener;
    }

    public void show() {
        builder.setPositiveButton(android.R.string.ok, (d, w) -> {
            if (onPositive != null) onPositive.onPositiveClick();
        }).setNegativeButton(android.R.string.cancel, (d, w) -> {
            if (onNegative != null) onNegative.onNegtiveClick();
        }).show();
    }
}
