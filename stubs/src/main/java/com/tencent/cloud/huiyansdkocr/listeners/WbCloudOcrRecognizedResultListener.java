// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.listeners.WbCloudOcrRecognizedResultListener):
// the outcome of a recognition, with the error or the result.
package com.tencent.cloud.huiyansdkocr.listeners;

import com.tencent.cloud.huiyansdkocr.net.OcrMessage;

public interface WbCloudOcrRecognizedResultListener {
    void onRecognized(boolean isSuccess, OcrMessage error, Object result);
}
