/*
 * Holds the user profile as five plain fields with accessors and no logic.
 */
package com.galdedor.android.bean;

/**
 * The profile returned by user/info.
 */
public class UserInfoBean {
    /**
     * userid is 0 when the reply omits it.
     */
    private int userid;
    private String nickname;
    private String faceurl;
    private String phone;
    /**
     * A null value has no length, so the length test that decides whether an account is bound
     * needs a null check first. This class performs neither test.
     */
    private String alipayId; // bound Alipay account; shorter than 5 characters means none

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }
}
