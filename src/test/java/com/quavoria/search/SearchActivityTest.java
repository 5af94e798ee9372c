/*
 * Opens SearchActivity through an intent carrying a searchType extra and drives it by setting the
 * search box text and calling buttonSearchClicked. The tests run against a stub server set up by
 * begin and stopped after each test. For the case type, a click with text turns that text into a
 * condition chip and clears the box, and a click with the box empty starts the judgement list with
 * the conditions as JSON. History is seeded by opening SearchJudgementListActivity first. The
 * question type goes straight to the advice list with the raw text.
 */
package com.quavoria.search;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.login;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity;
import com.quavoria.victory.Reading;
import com.quavoria.victory.knowledge.advice.SearchAdviceListActivity;

import java.util.Collections;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Typing offers the server's type-ahead words; a typed word becomes a condition, searching opens the list; past searches are offered again; a question search opens the answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        // The cached login from the history test is cleared so it does not reach the other tests.
        UserSessionCache.INSTANCE.loginUserInfo(null);
        StubServer.stop();
    }

    private static SearchActivity open() {
        // Defaults to the case type, whose searches open the judgement list.
        return open(SearchActivity.Companion.getTYPE_CASE());
    }

    private static SearchActivity open(int type) {
        // The intent must be handed to buildActivity so that the activity's getIntent carries the
        // searchType extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchType", type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void aTypedWordIsSuggestedBecomesAConditionAndOpensTheJudgementList() throws Exception {
        SearchActivity screen = open();
        AutoCompleteTextView box = screen.findViewById(R.id.editText);
        box.setText("合同");
        // settle lets the type-ahead request come back and fill the adapter; the check then
        // requires more than one entry, not just any entry.
        settle();
        assertTrue(box.getAdapter().getCount() > 1);

        // With text in the box, this first click adds the text as a condition chip and clears the
        // box instead of searching.
        screen.buttonSearchClicked();
        assertEquals("", box.getText().toString());
        assertEquals(1, ((FlowLayout) screen.findViewById(R.id.flowLayout)).getChildCount());
        // With the box empty and one condition present, the second click starts the search.
        screen.buttonSearchClicked();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchJudgementListActivity.class.getName(), list.getComponent().getClassName());
        // conditions is a JSON string, so contains only checks that the keyword appears somewhere
        // in it.
        assertTrue(list.getStringExtra("conditions").contains("合同"));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        SearchActivity screen = open();
        // With no text and no condition, the click must neither start an activity nor add a chip.
        screen.buttonSearchClicked();
        settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, ((FlowLayout) screen.findViewById(R.id.flowLayout)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPastSearchIsOfferedAgainFromTheHistory() throws Exception {
        login("13800000001");
        // Opening the list with one keyword condition is what the test relies on to put an entry
        // in the history. The extra is a JSON array that Gson builds from a one-element list.
        Robolectric.buildActivity(SearchJudgementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)
                        .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword("合同"))))).setup();
        settle();
        SearchActivity screen = open();
        settle();
        ListView history = screen.findViewById(R.id.history_lv);
        assertEquals(1, history.getAdapter().getCount());
        // the search box heads the screen under the action bar, the history below it; a tap goes into it
        View bar = screen.findViewById(R.id.main_toolbar), box = screen.findViewById(R.id.editText);
        Reading.idleUntil(() -> Reading.shown(history) && !box.getRootView().isLayoutRequested());
        // getLocationInWindow fills [x, y], and only index 1, the y position, is compared.
        int[] b = new int[2], e = new int[2], h = new int[2];
        bar.getLocationInWindow(b);
        box.getLocationInWindow(e);
        history.getLocationInWindow(h);
        // Each view must end at or above the next one's top, and the box must end in the top half
        // of the root. For example, a root 1280 px tall lets the box end at y 640 at most.
        assertTrue("bar " + b[1] + ", box " + e[1] + ", history " + h[1], b[1] + bar.getHeight() <= e[1]
                && e[1] + box.getHeight() <= h[1] && e[1] + box.getHeight() <= box.getRootView().getHeight() / 2);
        Reading.tap(box);
        assertTrue(box.hasFocus());
        // With a null view and position 0, this runs the list's item click listener as a tap on
        // the first history row would.
        history.performItemClick(null, 0, 0);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchJudgementListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("conditions").contains("合同"));
        // typing hides the history with view_history, and 清空/搜索 show instead
        ((AutoCompleteTextView) box).setText("合");
        View buttons = screen.findViewById(R.id.bottom_buttons);
        // The buttons appear only after the text change is handled, so the test waits for them
        // before checking that the history is gone.
        Reading.idleUntil(() -> Reading.shown(buttons));
        assertFalse(Reading.shown(history));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aQuestionSearchOpensTheAnswers() {
        // The question type sends the raw text under key to the advice list, with no conditions.
        SearchActivity screen = open(SearchActivity.Companion.getTYPE_QUESTION());
        ((AutoCompleteTextView) screen.findViewById(R.id.editText)).setText("离婚财产分割");
        View buttons = screen.findViewById(R.id.bottom_buttons); // 搜索 and 清空, shown once there is text
        // Waits until the buttons are both visible and laid out, so that shown reports their
        // settled state.
        Reading.idleUntil(() -> buttons.getVisibility() == View.VISIBLE && !buttons.isLayoutRequested());
        assertTrue(Reading.shown(buttons));
        // A single click is enough here; no condition step comes first, unlike the case type.
        screen.buttonSearchClicked();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchAdviceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("离婚财产分割", list.getStringExtra("key"));
    }
}
