package com.quavoria.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.list.adapter.ArticleAdapter;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J13: an article favourited in the reader is listed among the reader's favourite articles. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteArticleActivityTest {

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
    public void aFavouritedArticleIsListed() {
        ReadArticleDetailActivity reader = Robolectric.buildActivity(ReadArticleDetailActivity.class,
                new Intent().putExtra("articleId", "a2")).setup().get();
        TextView title = reader.findViewById(R.id.txtArticleTitle);
        Reading.idleUntil(() -> title.getText().length() > 0);
        reader.findViewById(R.id.img_fav).performClick();
        Reading.idleUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(reader.findViewById(R.id.img_fav).isSelected());

        FavoriteArticleActivity favourites = Robolectric.buildActivity(FavoriteArticleActivity.class).setup().get();
        // Read through the list's adapter: the layout's pager (activity_favorit_article, vp_follow) has no height.
        ArticleAdapter list = (ArticleAdapter) ((RecyclerView) favourites.findViewById(R.id.recycler_view)).getAdapter();
        Reading.idleUntil(() -> !list.getList().isEmpty());
        assertEquals("劳动仲裁时效怎么算", list.getList().get(0).getTitle());
    }
}
