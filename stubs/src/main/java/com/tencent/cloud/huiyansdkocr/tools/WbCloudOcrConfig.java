// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig): the scanner's
// settings, here only whether the result carries the cropped card images.
package com.tencent.cloud.huiyansdkocr.tools;

public class WbCloudOcrConfig {
    private static final WbCloudOcrConfig INSTANCE = new WbCloudOcrConfig();

    private boolean retCrop;

    public static WbCloudOcrConfig getInstance() {
        return INSTANCE;
    }

    public void setRetCrop(boolean retCrop) {
        this.retCrop = retCrop;
    }
}
