/*
 * Tests RestClient's response envelopes, error mapping and request headers against a JDK
 * HttpServer. Each setUp starts that server on a free loopback port; it records the HEADERS of
 * every request into headers and answers with whatever JSON the test last put in reply. One test
 * instead targets StubServer through the app's URL settings. setUp also makes
 * AndroidSchedulers.mainThread() resolve to Schedulers.immediate(), so work scheduled there runs
 * inline, and failure() turns a failing observable into its QuavoRiaThrowable. tearDown stops both
 * servers, resets the scheduler hooks and clears the cached login user, so no test sees another's
 * state.
 */
package com.quavoria.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.LoginUserInfo;
import com.quavoria.data.Province;
import com.quavoria.data.RxBusUpdateResult;
import com.quavoria.util.PreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * RestClient against the replacement server (reached through the URL settings), and the envelope and
 * header rules against a local server that answers what each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    /**
     * Header names copied from every request into headers. getFirst returns null for a header the
     * request lacks, and HashMap keeps that null, so a missing header reads back as null rather
     * than as the previous request's value.
     */
    private static final String[] HEADERS =
            {"App-Version", "UA", "DeviceId", "Victory-UserId", "Hanukkah-UserId", "token", "X-Auth-Token"};

    /**
     * Written on the test thread and read on the server's handler thread, hence volatile. The
     * empty default makes the handler send an empty body.
     */
    private volatile String reply = "";
    /**
     * Filled on the server thread and read after toBlocking() returns. Each request overwrites
     * every name, so the map always holds the last request's headers.
     */
    private final Map<String, String> headers = new HashMap<>();
    private HttpServer server;
    private RestClient client;

    @Before
    public void setUp() throws Exception {
        // callReachesTheServerTheSettingsNameAndComesBackMapped resolves URL settings through this
        // context, and loginHeadersGoOnlyWithALoggedInUser stores preferences in it.
        App.Companion.setContext(RuntimeEnvironment.getApplication());
        // Results arrive on the calling thread, so a test can wait for them.
        RxAndroidPlugins.getInstance().reset();
        // The reset just above is needed because RxAndroidPlugins throws IllegalStateException
        // when a schedulers hook is already registered.
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset(); // drops a main-thread scheduler an earlier test made
        // Port 0 lets the system pick a free port, so no fixed port can already be taken; backlog
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path by prefix, so every endpoint gets status 200 and the
        // same reply, whatever the method.
        server.createContext("/", exchange -> {
            for (String name : HEADERS) {
                headers.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            // The length sent is the UTF-8 byte count, not the character count. An empty reply
            // gives 0, which this API treats as a chunked body of any length, and closing the
            // stream below ends it empty.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The resolver ignores the id it is given and returns this base for every lookup, so all
        // calls land on the local server.
        client = new RestClient(id -> base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Only callReachesTheServerTheSettingsNameAndComesBackMapped starts StubServer, but stop
        // is called after every test.
        StubServer.stop();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // Clears the user that loginHeadersGoOnlyWithALoggedInUser sets; that user adds login
        // headers to requests.
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
    }

    /**
     * Blocks until the call terminates. Any emitted item fails the test, and the error is kept in
     * a one-element array because the lambda can't assign a local. If the call completes without
     * error, error[0] stays null and the assertion message reads null.
     */
    private static QuavoRiaThrowable failure(Observable<?> call) {
        Throwable[] error = new Throwable[1];
        call.toBlocking().subscribe(next -> fail("no error"), e -> error[0] = e);
        assertTrue(String.valueOf(error[0]), error[0] instanceof QuavoRiaThrowable);
        return (QuavoRiaThrowable) error[0];
    }

    @Test
    public void callReachesTheServerTheSettingsNameAndComesBackMapped() throws Exception {
        // Opening and closing a ServerSocket on port 0 finds a port that is free at that moment,
        // which StubServer then binds.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubServer.start(port, null);
        String host = ":" + port + "/";
        RestClient client = new RestClient(id -> App.Companion.getContext().getString(id).replace(":18080/", host));

        List<Province> provinces = client.provinces().toBlocking().first();

        assertFalse(provinces.isEmpty());
        assertNotNull(provinces.get(0).getName());
        // getRequestUrl reports the rewritten base plus the endpoint path hanukkah/provinces.
        assertEquals("http://127.0.0.1" + host + "hanukkah/provinces", client.getRequestUrl());
    }

    @Test
    public void nonZeroCodeFailsWithTheServerMessage() {
        // First envelope form: code, message and errorMessage sit under result. A non-zero code
        // must surface as a QuavoRiaThrowable carrying all three.
        reply = "{\"result\":{\"code\":2001,\"message\":\"no such user\",\"errorMessage\":[\"id\"]},\"data\":null}";

        QuavoRiaThrowable e = failure(client.provinces());

        assertEquals(2001, e.getCode());
        assertEquals("no such user", e.getMsg());
        assertEquals(Collections.singletonList("id"), e.getErrMsg());
    }

    public static class LogoutListener {
        final List<RxBusUpdateResult> events = new ArrayList<>();

        @Subscribe
        public void on(RxBusUpdateResult event) {
            events.add(event);
        }
    }

    @Test
    public void forcedLogoutCodePostsTheLogoutEvent() {
        LogoutListener listener = new LogoutListener();
        EventBus.getDefault().register(listener);
        reply = "{\"result\":{\"code\":4002,\"message\":\"logged in elsewhere\"},\"data\":null}";
        // unregister runs in finally because EventBus.getDefault() is shared by the whole JVM. A
        // listener left registered after a failure would keep collecting events from later tests.
        try {
            assertEquals(4002, failure(client.refreshToken()).getCode());
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        // Code 4002 both fails the call and posts one RxBusUpdateResult, whose obj is the code as
        // a string.
        assertEquals(1, listener.events.size());
        assertEquals("message_logout", listener.events.get(0).getUpdateType());
        assertEquals("4002", listener.events.get(0).getObj());
    }

    @Test
    public void secondEnvelopeFormDeliversDataAndFailsOnCode() {
        // Second envelope form: code, message and data sit at the top level, and code 0 delivers
        // data.
        reply = "{\"code\":0,\"message\":\"\",\"data\":{\"licenseUsed\":true}}";
        assertTrue(client.checkLawyerLicense("12345678901234567").toBlocking().first().getLicenseUsed());

        // The same form with a non-zero code fails with that code and message.
        reply = "{\"code\":3,\"message\":\"licence unknown\",\"data\":null}";
        QuavoRiaThrowable e = failure(client.checkLawyerLicense("12345678901234567"));
        assertEquals(3, e.getCode());
        assertEquals("licence unknown", e.getMsg());
    }

    @Test
    public void loginHeadersGoOnlyWithALoggedInUser() {
        // A success reply with no provinces; only the headers matter here.
        reply = "{\"result\":{\"code\":0},\"data\":{\"provinces\":[]}}";
        client.provinces().toBlocking().first();
        // Without a logged-in user, the version and device headers are sent and the login headers
        // are absent, which the handler records as null.
        assertNotNull(headers.get("App-Version"));
        assertNotNull(headers.get("DeviceId"));
        assertNull(headers.get("Victory-UserId"));
        assertNull(headers.get("token"));

        // Both tokens come from preferences, under user.token and collegeToken.
        PreferencesUtils.INSTANCE.setPreference(App.Companion.getContext(), "user.token", "victory-token");
        PreferencesUtils.INSTANCE.setPreference(App.Companion.getContext(), "collegeToken", "college-token");
        UserSessionCache.INSTANCE.setLoginUserInfo(new LoginUserInfo("v1", -1, 0, "t", "", "", "", "", null, "", null));
        client.provinces().toBlocking().first();

        // With the user set, Victory-UserId carries the user's v1 while Hanukkah-UserId stays
        // unsent. The two preference tokens go out as token and X-Auth-Token.
        assertEquals("v1", headers.get("Victory-UserId"));
        assertNull(headers.get("Hanukkah-UserId"));
        assertEquals("victory-token", headers.get("token"));
        assertEquals("college-token", headers.get("X-Auth-Token"));
    }
}
