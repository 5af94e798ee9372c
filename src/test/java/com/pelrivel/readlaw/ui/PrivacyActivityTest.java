/*
 * Checks that PrivacyActivity keeps the saved privacy status when the server refuses a change. A
 * local HttpServer answers every path with result code 1 and the failure message, and
 * BaseTask.baseUrl is pointed at it. A user with phonePrivacyStatus 1 is set before the screen is
 * built. After the click, the test waits for the failure toast, then checks that the field and the
 * row text both still hold the saved value.
 */
package com.pelrivel.readlaw.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.task.BaseTask;
import com.quavoria.victory.Reading;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older privacy screen: a choice goes to the server at once. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void aRefusedChoiceGivesWayToTheSavedOne() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // baseUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"result\":{\"code\":1,\"message\":\"设置失败\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        BaseTask.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            UserInfo user = new UserInfo();
            user.userId = "u1";
            user.phonePrivacyStatus = 1;
            AppContext.getInstance().setUserInfo(user, "t");
            PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

            screen.onChildClick(screen.listView, null, 1, 2, 2); // the phone number: private
            Reading.idleUntil(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, screen.userInfo.phonePrivacyStatus);
            // Waits until the list has finished its layout, so getChildAt(1) is the refreshed row
            // and not a stale one.
            Reading.idleUntil(() -> !screen.listView.isLayoutRequested());
            TextView shown = screen.listView.getChildAt(1).findViewById(R.id.decription);
            assertEquals("(" + screen.getString(R.string.privacy_1) + ")", shown.getText().toString());
        } finally {
            // baseUrl is static, so it is put back to the production URL and the server is stopped
            // even when an assertion fails.
            BaseTask.baseUrl = BaseTask.productionUrl;
            server.stop(0);
        }
    }
}
