package com.yangpeiyong.common.http;

import java.io.IOException;

/**
 * Stand-in for HttpHelper of the private com.yangpeiyong http library, written from the app's callers: the body of
 * a GET, or null when the request fails or the status is not 2xx.
 */
public class HttpHelper {

    public String get(String url) {
        try {
            HttpResult result = HttpUtil.get(url);
            return result.statusCode / 100 == 2 ? result.content : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
