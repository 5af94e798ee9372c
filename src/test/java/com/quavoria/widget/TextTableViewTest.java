/*
 * Builds a TextTableView from a three-entry ordered map under Robolectric with a plain
 * Application. It then reads the rows back by child index through text(), so it depends on each
 * row being a LinearLayout with the label at child 0 and the value at child 1.
 */
package com.quavoria.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order detail screens show an order as this label/value table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextTableViewTest {

    /**
     * Casts the child to TextView, so a child of another view type fails with ClassCastException
     * rather than with an assertion message.
     */
    private static String text(LinearLayout row, int index) {
        return ((TextView) row.getChildAt(index)).getText().toString();
    }

    @Test
    public void rowsKeepTheOrderAMissingValueShowsNoneAndDetailsStack() {
        Context context = RuntimeEnvironment.getApplication();
        // LinkedHashMap keeps insertion order, which is what lets the rows be fetched at fixed
        // positions 0, 2 and 4, with the dividers at 1, 3 and 5.
        Map<String, String> order = new LinkedHashMap<>();
        order.put("查档类型", "房产档案");
        order.put("现有资料", null);
        order.put("需求详情", "调取2019年的登记材料");
        TextTableView table = new TextTableView(context);

        table.fillTable(context, order);

        // every row is followed by a divider
        assertEquals(6, table.getChildCount());
        LinearLayout type = (LinearLayout) table.getChildAt(0);
        LinearLayout material = (LinearLayout) table.getChildAt(2);
        LinearLayout detail = (LinearLayout) table.getChildAt(4);
        assertEquals("查档类型", text(type, 0));
        assertEquals("房产档案", text(type, 1));
        assertEquals(LinearLayout.HORIZONTAL, type.getOrientation());
        assertEquals("无", text(material, 1));
        assertEquals(LinearLayout.VERTICAL, detail.getOrientation());
        assertEquals("调取2019年的登记材料", text(detail, 1));
    }
}
