package com.pelrivel.readlaw.server;

import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the backend's live-course socket, /message/app/course/live/{courseId}/{userId}: it
 * counts the study time of a course while the app reports a playing speed ("s:&lt;speed&gt;", 0 when
 * paused), answers each report with {consumeTimeStamp, type, message, data} (type 0: going on,
 * message: seconds studied, data: the speed), and sends type 1 to end the session when a live course
 * (courseType 4) has ended or an unpaid user's trial (trialDuration minutes) is used up. Study time is added to the user's progress on close.
 */
final class LiveSocket extends WebSocketServer {
    private static final Pattern PATH = Pattern.compile(".*/message/app/course/live/([^/]+)/([^/?]+).*");

    private final StubServer server;

    private static final class Session {
        String courseId, userId;
        float speed;
        long since = System.currentTimeMillis(), studiedMs;
    }

    LiveSocket(StubServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher m = PATH.matcher(handshake.getResourceDescriptor());
        if (!m.matches() || server.store.find("courses", m.group(1)) == null) {
            conn.close(1008, "no such course");
            return;
        }
        Session s = new Session();
        s.courseId = m.group(1);
        s.userId = m.group(2);
        conn.setAttachment(s);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Session s = conn.getAttachment();
        if (s == null) return;
        tick(s);
        if (text.startsWith("s:")) {
            try {
                s.speed = Float.parseFloat(text.substring(2));
            } catch (NumberFormatException ignored) {
                // keeps the last speed
            }
        }
        JsonObject course = server.store.find("courses", s.courseId);
        boolean ended = course == null || num(course, "courseType") == Routes.LIVE && num(course, "liveState") == 2;
        boolean trialOver = course != null && !Routes.paid(server.store, course, s.userId)
                && s.studiedMs / 1000 >= Math.max(0, num(course, "trialDuration")) * 60L;
        JsonObject msg = new JsonObject();
        msg.addProperty("consumeTimeStamp", System.currentTimeMillis());
        msg.addProperty("type", ended || trialOver ? 1 : 0);
        msg.addProperty("message", (int) (s.studiedMs / 1000));
        msg.addProperty("data", String.valueOf(s.speed));
        conn.send(msg.toString());
    }

    private static int num(JsonObject o, String f) {
        String v = Store.str(o, f);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    private void tick(Session s) {
        long now = System.currentTimeMillis();
        if (s.speed > 0) s.studiedMs += now - s.since;
        s.since = now;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Session s = conn.getAttachment();
        if (s == null) return;
        tick(s);
        Routes.addStudy(server.store, s.userId, s.courseId, s.studiedMs / 1000);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StubServer.LOG.warning("live socket: " + ex);
    }

    @Override
    public void onStart() {
        // nothing to prepare
    }
}
