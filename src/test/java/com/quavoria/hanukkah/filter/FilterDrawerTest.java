/*
 * Checks the filter drawer of the judgement search list end to end against the stub server. A
 * one-keyword search first lists three judgements, and the drawer is opened from the list screen.
 * Opening the 审级 group shows each value with its count. Picking 二审 and confirming leaves only the
 * one judgement that count promised. The helper `row` always searches the drawer's last child,
 * because opening a group adds a new level on top of the previous one.
 */
package com.quavoria.hanukkah.filter;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity;
import com.quavoria.victory.Reading;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The filter drawer offers the result's groups, each value with how many results hold it, and a value chosen there narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FilterDrawerTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The row of the drawer's open level that shows the label. */
    private static View row(ViewGroup drawer, String label) {
        // The drawer's last child is the level opened most recently, so after the group click this
        // finds the value list rather than the group list.
        ListView list = drawer.getChildAt(drawer.getChildCount() - 1).findViewById(R.id.lvFilter);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView builds a fresh row bound to position i, so clicks on it
            // reach the adapter's listeners even though it is not the row on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row.findViewById(R.id.txt_title)).getText().toString())) return row;
        }
        // Failing loudly here names the missing label instead of surfacing later as a
        // NullPointerException on a row that isn't there.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void aTrialRoundChosenInTheDrawerNarrowsTheList() throws Exception {
        // The list screen reads its search conditions as a JSON array in the "conditions" extra,
        // here holding a single keyword.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword("合同"))));
        SearchJudgementListActivity screen = Robolectric.buildActivity(SearchJudgementListActivity.class, intent).setup().get();
        // The search reply arrives asynchronously, so nothing about the list is checked until
        // pending work has settled.
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Three is the unfiltered baseline that the narrowed count is later compared against.
        assertEquals(3, list.getAdapter().getItemCount());

        Reading.tap(screen.findViewById(R.id.btnFilter));
        ViewGroup drawer = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.main_right_drawer_layout).getView();
        // Clicking a group pushes its values as a new level, which is why later `row` calls
        // re-read the drawer's last child.
        row(drawer, "审级").performClick();
        // The counts 2 for 一审 and 1 for 二审 together cover the three listed results.
        assertEquals("2", ((TextView) row(drawer, "一审").findViewById(R.id.txt_tip)).getText().toString());
        View second = row(drawer, "二审");
        assertEquals("1", ((TextView) second.findViewById(R.id.txt_tip)).getText().toString());
        // The status image, not the row itself, is what marks a value as chosen.
        second.findViewById(R.id.img_status).performClick();
        // Confirm belongs to the open level, so it is looked up on the last child just as the rows
        // are.
        drawer.getChildAt(drawer.getChildCount() - 1).findViewById(R.id.btnOK).performClick();
        settle();
        // After confirming, the list shrinks to the single judgement that 二审's count of 1
        // promised.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
