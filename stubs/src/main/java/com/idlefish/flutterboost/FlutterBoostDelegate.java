// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoostDelegate): the app's part of routing: how
// a native page and a Flutter page are opened.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
