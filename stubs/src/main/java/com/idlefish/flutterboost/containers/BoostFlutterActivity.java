// Stand-in for FlutterBoost (com.idlefish.flutterboost.containers.BoostFlutterActivity): the activity that
// holds a Flutter page, named by the "url" extra. No Flutter renderer runs here, so it shows nothing; while
// it lives, the engine's ActivityAware plugins are attached to it.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;

public class BoostFlutterActivity extends Activity {
    public static final String EXTRA_URL = "url";

    /** Makes the intents that open a page in an activity class of a new engine. */
    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }
    }

    public String getContainerUrl() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        return url == null ? "" : url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) engine.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) engine.detachFromActivity();
        super.onDestroy();
    }
}
