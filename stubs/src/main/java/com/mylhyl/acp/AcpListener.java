package com.mylhyl.acp;

import java.util.List;

/**
 * Stand-in for AcpListener of the Acp permission library (com.mylhyl.acp), written from the app's callers: told
 * that all permissions asked for are granted, or which of them are not.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
