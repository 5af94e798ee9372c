// Stand-in for the Aliyun player (com.aliyun.player.bean.ErrorCode): the error kinds the app tells apart.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_NETWORK_UNKNOWN(1);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
