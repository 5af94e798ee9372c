/*
 * Lets a TextView both scroll and act as a set of tappable, key-navigable links. Touch events are
 * mapped to a text offset: pressing on a URLSpan selects it, and lifting reports its URL to the
 * listener. Arrow keys call selectLink to move the selection from link to link within the visible
 * lines, falling back to normal scrolling when no link is found. Center or enter reports the URL
 * of the selected link. A shared zero-length marker span records that focus arrived backwards.
 */
package com.pelrivel.readlaw.util;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CustomLinkMovementMethod extends ScrollingMovementMethod {
    /**
     * 链接点击监听器
     */
    private OnLinkClickListener listener;
    /**
     * Created lazily by getInstance with a null listener. Because of that, taps through the shared
     * instance select links but report nothing.
     */
    private static CustomLinkMovementMethod sharedInstance=null;
    /**
     * Static marker span shared by every text using this class. Its presence at offset 0 means
     * focus came backwards while nothing is selected.
     */
    private static Object selectionSpanTag=new NoCopySpan.Concrete();
    private static final int clickAction = 1;
    private static final int prevAction = 2;
    private static final int nextAction = 3;

    /**
     * 引入链接点击事件接口
     * @param listener 链接点击监听器
     */
    public CustomLinkMovementMethod(final OnLinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * 根据动作选中或点击可见范围内的链接
     * @param action 发生的动作
     * @param widget TextView
     * @param buffer 文本内容
     * @return 是否已选中链接
     */
    private boolean selectLink(int action,TextView widget,Spannable buffer){
        // The visible character range runs from the first visible line's start to the last visible
        // line's end. It is found from the scroll position plus the view height minus top and
        // bottom padding, which totalPaddingBottom holds together.
        Layout layout = widget.getLayout();
        int totalPaddingBottom = widget.getTotalPaddingTop() +
                widget.getTotalPaddingBottom();
        int top = widget.getScrollY();
        int bottom = top + widget.getHeight() - totalPaddingBottom;

        int topLine = layout.getLineForVertical(top);
        int bottomLine = layout.getLineForVertical(bottom);
        int topOffset = layout.getLineStart(topLine);
        int bottomOffset = layout.getLineEnd(bottomLine);

        ClickableSpan[] targets = buffer.getSpans(
                topOffset,
                bottomOffset,
                ClickableSpan.class);

        int selStart = Selection.getSelectionStart(buffer);
        int selEnd = Selection.getSelectionEnd(buffer);
        // Treat links as a single unit by setting the selection on whole link at once
        int consumed = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);

        // Special case when there are no cursor selection
        if (consumed < 0 && buffer.getSpanStart(selectionSpanTag) >= 0) {
            consumed = buffer.length();
            end = consumed;
        }
        // Standard case the cursor is outside the current displayed lines
        if (consumed > bottomOffset) {
            // A selection below the visible lines is pushed past every link, and one above them is
            // pushed before every link. Next or prev then picks from the visible links only.
            consumed = Integer.MAX_VALUE;
            end = Integer.MAX_VALUE;
        }
        // Standard case the cursor is outside the current displayed lines
        if (end < topOffset) {
            consumed = -1;
            end = -1;
        }
        int selectionStart;
        int selectionEnd;
        switch (action) {
            case nextAction:
                selectionStart = Integer.MAX_VALUE;
                selectionEnd = Integer.MAX_VALUE;
                // Find the next visible range
                for (int i = 0; i < targets.length; i++) {
                    int spanStart = buffer.getSpanStart(targets[i]);
                    // Move to next link after the current cursor position
                    if ((spanStart > consumed || consumed==end) && spanStart < selectionStart) {
                        selectionEnd = buffer.getSpanEnd(targets[i]);
                        selectionStart = spanStart;
                    }
                }
                // Select the link if one was found
                if (selectionEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, selectionStart, selectionEnd);
                    return true;
                }
                break;
            case prevAction:
                selectionStart = -1;
                selectionEnd = -1;
                // Find the previous visible range
                for (int i = 0; i < targets.length; i++) {
                    int spanEnd = buffer.getSpanEnd(targets[i]);
                    // Move to prev link before the current cursor position
                    if ((spanEnd < end || consumed==end) && spanEnd > selectionEnd) {
                        selectionStart = buffer.getSpanStart(targets[i]);
                        selectionEnd = spanEnd;
                    }
                }

                // Select the link if one was found
                if (selectionStart >= 0) {
                    // The arguments are reversed, so the anchor sits at the link's end and the
                    // cursor at its start.
                    Selection.setSelection(buffer, selectionEnd, selectionStart);
                    return true;
                }
                break;
            case clickAction:
                // A click needs a non-empty selection that covers exactly one URLSpan, or it does
                // nothing.
                if (consumed == end) {
                    return false;
                }
                URLSpan[] link = buffer.getSpans(consumed, end, URLSpan.class);
                if (link.length != 1) {
                    return false;
                }
                String url = link[0].getURL();
                notifyUrl(url);
                // Returns false even after reporting the URL, so handleMovementKey still passes
                // the key to the superclass.
                return false;
        }

        return false;
    }

    /**
     * 当点击链接时执行对应的监听器
     * @param pnr 链接
     */
    private void notifyUrl(String pnr) {
        // The listener may be null, for example on the shared instance, and then clicks are
        // dropped.
        if (listener != null) {
            listener.onLinkClicked(pnr);
        }
    }

    /**
     * 链接点击监听
     */
    public interface OnLinkClickListener {
        void onLinkClicked(String url);
    }
    public static MovementMethod getInstance() {
        if (sharedInstance==null) {
            sharedInstance=new CustomLinkMovementMethod(null);
        }
        return sharedInstance;
    }
    @Override
    protected boolean down(TextView widget,Spannable buffer) {
        // Down and right step to the next link, while up and left step to the previous one. Each
        // scrolls normally only when no link is found.
        if (selectLink(nextAction, widget, buffer)) {
            return true;
        }
        return super.down(widget, buffer);
    }

    @Override
    protected boolean handleMovementKey(TextView widget,Spannable buffer,int keyCode,int movementMetaState,KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    // Acts only on the first press without modifiers, so key repeats and releases
                    // go to normal handling.
                    if (event.getAction()==KeyEvent.ACTION_DOWN&&
                            event.getRepeatCount()==0&&
                            selectLink(clickAction, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget,buffer,keyCode,movementMetaState,event);
    }

    @Override
    public void initialize(TextView widget,Spannable text) {
        // Resets both the selection and the backward-focus marker when a text is attached.
        Selection.removeSelection(text);
        text.removeSpan(selectionSpanTag);
    }

    @Override
    protected boolean left(TextView widget,Spannable buffer) {
        if (selectLink(prevAction, widget, buffer)) {
            return true;
        }
        return super.left(widget,buffer);
    }

    @Override
    public void onTakeFocus(TextView widget,Spannable text,int dir) {
        Selection.removeSelection(text);
        if ((dir & View.FOCUS_BACKWARD)!=0) {
            // Selection should start on bottom
            text.setSpan(selectionSpanTag, 0, 0, Spannable.SPAN_POINT_POINT);
        }
        else {
            text.removeSpan(selectionSpanTag);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget,Spannable buffer,MotionEvent event) {
        int action=event.getAction();
        if (action==MotionEvent.ACTION_UP||
                action==MotionEvent.ACTION_DOWN) {
            // Converts touch coordinates to layout coordinates by removing padding and adding
            // scroll, then finds the character offset under the touch.
            int x=(int)event.getX();
            int y=(int)event.getY();
            x-=widget.getTotalPaddingLeft();
            y-=widget.getTotalPaddingTop();
            x+=widget.getScrollX();
            y+=widget.getScrollY();
            Layout layout=widget.getLayout();
            int line=layout.getLineForVertical(y);
            int off=layout.getOffsetForHorizontal(line,x);
            URLSpan[] links=buffer.getSpans(off,off,URLSpan.class);
            // Consumes both press and release on a link. Other touch actions, and taps off any
            // link, continue to the scrolling behaviour.
            if (links.length!=0) {
                if (action==MotionEvent.ACTION_UP) {
                    notifyUrl(links[0].getURL());
                } else if (action==MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,buffer.getSpanStart(links[0]),buffer.getSpanEnd(links[0]));
                }
                return true;
            }else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget,buffer,event);
    }

    @Override
    protected boolean right(TextView widget,Spannable buffer) {
        if (selectLink(nextAction, widget, buffer)) {
            return true;
        }
        return super.right(widget,buffer);
    }

    @Override
    protected boolean up(TextView widget,Spannable buffer) {
        if (selectLink(prevAction, widget, buffer)) {
            return true;
        }
        return super.up(widget,buffer);
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

}
