/*
 * Holds seven String settings as public fields, each with a getter and setter that store and
 * return the value unchanged with no checks. The config field keeps its value as plain text.
 * PackageConfigBean is a separate class, and neither class refers to the other.
 */
package com.galdedor.android.bean;

public class PackageBean {
    public String umengkey;
    public String helpurl;
    public String serviceqq;
    public String userlicence;
    public String website;
    public String privacyurl;
    /**
     * Stored exactly as given; any structure inside this text is neither read nor checked here.
     */
    public String config;

    public String getUmengkey() {
        return umengkey;
    }

    public void setUmengkey(String umengkey) {
        this.umengkey = umengkey;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public String getUserlicence() {
        return userlicence;
    }

    public void setUserlicence(String userlicence) {
        this.userlicence = userlicence;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPrivacyurl() {
        return privacyurl;
    }

    public void setPrivacyurl(String privacyurl) {
        this.privacyurl = privacyurl;
    }

    public String getServiceqq() {
        return serviceqq;
    }

    public void setServiceqq(String serviceqq) {
        this.serviceqq = serviceqq;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
