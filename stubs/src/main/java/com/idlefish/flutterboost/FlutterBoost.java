// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost): the router between native screens and
// Flutter pages. It keeps track of the activity on top, carries events both ways over the engine's messenger
// (channel "flutter_boost_event": method = event name, arguments = its map), and has no Flutter pages to
// open: open() logs the page asked for.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    static final String EVENT_CHANNEL = "flutter_boost_event";

    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private FlutterEngine engine;
    private MethodChannel eventChannel;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public interface EventListener {
        void onEvent(String key, Map<String, Object> args);
    }

    public void setup(Application application, FlutterEngine engine) {
        this.engine = engine;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        eventChannel = new MethodChannel(engine.getBinaryMessenger(), EVENT_CHANNEL);
        eventChannel.setMethodCallHandler((call, result) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> args = (Map<String, Object>) call.arguments;
            List<EventListener> forKey;
            synchronized (listeners) {
                forKey = listeners.get(call.method);
            }
            if (forKey != null) {
                for (EventListener listener : forKey) listener.onEvent(call.method, args);
            }
            result.success(null);
        });
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** The activity last resumed (or, before any resumes, last created) that is not destroyed yet. */
    public Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        if (eventChannel == null) {
            Log.d("FlutterBoost", "not set up; event " + key + " dropped");
            return;
        }
        eventChannel.invokeMethod(key, args);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        synchronized (listeners) {
            listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
        }
        return () -> {
            synchronized (listeners) {
                List<EventListener> forKey = listeners.get(key);
                if (forKey != null) forKey.remove(listener);
            }
        };
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.i("FlutterBoost", "No Flutter pages here; page " + options.pageName() + " not shown, arguments "
                + options.arguments());
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private void toTop(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
