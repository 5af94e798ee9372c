package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for RoundImageView of the round-corners library (com.kproduce.roundcorners), written from the app's callers:
 * an image view with rounded corners and an optional stroke (XML attributes in {@link RoundHelper}); the app sets
 * the stroke colour.
 */
public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    private final RoundHelper helper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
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
