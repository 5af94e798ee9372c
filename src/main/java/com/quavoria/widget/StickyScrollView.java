/*
 * Nested scroll view that pins a tagged descendant to its top edge once that view scrolls past it.
 * It draws a copy of the view over the content and pushes it up as the next tagged view arrives.
 * Views whose tag string contains the sticky marker are collected when children are added and on
 * every layout. Each scroll picks the current pinned view and offset, dispatchDraw paints it with
 * an optional shadow, and touch dispatch shifts events that land on the pinned copy so they reach
 * the real view. Extra tag markers either hide the real view while it is pinned or repaint it
 * every frame.
 */
package com.quavoria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.pelrivel.readlaw.R;

import java.util.ArrayList;

public class StickyScrollView extends androidx.core.widget.NestedScrollView {


    // 默认阴影高度
    private static final int DEFAULT_SHADOW_HEIGHT = 10;

    /**
     * A view's tag string must contain this to be pinned. The two suffix markers below are checked
     * only on views pinned this way.
     */
    public static final String STICKY_TAG = "sticky";

    /**
     * Marks a pinned view whose look changes, so its area is repainted about every 16ms while it
     * is pinned.
     */
    public static final String NON_CONSTANT_TAG = "-nonconstant";

    /**
     * Marks a pinned view that is hidden in place while pinned, so it does not show through its
     * drawn copy.
     */
    public static final String HAS_TRANSPARENCY_TAG = "-hastransparancy";

    /**
     * Pixel height of the shadow drawn under the pinned view.
     */
    private int shadowHeight;

    private Drawable shadowDrawable;

    /**
     * Whether the pinned view sits below the top padding. onLayout sets it to true unless
     * setClipToPadding was called.
     */
    private boolean clipToPadding;

    private boolean clipToPaddingSet;

    private ArrayList<View> stickyViews;

    private View currentStickyView;

    /**
     * Zero or negative shift applied to the pinned view, used to push it up as the next sticky
     * view reaches its bottom.
     */
    private float stickyOffset;

    // 当前视图的坐标相对于整个内容
    private int stickyLeft;

    /**
     * True while the current gesture began on the pinned copy, so its events get shifted.
     */
    private boolean touchingSticky;

    /**
     * Keeps reposting itself every 16ms until clearCurrentStickyView removes it, repainting the
     * pinned view's region each time.
     */
    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentStickyView != null) {
                int l = getLeftInContent(currentStickyView);
                int t = getBottomInContent(currentStickyView);
                int r = getRightInContent(currentStickyView);
                int b = (int) (getScrollY() + (currentStickyView.getHeight() + stickyOffset));
                invalidate(l, t, r, b);
            }
            postDelayed(this, 16);
        }
    };

    /**
     * Set when the scroll view's own onTouchEvent has not yet seen a down for the current gesture,
     * for example after a down that went to a child.
     */
    private boolean needsSyntheticDown = true;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    // 所有StickyView
    public void createStickyList() {
        stickyViews = new ArrayList<View>();
    }

    /**
     * 更新StickyView的状态
     */
    private void updateStickyView() {
        View newCurrentView = null;
        View nextStickyView = null;
        for (View v : stickyViews) {
            // Top measured from the visible top, counting the top padding when padding is not
            // clipped. Zero or less means the view has scrolled past.
            int currentTop = getTopInContent(v) - getScrollY() + (clipToPadding ? 0 : getPaddingTop());
            if (currentTop <= 0) {
                // Among views already past the top, the one with the largest top wins. Among the
                // rest, the one closest to the top becomes the next view.
                if (newCurrentView == null || currentTop > getTopInContent(newCurrentView) - getScrollY() + (clipToPadding ? 0 : getPaddingTop())) {
                    newCurrentView = v;
                }
            } else {
                if (nextStickyView == null || currentTop < getTopInContent(nextStickyView) - getScrollY() + (clipToPadding ? 0 : getPaddingTop())) {
                    nextStickyView = v;
                }
            }
        }

        if (newCurrentView != null) {
            if (nextStickyView == null)
                stickyOffset = 0;
            else
                stickyOffset = Math.min(0, getTopInContent(nextStickyView) - getScrollY() + (clipToPadding ? 0 : getPaddingTop()) - newCurrentView.getHeight());

            // Switching views first restores the old one, so its hidden state and repaint loop do
            // not carry over.
            if (newCurrentView != currentStickyView) {
                if (currentStickyView != null)
                    clearCurrentStickyView();
                stickyLeft = getLeftInContent(newCurrentView);
                setCurrentStickyView(newCurrentView);
            }
        } else {
            if (currentStickyView != null)
                clearCurrentStickyView();
        }
    }

    /**
     * Appends tagged descendants to stickyViews. A tagged group is added whole and not searched
     * further.
     */
    private void collectStickyViews(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                String tagText = getTagText(vg.getChildAt(i));
                if (tagText != null && tagText.contains(StickyScrollView.STICKY_TAG)) {
                    stickyViews.add(vg.getChildAt(i));
                } else {
                    if (vg.getChildAt(i) instanceof ViewGroup) {
                        collectStickyViews(vg.getChildAt(i));
                    }
                }
            }

        } else {
            String tag = (String) v.getTag();
            if (tag != null && tag.contains(StickyScrollView.STICKY_TAG)) {
                stickyViews.add(v);
            }
        }
    }

    /**
     * Adds the tops of the parents until the direct child of getChildAt(0) is reached, which gives
     * the bottom in content coordinates. v must lie inside getChildAt(0).
     */
    private int getBottomInContent(View v) {
        int b = v.getBottom();
        View p = v;
        while (p.getParent() != getChildAt(0)) {
            p = (View) p.getParent();
            b += p.getTop();
        }
        return b;
    }

    private int getLeftInContent(View v) {
        int l = v.getLeft();
        View p = v;
        while (p.getParent() != getChildAt(0)) {
            p = (View) p.getParent();
            l += p.getLeft();
        }
        return l;
    }

    /**
     * Right edge shifted by the lefts of all parents up to the content child.
     */
    private int getRightInContent(View v) {
        int r = v.getRight();
        View p = v;
        while (p.getParent() != getChildAt(0)) {
            p = (View) p.getParent();
            r += p.getLeft();
        }
        return r;
    }

    /**
     * String.valueOf turns a missing tag into the text "null", so untagged views never match a
     * marker.
     */
    private String getTagText(View v) {
        return String.valueOf(v.getTag());
    }

    private int getTopInContent(View v) {
        int t = v.getTop();
        View p = v;
        while (p.getParent() != getChildAt(0)) {
            p = (View) p.getParent();
            t += p.getTop();
        }
        return t;
    }

    /**
     * 隐藏View
     */
    private void hideView(View v) {
        // API 11 and later hide the view through alpha; older levels use a zero-length, fill-after
        // fade.
        if (Build.VERSION.SDK_INT >= 11) {
            v.setAlpha(0);
        } else {
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(0);
            anim.setFillAfter(true);
            v.startAnimation(anim);
        }
    }

    /**
     * Drops the pinned state and the list, walks the whole content again, and picks the pinned
     * view for the current scroll.
     */
    private void rebuildStickyViews() {
        if (currentStickyView != null) {
            clearCurrentStickyView();
        }
        stickyViews.clear();
        collectStickyViews(getChildAt(0));
        updateStickyView();
        invalidate();
    }

    private void showView(View v) {
        if (Build.VERSION.SDK_INT >= 11) {
            v.setAlpha(1);
        } else {
            AlphaAnimation anim = new AlphaAnimation(0, 1);
            anim.setDuration(0);
            anim.setFillAfter(true);
            v.startAnimation(anim);
        }
    }

    private void setCurrentStickyView(View newCurrentView) {
        currentStickyView = newCurrentView;
        if (getTagText(currentStickyView).contains(HAS_TRANSPARENCY_TAG)) {
            hideView(currentStickyView);
        }
        // Starts the repeating repaint for views that change while pinned.
        if (((String) currentStickyView.getTag()).contains(NON_CONSTANT_TAG)) {
            post(invalidateRunnable);
        }
    }

    private void clearCurrentStickyView() {
        if (getTagText(currentStickyView).contains(HAS_TRANSPARENCY_TAG)) {
            showView(currentStickyView);
        }
        currentStickyView = null;
        // Removes the repeating repaint whether or not it was ever posted.
        removeCallbacks(invalidateRunnable);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        collectStickyViews(child);
    }

    public void refresh() {
        rebuildStickyViews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the pinned copy paints over them.
        super.dispatchDraw(canvas);
        if (currentStickyView != null) {
            canvas.save();
            // Moves the origin to the visible top at the pinned view's content left, plus the
            // push-up offset.
            canvas.translate(getPaddingLeft() + stickyLeft, getScrollY() + stickyOffset + (clipToPadding ? getPaddingTop() : 0));
            // The first clip leaves room for the shadow below the view. With clip-to-padding on,
            // it starts at -stickyOffset, so the part pushed up out of place is cut off.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth() - stickyLeft, currentStickyView.getHeight() + shadowHeight + 1);
            if (shadowDrawable != null) {
                int left = 0;
                int top = currentStickyView.getHeight();
                int right = currentStickyView.getWidth();
                int bottom = currentStickyView.getHeight() + shadowHeight;
                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(canvas);
            }
            // A shorter clip, so the view itself cannot draw into its shadow area.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth(), currentStickyView.getHeight());
            if (getTagText(currentStickyView).contains(HAS_TRANSPARENCY_TAG)) {
                // Shown just long enough for the copy to draw, then hidden again so the view in
                // place stays invisible.
                showView(currentStickyView);
                currentStickyView.draw(canvas);
                hideView(currentStickyView);
            } else {
                currentStickyView.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture starts out assumed to be on the pinned copy and is then checked against
        // the copy's drawn bounds.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchingSticky = true;
        }
        if (touchingSticky) {
            touchingSticky = currentStickyView != null;
            if (touchingSticky) {
                // The pinned area runs from the top down to the view height plus the offset, which
                // is zero or negative.
                touchingSticky = ev.getY() <= (currentStickyView.getHeight() + stickyOffset)
                        && ev.getX() >= getLeftInContent(currentStickyView)
                        && ev.getX() <= getRightInContent(currentStickyView);
            }
        } else if (currentStickyView == null) {
            touchingSticky = false;
        }
        if (touchingSticky) {
            // Moves the event from the pinned copy to where the real view lies. For example, a
            // view top of 400, scroll of 600 and offset of 0 shift y by -200.
            ev.offsetLocation(0, -1 * ((getScrollY() + stickyOffset) - getTopInContent(currentStickyView)));
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every layout also rebuilds the sticky list, so tagged views added deeper in the tree are
        // picked up.
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }
        rebuildStickyViews();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        updateStickyView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchingSticky) {
            // Undoes the shift made in dispatchTouchEvent, so scrolling sees the real touch
            // position.
            ev.offsetLocation(0, getScrollY() + stickyOffset - getTopInContent(currentStickyView));
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            needsSyntheticDown = false;
        }
        if (needsSyntheticDown) {
            // Builds a down from this event, so the scroll starts from the current point when the
            // real down was not seen here.
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(down);
            needsSyntheticDown = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // After a gesture ends, the next one needs a synthetic down again unless a real down
            // reaches this method.
            needsSyntheticDown = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        // Records the choice, so onLayout no longer forces clipping on.
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        clipToPaddingSet = true;
    }

    public void setShadowHeight(int height) {
        shadowHeight = height;
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createStickyList();
        // Index 1 is the shadow height and index 0 the shadow drawable. The height defaults to
        // 10dp rounded, for example 30px at density 3.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView, defStyle, 0);
        shadowHeight = a.getDimensionPixelSize(1, (int) (DEFAULT_SHADOW_HEIGHT * context.getResources().getDisplayMetrics().density + 0.5f));
        int shadowDrawableRes = a.getResourceId(0, -1);
        if (shadowDrawableRes != -1) {
            shadowDrawable = context.getResources().getDrawable(shadowDrawableRes);
        }
        a.recycle();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        collectStickyViews(child);
    }

}
