// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.net.EXIDCardResult): what was read from the
// two sides of an ID card (images as Base64 text).
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String text;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String office;
    public String validDate;
    public String frontFullImageSrc;
    public String frontCrop;
    public String frontWarning;
    public String frontMultiWarning;
    public String frontClarity;
    public String backFullImageSrc;
    public String backCrop;
    public String backWarning;
    public String backMultiWarning;
    public String backClarity;
}
