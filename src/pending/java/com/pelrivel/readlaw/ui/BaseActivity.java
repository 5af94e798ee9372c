package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Base of the older screens. Each screen's onEvent* handlers receive EventBus events while it
 * exists; a screen that registers itself keeps doing so.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Context mContext;
    protected Context activityContext;
    protected Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        activityContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hasEventHandlers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean hasEventHandlers() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
