/*
 * Holds the caller's car verification record as plain fields with accessors: contact handles, real
 * name, two ID pictures, a licence picture and a status code.
 */
package com.galdedor.android.bean;

/**
 * The caller's car verification record, from galdedor/auth/car/get.
 */
public class TenantAttestBean {
    private String weixin;
    private String qq;
    private String truename;
    private String idcard1; // picture URL
    private String idcard2; // picture URL
    /**
     * The licence picture is a third URL stored as text; this class does not load or check it.
     */
    private String carlicence; // picture URL
    /**
     * A fresh object has status 0, which the listed codes call pending rather than -1, so a
     * missing status reads as pending.
     */
    private int status; // -1 none, 0 pending, 1 approved

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdcard1() {
        return idcard1;
    }

    public void setIdcard1(String idcard1) {
        this.idcard1 = idcard1;
    }

    public String getIdcard2() {
        return idcard2;
    }

    public void setIdcard2(String idcard2) {
        this.idcard2 = idcard2;
    }

    public String getCarlicence() {
        return carlicence;
    }

    public void setCarlicence(String carlicence) {
        this.carlicence = carlicence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
