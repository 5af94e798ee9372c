// Stand-in for Umeng push (com.umeng.message.IUmengRegisterCallback): the answer to a device registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
