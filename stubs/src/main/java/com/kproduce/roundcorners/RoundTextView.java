package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for RoundTextView of the round-corners library (com.kproduce.roundcorners), written from the app's callers:
 * a text view with rounded corners and an optional stroke (XML attributes in {@link RoundHelper}); the app sets
 * the stroke colour.
 */
public class RoundTextView extends androidx.appcompat.widget.AppCompatTextView {
    private final RoundHelper helper;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundHelper(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, count);
    }

    public int getStrokeColor() {
        return helper.getStrokeColor();
    }

    public void setStrokeColor(int color) {
        helper.setStrokeColor(color);
    }
}
