package com.quavoria.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import android.content.Intent;
import android.net.ConnectivityManager;

import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The message connection: one at a time, dropped and made again when it stops answering pings or the network
 * changes, and not made again once the service is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    /** A connection that died without a word: every write to it fails. */
    private static final class DeadSocket implements WebSocket {
        @Override
        public void sendMessage(RequestBody message) throws IOException {
            throw new IOException("Broken pipe");
        }

        @Override
        public void sendPing(Buffer payload) throws IOException {
            throw new IOException("Broken pipe");
        }

        @Override
        public void close(int code, String reason) throws IOException {
            throw new IOException("Broken pipe");
        }
    }

    /** A live connection; closing it completes at once when it has a service to tell. */
    private static final class LiveSocket implements WebSocket {
        final MessageService service;
        boolean closed;

        LiveSocket(MessageService service) {
            this.service = service;
        }

        @Override
        public void sendMessage(RequestBody message) {
        }

        @Override
        public void sendPing(Buffer payload) {
        }

        @Override
        public void close(int code, String reason) {
            closed = true;
            if (service != null) service.onClose(code, reason);
        }
    }

    /** Whether a reconnect is waiting on the main thread (it is scheduled through a background thread). */
    private static boolean reconnectScheduled() throws InterruptedException {
        Thread.sleep(200);
        shadowMainLooper().idle();
        return !Duration.ZERO.equals(shadowMainLooper().getNextScheduledTaskTime());
    }

    private static void changeNetwork() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowMainLooper().idle();
    }

    @Test
    public void aNetworkChangeWhileConnectingSchedulesNoSecondConnect() throws Exception {
        Robolectric.buildService(MessageService.class).create(); // connects
        changeNetwork();
        assertFalse(reconnectScheduled());
    }

    @Test
    public void aNetworkChangeWhileConnectedClosesTheSocketAndReconnects() throws Exception {
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        LiveSocket socket = new LiveSocket(null);
        service.onOpen(socket, null);
        changeNetwork();
        assertTrue(socket.closed);
        assertTrue(reconnectScheduled());
    }

    @Test
    public void aCloseCompletingAfterDestroyOpensNoNewConnection() throws Exception {
        ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class).create();
        MessageService service = controller.get();
        service.onOpen(new LiveSocket(service), null);
        controller.destroy();
        assertFalse(reconnectScheduled());
    }

    @Test
    public void aPongTimeoutOnADeadConnectionKeepsCheckingAndDropsIt() throws Exception {
        // not created: onCreate would connect to the production address
        MessageService service = Robolectric.buildService(MessageService.class).get();
        service.setWebSocket(new DeadSocket());
        Field latestPong = MessageService.class.getDeclaredField("latestPongTime");
        latestPong.setAccessible(true);
        latestPong.setLong(service, System.currentTimeMillis() - 31_000); // no pong for more than 30 s
        Method checkPong = MessageService.class.getDeclaredMethod("checkPong");
        checkPong.setAccessible(true);

        // the check runs on a schedule, as onOpen schedules it
        ScheduledExecutorService checks = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledFuture<?> check = checks.scheduleAtFixedRate((Runnable) checkPong.invoke(service), 0, 20, TimeUnit.MILLISECONDS);
            Thread.sleep(200);
            assertFalse("the pong check stopped for good", check.isDone());
            assertNull(service.getWebSocket());
        } finally {
            checks.shutdownNow();
        }
    }
}
