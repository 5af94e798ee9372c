package com.pelrivel.readlaw.event;

/**
 * The signed-in user's details were fetched again.
 */
public class UserRefreshEvent {
}
