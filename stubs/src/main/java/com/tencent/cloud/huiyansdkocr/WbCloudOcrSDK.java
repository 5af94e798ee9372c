// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK): holds the ID card result
// that the recognition screens hand to the detail screen.
package com.tencent.cloud.huiyansdkocr;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide
    }

    private EXIDCardResult idCardResult;

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void setIdCardResult(EXIDCardResult idCardResult) {
        this.idCardResult = idCardResult;
    }

    public EXIDCardResult getResultReturn() {
        return idCardResult;
    }
}
