package com.quavoria.search;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import org.robolectric.RuntimeEnvironment;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: typing offers the server's type-ahead words; a typed word becomes a condition, and searching opens the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchType", SearchActivity.Companion.getTYPE_CASE());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void aTypedWordIsSuggestedBecomesAConditionAndOpensTheJudgementList() throws Exception {
        SearchActivity screen = open();
        AutoCompleteTextView box = screen.findViewById(R.id.editText);
        box.setText("合同");
        settle();
        assertTrue(box.getAdapter().getCount() > 1);

        screen.buttonSearchClicked();
        assertEquals("", box.getText().toString());
        assertEquals(1, ((FlowLayout) screen.findViewById(R.id.flowLayout)).getChildCount());
        screen.buttonSearchClicked();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchJudgementListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("conditions").contains("合同"));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        SearchActivity screen = open();
        screen.buttonSearchClicked();
        settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, ((FlowLayout) screen.findViewById(R.id.flowLayout)).getChildCount());
    }
}
