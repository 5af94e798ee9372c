/*
 * Scrolls a list of text lines upward by a step counter. Each runPer call adds one step, and
 * STEPS_PER_LINE steps move the text by one line height. Every draw computes the offset and the
 * highlighted line from the counter. runPer only changes the counter, so the new position shows on
 * the next draw.
 */
package com.pelrivel.readlaw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of text that scroll upwards, one step per runPer() call, with the line nearest the middle
 * highlighted; after the last line it starts over.
 */
public class LyricView extends View {
    private static final int STEPS_PER_LINE = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<String> lines = new ArrayList<>();
    private int step;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        currentPaint.set(paint);
        currentPaint.setColor(Color.WHITE);
        // Each line takes twice the text size vertically.
        lineHeight = textSize * 2;
    }

    public void setLrc(List<String> lines) {
        // Null becomes an empty list. A non-null list is kept as given rather than copied.
        this.lines = lines == null ? new ArrayList<String>() : lines;
        // Resets the counter so the first line starts at the middle again.
        step = 0;
        invalidate();
    }

    /** Moves the text one step up. */
    public void runPer() {
        if (!lines.isEmpty()) {
            // For example, with 3 lines the counter runs from 0 to 29, then wraps back to 0,
            // jumping back to the first line.
            step = (step + 1) % (lines.size() * STEPS_PER_LINE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, with a line height of 64 and a step of 15, the offset is 96 and the
        // highlighted line is 1. That line's baseline is at the middle minus 32.
        float offset = step * lineHeight / STEPS_PER_LINE;
        int current = step / STEPS_PER_LINE;
        for (int i = 0; i < lines.size(); i++) {
            float y = getHeight() / 2f + i * lineHeight - offset;
            // Lines more than one line height outside the view are not drawn.
            if (y > -lineHeight && y < getHeight() + lineHeight) {
                canvas.drawText(lines.get(i), getWidth() / 2f, y, i == current ? currentPaint : paint);
            }
        }
    }
}
