/*
 * Logs in through the login screen, then stores a friend request addressed to user 10001 in the
 * store's timeline. It opens the new-friends screen and checks the adapter's last date. The
 * StubServer is started before each test. After each test the cached login user is cleared before
 * the server stops, so no session reaches the next test.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.logIn;
import static com.quavoria.user.AccountTesting.settle;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.user.adapter.FriendResponseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A friend request sent to me is listed on the new-friends screen. */
@RunWith(RobolectricTestRunner.class)
public class FriendResponseActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    @Test
    public void listsTheRequestsSentToMe() throws Exception {
        logIn("13800000001", "123456");
        JsonObject sender = new JsonObject();
        sender.addProperty("userId", "10002");
        sender.addProperty("nickname", "李律师");
        JsonObject request = new JsonObject();
        // _owner ties the entry to user 10001, the recipient whose new-friends list should show
        // it.
        request.addProperty("_owner", "10001");
        request.addProperty("type", 2);
        request.addProperty("friendRequestMsg", "我是李律师");
        request.add("senderUserInfo", sender);
        request.addProperty("updateTime", "2026-12-01 10:00:00");
        StubServer.get().store().add("timeline", request);

        FriendResponseActivity screen = Robolectric.buildActivity(FriendResponseActivity.class).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // getLastDate() matching the request's updateTime shows that the one seeded entry was
        // loaded into the adapter.
        assertEquals("2026-12-01 10:00:00", ((FriendResponseAdapter) list.getAdapter()).getLastDate());
    }
}
