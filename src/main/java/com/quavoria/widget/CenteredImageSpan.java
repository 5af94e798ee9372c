/*
 * Draws an image span so that the middle of the drawable lines up with the middle of the
 * surrounding text, not with its baseline.
 */
package com.quavoria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {


    public CenteredImageSpan(Context context,int resId) {
        super(context,resId);
    }

    @Override
    public void draw(@androidx.annotation.NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @androidx.annotation.NonNull Paint paint) {
        Drawable b = getDrawable();

        // 下面是将图片居中显示的主要代码
        // 获取文字的baseLine y
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 获取居中的 y
        int transY = ((y + y + fm.descent + fm.ascent)/2) - b.getBounds().bottom/2;
        canvas.save();
        // 设置图片的 x y
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
