/*
 * URL span that keeps the standard link drawing but turns the underline off.
 */
package com.pelrivel.readlaw.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Must come after super, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
