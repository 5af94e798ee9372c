/*
 * Seeds three mutual friends of user 10001 in the StubServer store, opens the friend list for that
 * user and checks that exactly three distinct nicknames are listed. Completion is detected by
 * reading the activity's private sub field through reflection. Once that Subscription reports
 * unsubscribed, paging has finished, so a list still holding three entries shows that no page was
 * added twice.
 */
package com.quavoria.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.ContactInfo;
import com.quavoria.victory.Reading;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Subscription;

/** My friends are listed once each, and the screen stops asking for pages after the last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FriendListActivityTest {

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
    public void listsEachFriendOnceAndStops() throws Exception {
        for (String name : new String[]{"甲好友", "乙好友", "丙好友"}) {
            JsonObject friend = new JsonObject();
            friend.addProperty("nickname", name);
            String id = StubServer.get().store().add("users", friend).get("userId").getAsString();
            // Both directions are marked, so the pair are friends from 10001's side and from the
            // friend's side.
            StubServer.get().store().mark("friend", "10001", id, true);
            StubServer.get().store().mark("friend", id, "10001", true);
        }
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class,
                new Intent().putExtra("userInfo", "{\"userId\":\"10001\"}")).setup().get();
        ListView list = screen.findViewById(R.id.contact_list);
        // Reflection is needed because sub is private; getDeclaredField throws
        // NoSuchFieldException if the field is renamed, which fails the test at this point.
        Field pages = FriendListActivity.class.getDeclaredField("sub");
        pages.setAccessible(true);
        // the page requests end (the last request answered), or the list grows past the three friends
        Reading.idleUntil(() -> list.getCount() > 3 || ended(pages, screen));
        assertEquals(3, list.getCount());
        Set<String> names = new HashSet<>();
        // Comparing a set of names catches a repeated friend that took another's place, which the
        // count alone would miss.
        for (int i = 0; i < 3; i++) names.add(((ContactInfo) list.getItemAtPosition(i)).getUserInfo().getNickname());
        assertEquals(Set.of("甲好友", "乙好友", "丙好友"), names);
    }

    private static boolean ended(Field pages, FriendListActivity screen) {
        try {
            Subscription sub = (Subscription) pages.get(screen);
            // A null field means paging has not started, so it counts as not ended.
            return sub != null && sub.isUnsubscribed();
        } catch (IllegalAccessException e) {
            // The lambda in idleUntil cannot throw a checked exception, so a reflection failure is
            // rethrown as an AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }
}
