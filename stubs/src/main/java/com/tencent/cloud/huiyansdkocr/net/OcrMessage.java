// Stand-in for Tencent Cloud OCR: the code and text of a warning or error the scanner reports.
package com.tencent.cloud.huiyansdkocr.net;

public class OcrMessage {
    public String code;
    public String msg;
}
