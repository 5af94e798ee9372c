// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.WbCloudOcrSimpleSDK): the camera ID-card
// scanner. Its sign-in to Tencent's cloud can't be made here, so init() answers that sign-in failed, and
// without it no frame is recognized. It keeps which card side the scan sequence is on and the result so far.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkocr.listeners.WbCloudOcrRecognizedResultListener;
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrLoginResult;
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrProgressListener;
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrWarningListener;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

public class WbCloudOcrSimpleSDK {
    private static final WbCloudOcrSimpleSDK INSTANCE = new WbCloudOcrSimpleSDK();

    private WbCloudOcrSDK.WBOCRTYPEMODE sequenceType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
    private final EXIDCardResult sequenceResult = new EXIDCardResult();

    private WbCloudOcrSimpleSDK() {
    }

    public static WbCloudOcrSimpleSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String orderNo, String appId, String openApiAppVersion, String nonce,
                     String userId, String sign, WbCloudSimpleOcrLoginResult loginResult) {
        new Handler(Looper.getMainLooper()).post(() ->
                loginResult.onLoginFailed("-1", "腾讯云 OCR 服务不可用"));
    }

    public WbCloudOcrSDK.WBOCRTYPEMODE getSequenceType() {
        return sequenceType;
    }

    public void setSequenceType(WbCloudOcrSDK.WBOCRTYPEMODE sequenceType) {
        this.sequenceType = sequenceType;
    }

    public EXIDCardResult getSequenceResult() {
        return sequenceResult;
    }

    /** Clears the recognized-side marks; no recognition runs here, so there are none. */
    public void resetFlags() {
    }

    /** Without a signed-in cloud session no frame is recognized, so no listener is called. */
    public void startRecoginizeSampleBuffer(byte[] data, boolean isFront, int width, int height,
                                            WbCloudOcrSDK.WBOCRTYPEMODE type, Rect captureRect,
                                            WbCloudSimpleOcrProgressListener progressListener,
                                            WbCloudSimpleOcrWarningListener warningListener,
                                            WbCloudOcrRecognizedResultListener resultListener) {
    }

    public void pauseRecognize() {
    }
}
