package com.xuexiang.xfloatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Stand-in for XFloatView of the XFloatView library (com.xuexiang.xfloatview), written from the app's callers: a
 * small window floating over other apps (needs the overlay permission), built from a layout of the subclass. It
 * can be dragged (and then snaps to the nearer side), a tap goes to the click listener; it is shown, hidden
 * (dismiss) or dropped for good (clear).
 */
public abstract class XFloatView {

    public interface OnFloatViewClickListener {
        void onClick();
    }

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View root;
    private boolean shown;
    private OnFloatViewClickListener onFloatViewClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public XFloatView(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        root = LayoutInflater.from(context).inflate(getLayoutId(), null);
        root.setOnTouchListener(new DragListener());
        initFloatView();
        initListener();
    }

    /** The layout of the floating window. */
    protected abstract int getLayoutId();

    /** Whether the window can be dragged. */
    protected abstract boolean canMove();

    /** Whether a dragged window snaps to the nearer side of the screen. */
    protected abstract boolean stickToEdge();

    /** Finds the views of the layout; called once it is inflated. */
    protected abstract void initFloatView();

    /** Wires the views; called after {@link #initFloatView()}. */
    protected abstract void initListener();

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public void setOnFloatViewClickListener(OnFloatViewClickListener listener) {
        onFloatViewClickListener = listener;
    }

    public void show() {
        if (root != null && !shown) {
            windowManager.addView(root, params);
            shown = true;
        }
    }

    public void dismiss() {
        if (root != null && shown) {
            windowManager.removeView(root);
            shown = false;
        }
    }

    /** Removes the window for good. */
    public void clear() {
        dismiss();
        root = null;
    }

    private class DragListener implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                    if (canMove() && (moved || Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        moved = true;
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        if (shown) windowManager.updateViewLayout(root, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        if (onFloatViewClickListener != null) onFloatViewClickListener.onClick();
                    } else if (stickToEdge() && shown) {
                        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                        params.x = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        windowManager.updateViewLayout(root, params);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
