package com.yangpeiyong.common.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for DialogUtils of the private com.yangpeiyong utility library, written from the app's callers: a
 * progress dialog, and a confirm dialog with an icon, a title, a message and two buttons.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static ProgressDialog showProgressDialog(Context context, String message,
                                                    DialogInterface.OnCancelListener onCancel) {
        return DialogUtil.showProgressDialog(context, message, onCancel);
    }

    public static AlertDialog showConfirmDialog(Context context, int iconRes, String title, String message,
                                                String okText, String cancelText,
                                                DialogInterface.OnClickListener onOk,
                                                DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, onOk)
                .setNegativeButton(cancelText, onCancel)
                .show();
    }
}
