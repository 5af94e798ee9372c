// Stand-in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngine): the host of the Flutter
// pages. No Dart code runs here; the engine holds its messenger (DartExecutor) and the plugins added to it,
// and tells ActivityAware plugins about the Flutter page activity shown.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final Plugins registry = new Plugins();
    private Activity activity;

    public FlutterEngine(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return registry;
    }

    public final class Plugins {
        public void add(FlutterPlugin plugin) {
            plugins.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor));
            if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(binding());
        }
    }

    /** A Flutter page's activity is shown. */
    public void attachToActivity(Activity activity) {
        if (this.activity != null) detachFromActivity();
        this.activity = activity;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(binding());
        }
    }

    public void detachFromActivity() {
        if (activity == null) return;
        activity = null;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
        }
    }

    private ActivityPluginBinding binding() {
        Activity attached = activity;
        return () -> attached;
    }
}
