package com.quavoria.hanukkah.judgement.list;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.SearchCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: a keyword search lists the matching judgements and their count; a filter narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchJudgementListTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static int rows(SearchJudgementListActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void aKeywordListsItsJudgementsAndAFilterNarrowsThem() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchJudgementListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword("合同"))));
        SearchJudgementListActivity screen = Robolectric.buildActivity(SearchJudgementListActivity.class, intent).setup().get();
        settle();
        assertEquals(3, rows(screen));
        assertEquals("共检索到 3 个结果", ((TextView) screen.findViewById(R.id.txtCount)).getText().toString());

        screen.onFilterOk(new ArrayList<SearchCondition>(Arrays.asList(keyword("合同"), keyword("二审"))));
        settle();
        assertEquals(1, rows(screen));
        assertEquals("共检索到 1 个结果", ((TextView) screen.findViewById(R.id.txtCount)).getText().toString());
    }
}
