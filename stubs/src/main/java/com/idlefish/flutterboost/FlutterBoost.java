// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost): the router between native screens and
// Flutter pages. It makes the engine, keeps track of the activity on top, hands page openings to the app's
// delegate (a Flutter page opens in the app's container activity, which shows nothing here: no Flutter
// renderer runs), and carries events both ways over the engine's messenger. Channels, each call's method
// being the name and its arguments a map: "flutter_boost_event" (events), "flutter_boost_navigation"
// (pushNativeRoute / pushFlutterRoute asked by the Dart side, arguments pageName and arguments).
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private FlutterBoostDelegate delegate;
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

    /** Runs once the engine is made, to add the app's plugins. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        eventChannel = new MethodChannel(engine.getDartExecutor(), "flutter_boost_event");
        eventChannel.setMethodCallHandler((call, result) -> {
            List<EventListener> forKey;
            synchronized (listeners) {
                forKey = listeners.get(call.method);
            }
            if (forKey != null) {
                for (EventListener listener : forKey) listener.onEvent(call.method, arguments(call.arguments));
            }
            result.success(null);
        });
        new MethodChannel(engine.getDartExecutor(), "flutter_boost_navigation").setMethodCallHandler((call, result) -> {
            Map<String, Object> args = arguments(call.arguments);
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName((String) args.get("pageName"))
                    .arguments(arguments(args.get("arguments")))
                    .build();
            if ("pushNativeRoute".equals(call.method)) delegate.pushNativeRoute(options);
            else if ("pushFlutterRoute".equals(call.method)) delegate.pushFlutterRoute(options);
            else {
                result.notImplemented();
                return;
            }
            result.success(null);
        });
        if (callback != null) callback.onStart(engine);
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

    /** Opens a Flutter page through the app's delegate (nothing opens before setup). */
    public void open(FlutterBoostRouteOptions options) {
        if (delegate != null) delegate.pushFlutterRoute(options);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        if (eventChannel != null) eventChannel.invokeMethod(key, args);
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

    @SuppressWarnings("unchecked")
    private static Map<String, Object> arguments(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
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
