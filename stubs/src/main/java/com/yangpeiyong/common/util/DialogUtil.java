package com.yangpeiyong.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stand-in for DialogUtil of the private com.yangpeiyong utility library, written from the app's callers: shows a
 * spinning progress dialog with a message, and an alert with an icon, a title, a message and two buttons.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** Shows it at once; cancelable by back, which calls onCancel (if given). */
    public static ProgressDialog showProgressDialog(Context context, String message,
                                                    DialogInterface.OnCancelListener onCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(onCancel);
        dialog.show();
        return dialog;
    }

    /** Shows a material alert; each button calls its callback (which closes the dialog if it wants to). */
    public static MaterialDialog showAlertDialog(Context context, int iconRes, String title, String message,
                                                 String positiveText, String negativeText,
                                                 MaterialDialog.SingleButtonCallback onPositive,
                                                 MaterialDialog.SingleButtonCallback onNegative) {
        return new MaterialDialog.Builder(context)
                .iconRes(iconRes)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .autoDismiss(false)
                .show();
    }
}
