package com.pelrivel.readlaw.data;

/**
 * The body the server sends with a refused request.
 */
public class ErrorInfo {
    /** The server's result code. */
    public int code;
    public String error;
}
