package com.quavoria.user.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J08: a reader follows an author from the author's page and unfollows again; the author's doings open what they tell of. */
@RunWith(RobolectricTestRunner.class)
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
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAuthorsDoingsOpenTheArticleTheyTellOf() {
        JsonObject action = new JsonObject();
        action.addProperty("userId", "10002");
        action.addProperty("userName", "李律师");
        action.addProperty("source", "article");
        action.addProperty("operate", "publish");
        action.addProperty("entityId", "a61");
        action.addProperty("entityName", "竞业限制协议的效力");
        action.addProperty("operateTime", "2024-06-02 09:00:00");
        StubServer.get().store().add("userActions", action);
        UserDetailPageActivity page = Robolectric.buildActivity(UserDetailPageActivity.class,
                new Intent().putExtra("user_id", "10002")).setup().get();
        Reading.idleUntil(() -> Reading.shown(page.getWindow().getDecorView(), "竞业限制协议的效力") != null);

        Reading.tap(Reading.shown(page.getWindow().getDecorView(), "竞业限制协议的效力"));
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(ReadArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("a61", read.getStringExtra("articleId"));
    }
}
