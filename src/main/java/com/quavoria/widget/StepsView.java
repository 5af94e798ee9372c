/*
 * Custom view that draws a horizontal row of numbered step circles joined by bars, with a title
 * under each. Every step up to the current one is highlighted. The titles array sets the number of
 * steps, and nothing is drawn until it is set. The step setters and navigation methods change the
 * 1-based current step and invalidate the view. onDraw recomputes every position from the view's
 * width and height on each pass.
 */
package com.quavoria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrivel.readlaw.R;

public class StepsView extends View {
    /**
     * 1-based current step; circles whose index is below it use the active colour.
     */
    private int step = 1;
    Paint circlePaint = new Paint();
    Paint linePaint = new Paint();//线条画笔
    Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//文字画笔
    Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//文字画笔
    /**
     * Radius 13dp. The margin, 38dp, is the distance from each side edge to the centre of the
     * first or last circle.
     */
    private int circleRadius = dpToPx(13);
    private int horizontalMargin = dpToPx(38);// 水平方向的边距
    /**
     * These initialisers run after the View super constructor, so getContext() is already usable
     * here.
     */
    private final int colorDefault = ContextCompat.getColor(getContext(), R.color.stepView);
    private final int colorActive = ContextCompat.getColor(getContext(), R.color.main_green);
    private String[] titles;

    public StepsView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);

        labelPaint.setTextSize(spToPx(13));
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_label));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint.setTextSize(spToPx(15));
        titlePaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    }


    private int getDefaultWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public void previousStep() {
        if (step > 1) {
            step--;
            invalidate();
        }
    }

    public int dpToPx(int dps) {
        // Rounds to nearest by adding 0.5 before truncating; for example, 13dp at density 2.75
        // gives 35.75 + 0.5 = 36.
        return (int) ((dps * getContext().getResources().getDisplayMetrics().density)+ 0.5);
    }

    public void nextStep() {
        // Requires titles to be set, and never moves the step past the last title.
        if (step < titles.length) {
            step++;
            invalidate();
        }
    }

    /**
     * Unlike nextStep, these fixed setters do not check the step against the number of titles.
     */
    public void setStepTwo(){
        step = 2;
        invalidate();
    }

    public void setStepThree(){
        step = 3;
        invalidate();
    }

    public void setStepFour(){
        step = 4;
        invalidate();
    }

    int pxToDp(Float pixel){
            float densityDpi = getContext().getResources().getDisplayMetrics().density;
            return (int)((pixel / densityDpi) + 0.5f);
    }

    public void reset() {
        if (step != 1) {
            step = 1;
            invalidate();
        }
    }

    int spToPx(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) ((spValue * scale) + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (titles == null || titles.length == 0)
            return;

        // 步骤标签：1、2、3
        String[] labels = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            labels[i] = Integer.toString(i + 1);
        }


        // Distance between neighbouring circle centres. For example, width 1080 with 114px margins
        // and 4 titles gives (1080-228)/3 = 284.
        int lineLength = (getWidth() - horizontalMargin * 2) / (labels.length - 1);

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < step) {
                circlePaint.setColor(colorActive);
                // The bar after the current step stays in the default colour. So for step 2 of 4,
                // the first two circles and only the first bar are active.
                if (step - 1 == i) {
                    linePaint.setColor(colorDefault);
                } else {
                    linePaint.setColor(colorActive);

                }

            } else {
                circlePaint.setColor(colorDefault);
                linePaint.setColor(colorDefault);
            }
            int centreX = horizontalMargin + i * lineLength;
            int centreY = dpToPx(20) + circleRadius;
            // The last circle has no bar after it.
            if ( i < titles.length-1){
                canvas.drawRect(centreX, centreY - dpToPx(2), centreX + lineLength, centreY + dpToPx(2), linePaint);
            }
            canvas.drawCircle(centreX, centreY, circleRadius, circlePaint);

            // Obtain the baseline and draw the label
            int baseline = (int) (centreY - ((labelPaint.descent() + labelPaint.ascent()) / 2));
            canvas.drawText(label, centreX, baseline, labelPaint);
            int titleLine = getHeight() - (int) ((titlePaint.descent() + titlePaint.ascent()) / 2) - dpToPx(20);
            titlePaint.setTextAlign(Paint.Align.CENTER);

            canvas.drawText(titles[i], centreX, titleLine,titlePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getDefaultWidth();
        int width =defaultWidth;
        int defaultHeight = dpToPx(90);
        int height =defaultHeight;

        int modewidth = MeasureSpec.getMode(widthMeasureSpec);
        // An exact or at-most spec supplies its size unchanged. Only an unspecified spec falls
        // back to the screen width and a 90dp height.
        if (modewidth != MeasureSpec.UNSPECIFIED) {
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = sizeWidth;
        }
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (modeHeight != MeasureSpec.UNSPECIFIED) {
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

    }


    /**
     * Keeps the given array as is and does not redraw by itself; the next draw reads it.
     */
    public void setTitle(String[] titles) {
        this.titles = titles;
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StepsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }
}
