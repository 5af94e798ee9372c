package com.pelrivel.readlaw;

/**
 * Receives what a BaseTask reports, tagged with the task's serial number: the response data, or an
 * error code with its message.
 */
public interface TaskListener {
    void onData(short serialNumber, String data);

    void onError(short serialNumber, int code, String message);
}
