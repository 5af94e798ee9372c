// Stand-in for the Flutter embedding (io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding):
// the activity an ActivityAware plugin is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
