/*
 * Drives WheelView under Robolectric with an ArrayAdapter of six names. One test checks that
 * setSelection takes effect before any measure or layout. The other lays the wheel out, feeds it a
 * synthetic down, move and up gesture, and checks that the selection listener and
 * getSelectedItemPosition both report the row the drag ends on.
 */
package com.quavoria.widget.wheel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The province and city pickers: the row in the middle is the one chosen. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these widgets need none of what the app starts.
@Config(application = android.app.Application.class)
public class WheelViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private WheelView wheel() {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("北京", "上海", "广东", "浙江", "江苏", "四川")));
        return wheel;
    }

    @Test
    public void theSelectedRowIsThereBeforeTheWheelIsLaidOut() {
        WheelView wheel = wheel();
        wheel.setSelection(2, true);
        assertEquals("广东", ((TextView) wheel.getSelectedView()).getText().toString());
    }

    @Test
    public void draggingUpTwoRowsChoosesTheRowTwoBelow() {
        WheelView wheel = wheel();
        // A one-element array lets the anonymous listener write the chosen position; it stays -1
        // if onItemSelected never fires.
        int[] chosen = {-1};
        wheel.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                chosen[0] = position;
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });
        // Exact width and unspecified height let the wheel choose its own height; layout then
        // gives the rows real heights, which the drag distance below is built from.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        int row = wheel.getSelectedView().getHeight();

        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // The finger moves up by exactly two row heights, at one x and under one downTime t as a
        // single gesture needs; the expected index 2 means the wheel must settle two rows below
        // the row it started on.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 - 2 * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 - 2 * row, 0));

        assertEquals(2, chosen[0]);
        assertEquals(2, wheel.getSelectedItemPosition());
    }
}
