// Stand-in for FlutterBoost (com.idlefish.flutterboost.containers.BoostFlutterActivity): the activity that
// holds a Flutter page, named by the "url" extra, with its arguments in the "params" extra. No Flutter
// renderer runs here, so it shows nothing; while it lives, the engine's ActivityAware plugins are attached
// to it.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity extends Activity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_PARAMS = "params";

    /** Makes the intent that opens a page in an activity class. */
    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;
        private String url = "";
        private Map<String, Object> params = new HashMap<>();

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, new HashMap<>(params));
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
