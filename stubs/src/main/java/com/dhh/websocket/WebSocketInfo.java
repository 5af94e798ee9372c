package com.dhh.websocket;

import okhttp3.WebSocket;

/**
 * Stand-in for WebSocketInfo of the RxWebSocket library (com.dhh.websocket), written from the app's callers: one
 * event of a connection (opened, a text message, reconnecting, closed).
 */
public class WebSocketInfo {
    enum Kind { OPEN, MESSAGE, RECONNECT, CLOSE }

    final Kind kind;
    final WebSocket webSocket;
    final String string;

    WebSocketInfo(Kind kind, WebSocket webSocket, String string) {
        this.kind = kind;
        this.webSocket = webSocket;
        this.string = string;
    }
}
