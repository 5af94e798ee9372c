package com.kproduce.roundcorners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the round-corners library (com.kproduce.roundcorners), written from the app's callers: the shared
 * part of its five views. Clips a view to rounded corners and draws an optional stroke along the edge. Read from
 * XML: rRadius (all corners), rTopLeftRadius, rTopRightRadius, rBottomLeftRadius, rBottomRightRadius,
 * rStrokeWidth, rStrokeColor (see res/values/attrs_roundcorners.xml).
 */
final class RoundHelper {
    private final View view;
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private int strokeColor;

    RoundHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        int[] styleable = attrIds(context);
        float radius = 0f;
        float[] corners = {-1f, -1f, -1f, -1f};
        if (attrs != null && styleable[0] != 0) {
            // obtainStyledAttributes needs the ids in ascending order; keep each one's place.
            int[] sorted = styleable.clone();
            java.util.Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            radius = a.getDimension(indexOf(sorted, styleable[0]), 0f);
            for (int i = 0; i < 4; i++) {
                corners[i] = a.getDimension(indexOf(sorted, styleable[i + 1]), -1f);
            }
            strokeWidth = a.getDimension(indexOf(sorted, styleable[5]), 0f);
            strokeColor = a.getColor(indexOf(sorted, styleable[6]), 0);
            a.recycle();
        }
        for (int i = 0; i < 4; i++) {
            float r = corners[i] >= 0 ? corners[i] : radius;
            radii[2 * i] = r;
            radii[2 * i + 1] = r;
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        view.setWillNotDraw(false);
    }

    private static final String[] ATTR_NAMES = {"rRadius", "rTopLeftRadius", "rTopRightRadius", "rBottomRightRadius",
            "rBottomLeftRadius", "rStrokeWidth", "rStrokeColor"};
    private static int[] attrIds;

    /** The ids of the attributes above; they are looked up by name, as this module has no R class of its own. */
    private static synchronized int[] attrIds(Context context) {
        if (attrIds == null) {
            int[] ids = new int[ATTR_NAMES.length];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            }
            attrIds = ids;
        }
        return attrIds;
    }

    private static int indexOf(int[] ids, int id) {
        return java.util.Arrays.binarySearch(ids, id);
    }

    void onSizeChanged(int w, int h) {
        path.reset();
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    /** Starts clipping; the caller draws the view, then calls {@link #afterDraw}. */
    int beforeDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(path);
        return count;
    }

    void afterDraw(Canvas canvas, int count) {
        canvas.restoreToCount(count);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth * 2); // half of it falls outside the clip
            strokePaint.setColor(strokeColor);
            int c = canvas.save();
            canvas.clipPath(path);
            canvas.drawPath(path, strokePaint);
            canvas.restoreToCount(c);
        }
    }

    int getStrokeColor() {
        return strokeColor;
    }

    void setStrokeColor(int color) {
        strokeColor = color;
        view.invalidate();
    }
}
