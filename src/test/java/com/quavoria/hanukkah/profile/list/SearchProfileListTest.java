/*
 * Exercises the lawyer profile search screen. The search conditions arrive as a JSON list in the
 * conditions extra, built with Gson from a single LegalTesting.keyword condition. The first test
 * searches a name, reads the total-count text and the first row, then taps the name and checks the
 * intent aimed at the profile page. The second builds the screen with no extra, expects it to
 * finish straight away without adding its list fragment, and then destroys it.
 */
package com.quavoria.hanukkah.profile.list;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity;
import com.quavoria.victory.Reading;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A lawyer search lists the matching profiles, and one opens its profile page; no conditions, no search. */
@RunWith(RobolectricTestRunner.class)
public class SearchProfileListTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNameListsItsProfilesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchProfileListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword("王小明"))));
        SearchProfileListActivity screen = Robolectric.buildActivity(SearchProfileListActivity.class, intent).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One result means the stub store holds a single profile that matches this name.
        assertEquals("共搜索到1个结果", ((TextView) screen.findViewById(R.id.txtTotalCount)).getText().toString());
        assertTrue(Reading.shown(list.getChildAt(0).findViewById(R.id.ly_tab))); // a row with a profile shows its lawyer label

        // Reading.shown finds the view that displays the name, and tapping it acts like a finger
        // on that row.
        Reading.tap(Reading.shown(list, "王小明"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileDetailWebActivity.class.getName(), next.getComponent().getClassName());
        // The extra must carry p2, the id of the matched profile, so the detail page can load it.
        assertEquals("p2", next.getStringExtra("profileId"));
    }

    @Test
    public void withoutConditionsTheScreenClosesUnsearched() {
        ActivityController<SearchProfileListActivity> controller = Robolectric.buildActivity(SearchProfileListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchProfileListActivity.class)).setup();
        SearchProfileListActivity screen = controller.get();
        assertTrue(screen.isFinishing());
        // An empty main content frame shows the screen finished before it set up a search list.
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
        controller.destroy(); // the closed screen is destroyed without a crash
    }
}
