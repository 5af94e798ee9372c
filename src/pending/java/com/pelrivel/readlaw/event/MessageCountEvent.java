package com.pelrivel.readlaw.event;

/**
 * The count of unread messages of one type changed.
 */
public class MessageCountEvent {
    private final int type;

    public MessageCountEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
