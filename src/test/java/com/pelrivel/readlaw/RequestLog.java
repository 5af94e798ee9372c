/*
 * Collects the JDK HTTP server's log messages so tests can count how many requests it answered.
 * start() clears the list and hooks a handler into the server's logger at FINE; stop() unhooks it.
 */
package com.pelrivel.readlaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** The replacement server's request log: the request lines it answered between start() and stop(). */
public final class RequestLog {
    /**
     * Held in a static field so the logger, and the level and handler set on it, are not
     * garbage-collected between calls.
     */
    private static final Logger HTTP = Logger.getLogger("com.sun.net.httpserver");
    /**
     * Synchronised because server threads publish records while the test thread counts them.
     */
    private static final List<String> answered = Collections.synchronizedList(new ArrayList<>());
    private static final Handler log = new Handler() {
        @Override public void publish(LogRecord r) { answered.add(r.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    public static void start() {
        answered.clear();
        // The request lines are logged at FINE, which the default level would drop.
        HTTP.setLevel(Level.FINE);
        HTTP.addHandler(log);
    }

    public static void stop() {
        HTTP.removeHandler(log);
        // Null makes the logger inherit its parent's level again.
        HTTP.setLevel(null);
    }

    /** How many answered requests' lines hold the text. */
    public static long requests(String text) {
        // Streaming a synchronised list needs its lock held by hand.
        synchronized (answered) {
            // String.valueOf turns a null message into "null" instead of failing.
            return answered.stream().filter(r -> String.valueOf(r).contains(text)).count();
        }
    }

    private RequestLog() {
    }
}
