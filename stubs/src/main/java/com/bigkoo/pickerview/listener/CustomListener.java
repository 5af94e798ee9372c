package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for CustomListener of the picker library (com.bigkoo.pickerview), written from the app's callers: given
 * the picker's custom layout once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
