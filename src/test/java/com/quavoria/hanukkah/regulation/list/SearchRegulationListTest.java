package com.quavoria.hanukkah.regulation.list;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.seedRegulations;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: a regulation search lists what matches with its count; a long list pages on until all are shown. */
@RunWith(RobolectricTestRunner.class)
public class SearchRegulationListTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static SearchRegulationListActivity open(String word) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRegulationListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword(word))));
        SearchRegulationListActivity screen = Robolectric.buildActivity(SearchRegulationListActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static RegulationListFragment list(SearchRegulationListActivity screen) {
        return (RegulationListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    private static int rows(SearchRegulationListActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void aKeywordListsTheMatchingRegulationsAndTheirCount() throws Exception {
        SearchRegulationListActivity screen = open("合同");
        assertEquals("共检索到 2 个结果", ((TextView) screen.findViewById(R.id.txtTotalCount)).getText().toString());
        assertEquals(2, list(screen).getPage());
    }

    @Test
    public void aLongListLoadsItsNextPageUntilAllAreShown() throws Exception {
        seedRegulations("道路", 25);
        SearchRegulationListActivity screen = open("道路");
        int first = rows(screen);
        list(screen).onLoadMore();
        settle();
        int second = rows(screen);
        assertEquals(5, second - first);
        list(screen).onLoadMore();
        settle();
        assertEquals(second, rows(screen));
    }
}
