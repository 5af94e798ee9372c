// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrProgressListener):
// how the card in view looks.
package com.tencent.cloud.huiyansdkocr.listeners;

public interface WbCloudSimpleOcrProgressListener {
    void onProgress(boolean isClear, boolean isEdge, boolean isTooFar);
}
