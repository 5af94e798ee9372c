package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for OnOptionsSelectListener of the picker library (com.bigkoo.pickerview), written from the app's
 * callers: told the chosen index of each column (0 for a column that is not there).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
