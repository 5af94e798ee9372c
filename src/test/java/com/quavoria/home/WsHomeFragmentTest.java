package com.quavoria.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: the home tab lists the newest articles from the server and opens one; its bell opens the message centre. */
@RunWith(RobolectricTestRunner.class)
public class WsHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    public void listsTheNewestArticlesAndOpensOne() {
        // The tab on its own: under Robolectric the main screen's tab host puts its tab views beside the tab
        // widget, which MainActivity.onPostResume does not expect.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WsHomeFragment()).commitNow();
        RecyclerView articles = main.findViewById(R.id.articleLastList);
        Reading.idleUntil(() -> articles.getChildCount() > 0);
        assertEquals("合同解除的十个要点", ((TextView) articles.getChildAt(0).findViewById(R.id.articleTitle)).getText().toString());

        shadowOf(main).clearNextStartedActivities();
        articles.getChildAt(0).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("a1", read.getStringExtra("articleId"));

        main.findViewById(R.id.lyFound).performClick();
        assertEquals(WsMessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
