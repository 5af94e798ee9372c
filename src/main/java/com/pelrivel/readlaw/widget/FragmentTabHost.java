package com.pelrivel.readlaw.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's bottom tabs (layout activity_main, MainActivity): AndroidX's fragment tab host under the
 * name the layout and MainBinding use. setup(context, manager, R.id.content) shows each tab's fragment in the
 * activity's content frame.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

  public FragmentTabHost(Context context) {
    super(context);
  }

  public FragmentTabHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
