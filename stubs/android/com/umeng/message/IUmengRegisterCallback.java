package com.umeng.message;

/**
 * Plain stand-in for Umeng push's register callback (see PushAgent).
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
