// Stand-in for FlutterBoost (com.idlefish.flutterboost.ListenerRemover): removes the event listener it was
// returned for.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
