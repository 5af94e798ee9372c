/*
 * Checks two ways into the app against the stub server. A LinkedME deep link's control parameter
 * goes through DeepLinkMiddleActivity to the judgement screen. A push payload handed to
 * MainActivity as "JMessageExtra" opens a web page. Each test starts the server and initialises
 * the app first, and stops the server afterwards.
 */
package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.microquation.linkedme.android.util.LinkProperties;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity;
import com.quavoria.user.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A deep link's key and a push payload reach the screens the code routes them to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class EntryRoutesTest {

    @Before
    public void startServer() throws Exception {
        // Passes no data file of its own.
        Walk.startServer(null);
        App.Companion.getInstance().initAll(); // as the launcher does once consent is given
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next test starts a server of its own.
        StubServer.stop();
    }

    @Test
    public void aDeepLinkWithAJudgementIdOpensTheJudgement() {
        LinkProperties link = new LinkProperties();
        // The middle screen reads the judgement id from the link's control params and passes it on
        // under the same key.
        link.getControlParams().put("judgementId", "j1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkMiddleActivity.class)
                .putExtra("lmLinkProperties", link);
        Activity middle = Robolectric.buildActivity(DeepLinkMiddleActivity.class, intent).setup().get();

        // The judgement screen is started from the middle activity, so its shadow is the one read.
        Intent opened = shadowOf(middle).getNextStartedActivity();
        assertEquals(JudgementDetailWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("j1", opened.getStringExtra("judgementId"));
    }

    @Test
    public void aPushPayloadOfTypeFiveOpensItsWebPage() throws Exception {
        // n_extras is itself a JSON string nested inside the payload; type 5 carries the page url
        // in data.url.
        String extras = "{\"pushType\":5,\"data\":{\"url\":\"http://127.0.0.1:18080/h5/notice\"}}";
        JsonObject payload = new JsonObject();
        payload.addProperty("msg_id", "m1");
        payload.addProperty("n_extras", extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JMessageExtra", payload.toString());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Gives the main screen time to handle the payload before the started screens are
        // searched.
        Walk.settle(200);

        // MainActivity may start other screens as well, so the search skips over them.
        Intent opened = next(WebViewActivity.class);
        assertNotNull(opened);
        assertEquals("http://127.0.0.1:18080/h5/notice", opened.getStringExtra("url"));
    }

    /** The next activity of that class the application context was asked to start. */
    private static Intent next(Class<?> type) {
        // Pops started intents until one names the class. The non-matching intents it passes over
        // are consumed and lost to later calls. It returns null once the list runs out, which
        // assertNotNull then reports.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
