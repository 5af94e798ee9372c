package com.pelrivel.readlaw.event;

/**
 * The user signed out.
 */
public class LogoutEvent {
}
