package com.yangpeiyong.materialdesign.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConfirmDialog of the private com.yangpeiyong material-design library, written from the app's
 * callers: a dialog with a title, a message, an accept and a cancel button; either button closes it and then
 * calls its listener (given the button).
 */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;
    private View.OnClickListener onAccept, onCancel;

    public ConfirmDialog(Context context, String title, String message) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    public void setOnAcceptClickListener(View.OnClickListener listener) {
        onAccept = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancel = listener;
    }

    public void show() {
        AlertDialog dialog = builder
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (onAccept != null) onAccept.onClick(v);
            });
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) onCancel.onClick(v);
            });
        });
        dialog.show();
    }
}
