/*
 * Holds the four strings needed to share a place: link, title, description and thumbnail, with
 * plain accessors and no logic.
 */
package com.galdedor.android.bean;

/**
 * What to share for a place, from galdedor/place/share/info.
 */
public class ShareInfoBean {
    /**
     * Any of the four is null if the reply left it out; nothing here supplies a fallback.
     */
    private String url; // the shared link
    private String title;
    private String tips; // description
    private String picUrl; // thumbnail

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
