/*
 * Chooses this Flutter Boost activity's window transition animations by its container URL: the
 * "WSMixedDialogPage" container has no animation, while any other slides in when created and
 * slides out when paused.
 */
package com.quavoria.flutter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.pelrivel.readlaw.R;

public class WSFlutterBaseActivity extends BoostFlutterActivity {

    /**
     * Launch intents built here start this subclass, with a new Flutter engine.
     */
    public static BoostFlutterActivity.NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(WSFlutterBaseActivity.class);
    }

    @Override
    public void finish() {
       super.finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assumes a non-null container URL, since equals is called on it.
        if(getContainerUrl().equals("WSMixedDialogPage")){
            overridePendingTransition(0,0);
        }else {
            overridePendingTransition(R.anim.push_left_in, R.anim.keep);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Runs on every pause, not only when finishing, so the exit animation is also set when
        // another screen covers this one.
        if(getContainerUrl().equals("WSMixedDialogPage")){
            overridePendingTransition(0,0);
        }else {
            overridePendingTransition(R.anim.keep, R.anim.push_right_out);
        }
        super.onPause();
    }
}
