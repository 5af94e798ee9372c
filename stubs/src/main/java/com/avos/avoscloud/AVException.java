// Stand-in for the old LeanCloud storage SDK (com.avos.avoscloud.AVException): why a request failed.
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
