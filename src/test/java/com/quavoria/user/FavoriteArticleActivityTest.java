/*
 * Drives the article reader and the favourites screen, with Reading started and 13800000001 logged
 * in before each test and Reading stopped after. The test opens article a2 in the reader and taps
 * its favourite icon. It then builds a fresh favourites screen and checks that the article is the
 * first row, that the row fits inside the pager and that the empty-state text is hidden. Last, it
 * checks that tapping the row starts a screen carrying articleId a2.
 */
package com.quavoria.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An article favourited in the reader is listed among the reader's favourite articles, and opens from there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
        // The title text is awaited so that the favourite tap happens on a loaded article.
        Reading.idleUntil(() -> title.getText().length() > 0);
        ImageView fav = reader.findViewById(R.id.img_fav);
        // getCurrent() picks the drawable for the icon's current state, so comparing it before and
        // after the tap checks that the icon's look follows the selection, not just the flag.
        Drawable unfavourited = fav.getDrawable().getCurrent();
        fav.performClick();
        // String.valueOf turns a null toast text into "null", so the condition stays false instead
        // of throwing before any toast appears.
        Reading.idleUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(fav.isSelected());
        assertNotSame(unfavourited, fav.getDrawable().getCurrent());

        FavoriteArticleActivity favourites = Robolectric.buildActivity(FavoriteArticleActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        TextView listed = row.findViewById(R.id.tv_article_title);
        assertEquals("劳动仲裁时效怎么算", listed.getText().toString());
        // The row must be laid out with a real height and must end within the vp_follow pager's
        // height, so a row pushed out of view fails here.
        assertTrue(listed.isShown() && listed.getHeight() > 0 && row.getBottom() <= favourites.findViewById(R.id.vp_follow).getHeight());
        assertFalse(Reading.shown(favourites.findViewById(R.id.tv_condition)));

        // Clearing earlier starts leaves only the intent from the row tap to be read two lines
        // below.
        shadowOf(favourites).clearNextStartedActivities();
        row.performClick();
        assertEquals("a2", shadowOf(favourites).getNextStartedActivity().getStringExtra("articleId"));
    }
}
