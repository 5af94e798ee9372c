package com.pelrivel.readlaw.callback;

/**
 * A screen hears the result of an action on one of its entities. Screens name it in three ways, so
 * all three forms are here and each does nothing unless overridden.
 */
public interface ActionCallback {
    default void onCallback(int action, Object entity) {
    }

    default void onResult(int resultCode, Object result) {
    }

    default void onTaskResult(int what, Object param) {
    }
}
