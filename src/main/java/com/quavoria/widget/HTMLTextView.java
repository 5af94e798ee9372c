package com.quavoria.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A TextView whose text from the layout is read as HTML, so a hint such as the voice-code link can
 * carry links and colours.
 */
public class HTMLTextView extends AppCompatTextView {

    public HTMLTextView(Context context) {
        this(context, null);
    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(HtmlCompat.fromHtml(getText().toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
