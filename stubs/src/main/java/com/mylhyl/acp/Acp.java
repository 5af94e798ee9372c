package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Acp of the Acp permission library (com.mylhyl.acp), written from the app's callers: answers a
 * permission request from the permissions the app holds now (on Robolectric, its shadow permission state)
 * without prompting. All held: onGranted. Otherwise the rationale message (if any) is shown and onDenied gets
 * the missing ones.
 */
public class Acp {
    private static Acp instance;
    private final Context context;

    private Acp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) instance = new Acp(context);
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            if (options.rationalMessage != null) Toast.makeText(context, options.rationalMessage, Toast.LENGTH_LONG).show();
            listener.onDenied(denied);
        }
    }
}
