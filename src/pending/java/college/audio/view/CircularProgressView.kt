package college.audio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the floating audio controller: an arc for progress out of maxProgress.
 */
class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
    private var maxProgress = 100
    private var progress = 0

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxProgress <= 0) return
        val inset = paint.strokeWidth / 2
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f,
                360f * progress.coerceIn(0, maxProgress) / maxProgress, false, paint)
    }
}
