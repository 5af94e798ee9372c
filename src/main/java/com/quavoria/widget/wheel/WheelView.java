package com.quavoria.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/** The picker wheel of the province, city and status pop-ups. */
public class WheelView extends TosGallery {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
