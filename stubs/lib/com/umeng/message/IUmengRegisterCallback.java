package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback (the push service can't run here):
 * receives the outcome of PushAgent.register.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
