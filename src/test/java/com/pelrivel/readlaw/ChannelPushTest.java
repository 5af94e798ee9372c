/*
 * Drives the vendor channel's landing screen, ChannelPushActivity, with or without a push message
 * in its "body" extra and checks which screens it starts and that it closes itself. The
 * application shadow hands out the started intents newest first, so each test reads them in
 * reverse order of starting.
 */
package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quavoria.service.ws.ChannelPushActivity;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** A push that arrives through the vendor channel's landing screen opens the main screen and the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPushTest {

    @Test
    public void aVendorChannelPushOpensTheMainScreenAndTheArticleItNames() {
        // The landing screen follows the article id inside custom.data, here a1, and forwards it
        // to the article screen under "articleId".
        String message = "{\"msg_id\":\"u1\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_custom\","
                + "\"title\":\"新文章\",\"custom\":{\"pushType\":1,\"data\":{\"articleId\":\"a1\"}}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelPushActivity.class).putExtra("body", message);
        // setup() runs create, start and resume, so the landing screen handles the push before the
        // assertions read anything.
        Activity landing = Robolectric.buildActivity(ChannelPushActivity.class, intent).setup().get();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent article = app.getNextStartedActivity(); // the latest first: the article over the main screen
        assertEquals(ReadArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("articleId"));
        // The second intent popped is the main screen, which was started before the article.
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void aPushWithoutABodyOpensTheMainScreenAndClosesTheLandingScreen() {
        // With no intent given, there is no "body" extra.
        Activity landing = Robolectric.buildActivity(ChannelPushActivity.class).setup().get();

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }
}
