package com.galdedor.android.bean;

/**
 * The latest app version, from version/get.
 */
public class VersionBean {
    private int versioncode; // an update is offered only above the built-in 110
    private String versionname; // also the file name of the downloaded APK
    private int hard; // 1 = forced update
    private String tips; // HTML text of the update dialog
    private String url; // APK download address

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public int getHard() {
        return hard;
    }

    public void setHard(int hard) {
        this.hard = hard;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
