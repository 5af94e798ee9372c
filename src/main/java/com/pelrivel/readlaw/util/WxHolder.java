/*
 * Static, app-wide slot for the IWXAPI instance and its readiness flag.
 */
package com.pelrivel.readlaw.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxHolder {
    public static IWXAPI wxApi;
    public static boolean wxApiReady;
}
