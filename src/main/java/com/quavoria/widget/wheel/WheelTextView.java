/*
 * A text view with no behaviour beyond AppCompatTextView; the attribute constructor lets layouts
 * inflate it from XML.
 */
package com.quavoria.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A row of a {@link WheelView}. */
public class WheelTextView extends AppCompatTextView {
    public WheelTextView(Context context) {
        super(context);
    }

    public WheelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
