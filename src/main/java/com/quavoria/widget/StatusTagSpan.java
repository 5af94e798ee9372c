/*
 * Replaces a run of text with a rounded tag box drawn around that same text at a fixed 12sp size.
 * getSize reserves the text width plus 10px. If the status string contains the marker text, draw
 * fills the box and writes the text in white. Otherwise it outlines the box and writes the text in
 * the box colour.
 */
package com.quavoria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.util.DensityUtil2;

public class StatusTagSpan extends ReplacementSpan {

    private Context context;
    private String statusText;
    private String colorHex;


    public StatusTagSpan(Context context, String colorHex,String statusText) {
        this.context = context;
        this.colorHex=colorHex;
        this.statusText = statusText;
    }

    @Override
    public void draw(@androidx.annotation.NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // The paint passed in is changed in place, so its size, style and colour stay set after
        // this call.
        paint.setTextSize(DensityUtil2.INSTANCE.spToPx(context, 12.0F));
        // Same width as getSize. The text is drawn 5px in, which leaves 5px of padding on each
        // side.
        int width = (int) paint.measureText(text, start, end)+10;
        Rect rect= new Rect();
        paint.getTextBounds(text.toString(), start, end, rect);
        int textHeight=(int)(paint.getFontMetrics().bottom-paint.getFontMetrics().top);


        // The box runs from one line height plus 10px above the line bottom down to 5px above it.
        RectF rectF = new RectF(x, bottom-textHeight-10, x + width, bottom-5);
        if(statusText.contains("现行有效")){
            paint.setStyle(Paint.Style.FILL);
        }else {
            paint.setStyle(Paint.Style.STROKE);
        }

        if(TextUtils.isEmpty(colorHex)){
            paint.setColor(ContextCompat.getColor(context, R.color.main_green));
        }else {
            // Color.parseColor throws IllegalArgumentException on an unparseable value.
            paint.setColor(Color.parseColor(colorHex));
        }

        canvas.drawRoundRect(rectF, 10, 10, paint);
        if(statusText.contains("现行有效")){
            paint.setColor(ContextCompat.getColor(context, R.color.white));
        }else if(!TextUtils.isEmpty(colorHex)) {
            paint.setColor(Color.parseColor(colorHex));
        }


        canvas.drawText(text, start, end, x+5, y-4, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(DensityUtil2.INSTANCE.spToPx(context, 12.0F));
        int width = (int) measurePaint.measureText(text, start, end)+10;
        Log.d("AuthorSpan", "width = " + width);
        return width;
    }
}
