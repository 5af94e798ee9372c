package com.pelrivel.readlaw.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ErrorInfo;

/**
 * How the older screens read an ApiClient result: a failure is an Exception (the request did not
 * get through) or an ErrorInfo (the server refused it, with its message).
 */
final class ApiResults {
    private ApiResults() {
    }

    static boolean failed(Object result) {
        return result instanceof Exception || result instanceof ErrorInfo;
    }

    /** Tells the user why a request failed: the server's message, else the network error. */
    static void showFailure(Context context, Object result) {
        String message = result instanceof ErrorInfo ? ((ErrorInfo) result).error : null;
        if (message == null || message.length() == 0) {
            message = context.getString(R.string.error_network_timeout);
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
