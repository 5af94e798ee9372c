package com.yangpeiyong.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for DialogUtil of the private com.yangpeiyong utility library, written from the app's callers: shows a
 * spinning progress dialog with a message.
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
}
