package com.pelrivel.readlaw.callback;

/**
 * A list row hands an action on one of its entities back to its screen.
 */
public interface ActionCallback {
    void onCallback(int action, Object entity);
}
