/*
 * Draws a vertical column of index letters and, as the user presses or drags over it, scrolls an
 * attached ListView to the position mapped to the touched letter and shows that letter in a
 * caption TextView. setListView supplies the list and setAlphaIndexer the letter-to-position map.
 * init finds the caption and creates the handler; until it runs, the safe calls skip every caption
 * update. onTouchEvent maps the touch height to a row, scrolls, and updates choose, which onDraw
 * reads on the next redraw.
 */
package com.quavoria.opportunity.order.list.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton

import com.pelrivel.readlaw.R

class QuickSelectBar : AppCompatImageButton {

    private var ctx: Context? = null
    private var showBkg = false
    private var mList: ListView? = null
    private var mDialogText: TextView? = null
    private var mHandler: Handler? = null
    private var letters: List<String> = listOf("@", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    internal var paint: Paint = Paint()
    /**
     * Index of the currently marked letter, or -1 when none; reset to -1 on release or cancel.
     */
    private var choose = -1
    /**
     * While null, touches neither scroll the list nor change the caption text.
     */
    private var alphaIndexer: HashMap<String, Int>? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun init(ctx: Activity, view: View?) {
        this.ctx = ctx
        // Looks for the caption inside the given view when one is passed, otherwise in the
        // activity's layout; the caption stays hidden until the first press.
        this.mDialogText = if (view == null) ctx.findViewById<View>(R.id.fast_position) as TextView? else view.findViewById<View>(R.id.fast_position) as TextView?
        mDialogText?.visibility = View.INVISIBLE
        mHandler = Handler()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = height
        val width = width
        // With a 560 px tall bar and 28 letters each row is 20 px, so letter 3 is drawn with its
        // baseline at 3 * 20 + 10 = 70.
        val singleHeight = height / letters.size
        for (i in letters.indices) {
            paint.color = Color.parseColor("#4187F2")
            paint.textSize = 24f
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.isAntiAlias = true
            if (i == choose) {
                paint.color = Color.parseColor("#4187F2")
                paint.isFakeBoldText = true
            }
            val xPos = width / 2 - paint.measureText(letters[i]) / 2
            val yPos = (singleHeight * i + singleHeight / 2).toFloat()
            canvas.drawText(letters[i], xPos, yPos, paint)
            // Clearing the paint drops the fake-bold flag, so only the chosen row is drawn bold.
            paint.reset()
        }

    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldChoose = choose
        // Letter row height is computed with integer division before dividing the touch position
        val c = (y / (height / letters.size)).toInt()

        // A drag beyond the bar's ends yields an out-of-range row, so no scroll happens for it;
        // the press-state handling below still runs.
        if (c > -1 && c < letters.size) {
            val revertedKey = letters[c]
            if (alphaIndexer != null) {
                if (alphaIndexer!!.containsKey(revertedKey)) {
                    val position: Int? = alphaIndexer!![revertedKey]
                    // Header views occupy the first adapter slots, so with 2 headers a mapped
                    // position of 10 scrolls to row 12.
                    if ((mList?.headerViewsCount ?: 0) > 0) {
                        val headerCount = mList?.headerViewsCount as Int
                        mList?.setSelectionFromTop(if (position != null) position + headerCount else 0, 0)
                    } else {
                        mList?.setSelectionFromTop(position ?: 0, 0)
                    }
                    mDialogText?.text = letters[c]
                } else {
                    mDialogText?.text = letters[c]
                }
            }
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                showBkg = true
                if (oldChoose != c && c > 0 && c < letters.size) {
                    choose = c
                    invalidate()
                }
                // The visibility change is queued on the handler's thread instead of applied
                // inside the touch callback.
                mHandler?.post {
                    if (mDialogText != null && mDialogText!!.visibility == View.INVISIBLE) {
                        mDialogText?.visibility = View.VISIBLE
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                showBkg = false
                choose = -1
                mHandler?.post {
                    if (mDialogText != null && mDialogText!!.visibility == View.VISIBLE) {
                        mDialogText?.visibility = View.INVISIBLE
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (oldChoose != c && c > 0 && c < letters.size) {
                    choose = c
                    invalidate()
                }
            }
        }
        // Returning the button's own result keeps its normal press and click handling.
        return super.onTouchEvent(event)
    }


    fun setAlphaIndexer(alphaIndexer: HashMap<String, Int>) {
        this.alphaIndexer = alphaIndexer
    }

    /**
     * A new list also changes the row height, which both drawing and touch mapping derive from the
     * letter count.
     */
    fun setLetters(letters: List<String>) {
        this.letters = letters
        this.invalidate()
        for (letter in this.letters) {
            Log.i("Quick", letter)
        }
    }

    fun setListView(mList: ListView) {
        this.mList = mList
    }
}
