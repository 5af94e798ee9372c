package com.yangpeiyong.common.http;

/**
 * Stand-in for HttpResult of the private com.yangpeiyong http library, written from the app's callers: the status
 * code and body text of one response.
 */
public class HttpResult {
    public int statusCode;
    public String content;
}
