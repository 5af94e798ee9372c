// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrLoginResult).
package com.tencent.cloud.huiyansdkocr.listeners;

public interface WbCloudSimpleOcrLoginResult {
    void onLoginSuccess();

    void onLoginFailed(String errorCode, String errorMsg);
}
