package com.pelrivel.readlaw.event;

/**
 * The signed-in user's details were saved; screens read them again from AppContext.
 */
public class UserUpdateEvent {
}
