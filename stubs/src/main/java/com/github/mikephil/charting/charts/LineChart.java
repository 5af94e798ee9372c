package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for LineChart of the chart library (com.github.mikephil.charting), written from the app's callers: draws
 * one data set as a line (straight or smoothed) with point circles, value labels, an optional fill under it and
 * the x axis labels; it can animate in along x and y. Touch does nothing here (the app switches it off).
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    /**
     * The y axes are never drawn, and only the left one's minimum feeds onDraw, whereas the
     * library draws both axes with their labels and grid lines.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    /**
     * The description and legend are held but never drawn, whereas the library draws both while
     * they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean drawGridBackground = true, drawBorders, touchEnabled = true, dragEnabled = true;
    private float phaseX = 1f, phaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Reveals the line from left to right over the given milliseconds. */
    public void animateX(int durationMillis) {
        animatePhase(durationMillis, true);
    }

    /** Grows the line from the bottom over the given milliseconds. */
    public void animateY(int durationMillis) {
        animatePhase(durationMillis, false);
    }

    private void animatePhase(int durationMillis, boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (alongX) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Touch only reaches View's own handling, with no drag, pinch zoom or highlighting as in the
     * library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && dragEnabled && super.onTouchEvent(event);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(16), right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + dp(20), bottom = getHeight() - getPaddingBottom() - dp(20);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // Only one data set is drawn, whereas the library's LineData can hold and draw several.
        LineDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.entries.isEmpty() || right <= left || bottom <= top) return;
        List<Entry> entries = set.entries;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, x(e));
            maxX = Math.max(maxX, x(e));
            minY = Math.min(minY, y(e));
            maxY = Math.max(maxY, y(e));
        }
        if (axisLeft.axisMinimum != null) minY = Math.min(minY, axisLeft.axisMinimum);
        if (maxY <= minY) maxY = minY + 1;
        if (maxX <= minX) maxX = minX + 1;
        float[] px = new float[entries.size()], py = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            px[i] = left + (x(entries.get(i)) - minX) / (maxX - minX) * (right - left);
            py[i] = bottom - (y(entries.get(i)) - minY) * phaseY / (maxY - minY) * (bottom - top);
        }
        int count = Math.max(1, Math.round(entries.size() * phaseX));

        if (xAxis.isEnabled() && xAxis.drawGridLines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(0xFFDDDDDD);
            for (float v = minX; v <= maxX; v += Math.max(xAxis.granularity, 1e-3f)) {
                float gx = left + (v - minX) / (maxX - minX) * (right - left);
                canvas.drawLine(gx, top, gx, bottom, paint);
            }
        }
        path.reset();
        path.moveTo(px[0], py[0]);
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (px[i - 1] + px[i]) / 2;
                path.cubicTo(mid, py[i - 1], mid, py[i], px[i], py[i]);
            } else {
                path.lineTo(px[i], py[i]);
            }
        }
        if (set.drawFilled && set.getFillDrawable() != null) {
            Path fill = new Path(path);
            fill.lineTo(px[count - 1], bottom);
            fill.lineTo(px[0], bottom);
            fill.close();
            int save = canvas.save();
            canvas.clipPath(fill);
            set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restoreToCount(save);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.lineWidthDp));
        paint.setColor(set.lineColor);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.valueTextSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter valueFormatter = set.getValueFormatter() != null ? set.getValueFormatter() : new ValueFormatter();
        for (int i = 0; i < count; i++) {
            paint.setColor(set.circleColor);
            // Circle radii are drawn as raw pixels, whereas the library's setCircleRadius and
            // setCircleHoleRadius take dp.
            canvas.drawCircle(px[i], py[i], set.circleRadiusPx, paint);
            if (set.drawCircleHole) {
                paint.setColor(set.circleHoleColor);
                canvas.drawCircle(px[i], py[i], set.circleHoleRadiusPx, paint);
            }
            paint.setColor(set.valueTextColor);
            canvas.drawText(valueFormatter.getFormattedValue(y(entries.get(i))), px[i],
                    py[i] - set.circleRadiusPx - dp(4), paint);
        }

        if (xAxis.isEnabled()) {
            float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            if (xAxis.drawAxisLine) {
                paint.setColor(xAxis.axisLineColor);
                paint.setStrokeWidth(1);
                canvas.drawLine(left, axisY, right, axisY, paint);
            }
            if (xAxis.drawLabels) {
                ValueFormatter labels = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter() : new ValueFormatter();
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dp(10));
                paint.setColor(xAxis.textColor);
                float textY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + dp(14) : top - dp(6);
                for (float v = minX; v <= maxX + 1e-3f; v += Math.max(xAxis.granularity, 1e-3f)) {
                    float lx = left + (v - minX) / (maxX - minX) * (right - left);
                    canvas.drawText(labels.getFormattedValue(v), lx, textY, paint);
                }
            }
        }
    }

    private static float x(Entry e) {
        return e.x;
    }

    private static float y(Entry e) {
        return e.y;
    }
}
