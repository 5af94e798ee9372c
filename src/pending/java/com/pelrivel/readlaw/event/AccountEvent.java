package com.pelrivel.readlaw.event;

/**
 * The signed-in account changed: 1 signed in, 2 signed out, 3 its details (such as the status)
 * changed.
 */
public class AccountEvent {
    private final int type;

    public AccountEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
