package com.pelrivel.readlaw.data;

import com.quavoria.core.AppConfig;

/**
 * The older screens' settings: the WeChat app (the one the app registers, AppConfig) and the
 * case-reading site FragmentAnli shows (the page its launcher shortcut opens).
 */
public final class WSConstant {
    public static final String WECHAT_APP_ID = AppConfig.wechatAppId;
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String QUAVORIA_AN_LI_URL = "http://www.casereader.example";

    private WSConstant() {
    }
}
