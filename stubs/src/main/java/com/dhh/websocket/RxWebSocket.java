package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for RxWebSocket of the RxWebSocket library (com.dhh.websocket), written from the app's callers: a
 * WebSocket connection (OkHttp) as an Observable of its events. A failed or dropped connection is reported as
 * reconnecting and opened again after a second; unsubscribing closes it.
 */
public final class RxWebSocket {
    private static final long RECONNECT_DELAY_MS = 1000;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();

    private RxWebSocket() {
    }

    /**
     * Each subscription in this stub opens its own connection, whereas the library shares one
     * connection per URL among its subscribers.
     */
    public static Observable<WebSocketInfo> get(String url) {
        return Observable.create((Observable.OnSubscribe<WebSocketInfo>) subscriber -> connect(url, subscriber))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void connect(String url, Subscriber<? super WebSocketInfo> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        WebSocket socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(new WebSocketInfo(WebSocketInfo.Kind.OPEN, webSocket, null));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(new WebSocketInfo(WebSocketInfo.Kind.MESSAGE, webSocket, text));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(new WebSocketInfo(WebSocketInfo.Kind.CLOSE, webSocket, null));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(new WebSocketInfo(WebSocketInfo.Kind.RECONNECT, webSocket, null));
                rx.schedulers.Schedulers.io().createWorker()
                        .schedule(() -> connect(url, subscriber), RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        });
        subscriber.add(Subscriptions.create(() -> socket.close(1000, null)));
    }
}
