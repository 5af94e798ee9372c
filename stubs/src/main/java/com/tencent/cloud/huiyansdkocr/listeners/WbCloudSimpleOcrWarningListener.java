// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrWarningListener).
package com.tencent.cloud.huiyansdkocr.listeners;

import com.tencent.cloud.huiyansdkocr.net.OcrMessage;

public interface WbCloudSimpleOcrWarningListener {
    void onWarning(OcrMessage warning);
}
