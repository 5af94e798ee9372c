/*
 * Drives the app's web containers through Robolectric's WebView shadow against StubServer.
 * openPage launches the college web screen and returns the JavaScript bridge it registered, so a
 * test can call postMessage as a page would. Other tests call MatchUrlUtils and StartIntentByUrl
 * directly, or a container's WebViewClient and WebChromeClient, then read which activity the
 * application was asked to start. StubServer runs for each test, and the login a test sets is
 * cleared after it, so each test begins logged out.
 */
package com.quavoria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.common.BasicWebViewActivity;
import com.quavoria.core.UrlConstant;
import com.quavoria.core.UserSessionCache;
import com.quavoria.hanukkah.opportunity.MainOpportunityOrderHomeActivity;
import com.quavoria.network.data.EventData;
import com.quavoria.user.AccountTesting;
import com.quavoria.user.LoginActivity;
import com.quavoria.user.WebViewActivity;
import com.quavoria.user.account.MyAccountActivity;
import com.quavoria.user.authentication.NewVerificationWebViewActivity;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import college.utils.CommonClickEvent;
import college.web.CollegeCommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * A web container loads the page it is given with its bridge registered; an event the page
 * posts opens its screen (login first where the event asks for it), an unknown one is ignored; links
 * route by what they name, and another site's link neither shares the bridge nor gets the login; a
 * page's camera request waits for the user's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Tests read started activities from this application's shadow, including those started from
     * other screens such as from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    private String next() {
        // Takes one recorded start off the application's list; null when none is left, so a test
        // can assert that nothing opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private CommonWebJavaScriptUtil openPage(String url) {
        // launch starts the screen from the application; its intent is read back to build the
        // activity, so the screen gets the extras a real launch gives it.
        CollegeCommonWebViewActivity.Companion.launch(app, url, "课程", false, null);
        Activity page = Robolectric.buildActivity(CollegeCommonWebViewActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The screen must load exactly the URL it was given.
        assertEquals(url, web.getLastLoadedUrl());
        // The bridge is found by the name the page calls it by and cast to reach postMessage.
        return (CommonWebJavaScriptUtil) web.getJavascriptInterface(CommonWebJavaScriptUtil.onjscallnative);
    }

    @Test
    public void aPageEventOpensItsScreenAndAnUnknownOneIsIgnored() throws Exception {
        CommonWebJavaScriptUtil bridge = openPage(app.getString(R.string.college_h5_url) + "seckillList");

        bridge.postMessage("{\"eventName\":\"on_open_account\"}");
        // Logged out, on_open_account goes to the login screen first.
        assertEquals(LoginActivity.class.getName(), next());
        AccountTesting.logIn("13800000001", "123456");
        // Drops the starts recorded so far, so next() reads only what the second message opens.
        shadowOf(app).clearNextStartedActivities();
        bridge.postMessage("{\"eventName\":\"on_open_account\"}");
        assertEquals(MyAccountActivity.class.getName(), next());

        // An event with no handler, a body that is not JSON and a direct handleJsEvent call with
        // the unknown name must each start nothing; the single null from next() covers all three.
        bridge.postMessage("{\"eventName\":\"on_no_such_event\",\"data\":{\"url\":\"http://127.0.0.1:18080/h5/x\"}}");
        bridge.postMessage("not a message");
        EventData unknown = new EventData();
        unknown.setEventName("on_no_such_event");
        CommonClickEvent.INSTANCE.handleJsEvent(app, unknown, "测试");
        assertNull(next());
    }

    @Test
    public void linksRouteByWhatTheyName() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A path naming an article routes to the article screen; true means matchUrl handled the
        // link.
        assertTrue(MatchUrlUtils.INSTANCE.matchUrl(from, "http://127.0.0.1:18080/h5/article/articles/article/a1/", null, null));
        assertEquals(ReadArticleDetailActivity.class.getName(), next());

        String page = "http://127.0.0.1:18080/h5/help";
        // A link on the same server that names no screen opens WebViewActivity with the link as
        // its url extra.
        assertTrue(MatchUrlUtils.INSTANCE.matchUrl(from, page, null, null));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // Plain text is no link: nothing opens.
        assertEquals(false, MatchUrlUtils.INSTANCE.matchUrl(from, "some words", MatchUrlUtils.MATCHMESSAGE, null));
        assertNull(next());
    }

    @Test
    public void aLinkParameterIsReadByItsWholeNameUpToTheNextOne() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The value is read up to the next &, so from=app stays out of articleId; a course link's
        // id arrives as LIVE_COURSE_ID.
        MatchUrlUtils.INSTANCE.matchUrl(from, "http://127.0.0.1:18080/h5/share?articleId=a1&from=app", null, null);
        assertEquals("a1", shadowOf(app).getNextStartedActivity().getStringExtra("articleId"));
        MatchUrlUtils.INSTANCE.matchUrl(from, "http://127.0.0.1:18080/h5/share?courseId=c1&from=app", null, null);
        assertEquals("c1", shadowOf(app).getNextStartedActivity().getStringExtra("LIVE_COURSE_ID"));
        // appId names no regulation: the link opens as a web page.
        MatchUrlUtils.INSTANCE.matchUrl(from, "http://127.0.0.1:18080/h5/help?appId=x1", null, null);
        assertEquals(WebViewActivity.class.getName(), next());
    }

    @Test
    public void theAgreementKeepsItsOwnLinksAndOpensAnotherSiteInTheBrowser() {
        BasicWebViewActivity.Companion.start(app, "用户服务协议", UrlConstant.INSTANCE.getAgreementUrl());
        Activity page = Robolectric.buildActivity(BasicWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView view = page.findViewById(R.id.contentWebView);
        ShadowWebView web = shadowOf(view);
        String privacy = UrlConstant.INSTANCE.getPrivacyUrl();
        // The privacy page stays in this WebView: false lets the view handle it, and it is the
        // last loaded URL afterwards.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, privacy));
        assertEquals(privacy, web.getLastLoadedUrl());

        String other = "https://www.example.org/terms";
        // Another site's link returns true, leaves the WebView on the privacy page and goes out as
        // an ACTION_VIEW intent with the link as its data.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, other));
        assertEquals(privacy, web.getLastLoadedUrl());
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    /** A page's request for the camera, answered as the WebView would pass it on. */
    private static class CameraRequest extends PermissionRequest {
        /**
         * granted stays null until grant is called and denied false until deny is, so a test can
         * tell which answer came, or that none did.
         */
        String[] granted;
        boolean denied;

        @Override
        public Uri getOrigin() {
            // One origin on the stub server and one resource, video capture: a camera request.
            return Uri.parse("http://127.0.0.1:18080/");
        }

        @Override
        public String[] getResources() {
            return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    @Test
    public void theCollaborationPageGetsTheCameraOnlyWhenTheUserAgrees() {
        // The started intent builds the collaboration screen, whose WebView holds the chrome
        // client under test.
        MainOpportunityOrderHomeActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), "", false, "律师协作");
        Activity page = Robolectric.buildActivity(MainOpportunityOrderHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.collaborationCommonWebview));

        CameraRequest refused = new CameraRequest();
        web.getWebChromeClient().onPermissionRequest(refused);
        // The request is not answered at once; a dialog asks the user first.
        assertNull(refused.granted);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The answer may be posted to the main looper, so run it before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.denied);
        assertNull(refused.granted);

        CameraRequest agreed = new CameraRequest();
        web.getWebChromeClient().onPermissionRequest(agreed);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing grants the camera resource the page asked for.
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, agreed.granted[0]);
    }

    @Test
    public void theSettleInGuideGetsTheLoginOnlyOnTheAppsOwnPages() throws Exception {
        // Logged in, so there is a token for the guide link to carry.
        AccountTesting.logIn("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // The app's own case-advertise page opens the verification web screen with the login token
        // added to its webUrl.
        StartIntentByUrl.INSTANCE.parseUrl4Intent(from, "http://127.0.0.1:18080/h5/function/case-advertise", "入驻");
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(NewVerificationWebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("webUrl").contains("&token="));

        String other = "https://www.example.org/case-advertise";
        // The same path on another site opens the plain web screen with the link unchanged, so it
        // carries no token.
        StartIntentByUrl.INSTANCE.parseUrl4Intent(from, other, "入驻");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(other, web.getStringExtra("url"));
    }
}
