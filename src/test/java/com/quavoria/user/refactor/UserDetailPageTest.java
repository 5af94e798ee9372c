package com.quavoria.user.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J08: a reader follows an author from the author's page and unfollows again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserDetailPageTest {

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
    public void followsAndUnfollowsAnAuthor() {
        UserDetailPageActivity page = Robolectric.buildActivity(UserDetailPageActivity.class,
                new Intent().putExtra("user_id", "10002")).setup().get();
        TextView name = page.findViewById(R.id.userName);
        Reading.idleUntil(() -> name.getText().length() > 0);
        assertEquals("李律师", name.getText().toString());
        TextView state = page.findViewById(R.id.followTxtState);
        assertEquals("关注", state.getText().toString());

        page.findViewById(R.id.authorFollowLy).performClick();
        Reading.idleUntil(() -> "已关注".contentEquals(state.getText()));
        assertTrue(StubServer.get().store().has("follow", "10001", "10002"));

        page.findViewById(R.id.authorFollowLy).performClick();
        Reading.idleUntil(() -> "关注".contentEquals(state.getText()));
        assertFalse(StubServer.get().store().has("follow", "10001", "10002"));

        // the tabs over the author's pages are laid out and turn them
        Reading.tap(((ViewGroup) page.findViewById(R.id.xTabLayout)).getChildAt(2));
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
