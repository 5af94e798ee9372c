package com.pelrivel.readlaw.data;

/**
 * The body the server sends with a refused request.
 */
public class ErrorInfo {
    public String error;
}
