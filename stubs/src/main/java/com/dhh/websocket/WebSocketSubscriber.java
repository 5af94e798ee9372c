package com.dhh.websocket;

import okhttp3.WebSocket;
import rx.Subscriber;

/**
 * Stand-in for WebSocketSubscriber of the RxWebSocket library (com.dhh.websocket), written from the app's callers:
 * receives the events of {@link RxWebSocket#get(String)} as onOpen, onMessage, onReconnect and onClose (on the
 * main thread); a failure that ends the stream goes to onError.
 */
public abstract class WebSocketSubscriber extends Subscriber<WebSocketInfo> {

    @Override
    public final void onNext(WebSocketInfo info) {
        switch (info.kind) {
            case OPEN: onOpen(info.webSocket); break;
            case MESSAGE: onMessage(info.string); break;
            case RECONNECT: onReconnect(); break;
            case CLOSE: onClose(); break;
        }
    }

    protected void onOpen(WebSocket webSocket) {
    }

    protected void onMessage(String text) {
    }

    protected void onReconnect() {
    }

    protected void onClose() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
