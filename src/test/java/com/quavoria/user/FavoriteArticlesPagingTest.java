/*
 * Checks the favourites paging through RestClient alone, without any screen. Three articles are
 * favourited for the logged-in user, and a first page of two is fetched with an empty cursor. The
 * next page is fetched with the favourite date of that page's last item as its cursor, and only a3
 * is expected.
 */
package com.quavoria.user;

import static org.junit.Assert.assertEquals;

import com.quavoria.core.UserSessionCache;
import com.quavoria.data.ArticleInfo;
import com.quavoria.network.RestClient;
import com.quavoria.victory.Reading;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourite articles' next page starts after the favourite date of the last one shown, as the list's load-more asks. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteArticlesPagingTest {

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
    public void theNextPageContinuesAfterTheFirst() {
        RestClient rest = RestClient.Companion.get();
        String me = UserSessionCache.INSTANCE.getLoginUserInfo().getUserId();
        // Favouriting a1, a2 and a3 in this order leaves a3 as the one expected on the second
        // page.
        for (String id : new String[]{"a1", "a2", "a3"}) Reading.await(rest.favArticle(me, id, 1).count()); // the answer carries no data

        List<ArticleInfo> first = Reading.await(rest.favoriteArticles(me, "", 2));
        assertEquals(2, first.size());
        // With three favourites and a page size of 2, the cursor taken from item index 1 should
        // leave exactly one item.
        List<ArticleInfo> next = Reading.await(rest.favoriteArticles(me, first.get(1).getFavoriteDate(), 2));
        assertEquals(1, next.size());
        assertEquals("a3", next.get(0).getArticleId());
    }
}
