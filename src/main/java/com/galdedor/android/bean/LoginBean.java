package com.galdedor.android.bean;

import java.io.Serializable;

/**
 * The logged-in user, as returned by the three login calls (user/login/phone|wx|pwd). It is
 * kept as the current user and saved in the settings, so it is Serializable.
 */
public class LoginBean implements Serializable {
    private int userid; // 0 after a WeChat login whose openid has no phone bound yet
    private String phone;
    private String wxopenid;
    private boolean loginPwd; // false: the account has no login password yet
    private int idState; // 0 = place owner, otherwise tenant
    private String nickname;
    private String faceurl;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public boolean isLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(boolean loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getIdState() {
        return idState;
    }

    public void setIdState(int idState) {
        this.idState = idState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }
}
