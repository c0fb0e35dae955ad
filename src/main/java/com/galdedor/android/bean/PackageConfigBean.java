/*
 * Holds seventeen settings, each a public String field with a plain getter and setter that store
 * and return the value unchanged. Names keep their underscores in both fields and accessors, as in
 * getUrl_help. Some fields resemble PackageBean's by name, such as url_help and helpurl, but the
 * two classes hold separate values and nothing here copies between them.
 */
package com.galdedor.android.bean;

public class PackageConfigBean {
    /**
     * A fresh instance has all seventeen fields null. Getters then return null, so a caller must
     * check before calling a method such as length() on the result.
     */
    public String url_help;
    public String kefu_qq;
    public String wx_login_appid;
    public String recommend_title;
    /**
     * show_money and refresh_money are Strings, so a caller needing a number must parse them.
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * when the field is still null.
     */
    public String show_money;
    public String refresh_money;
    public String withdraw_tip;
    public String offline_agree;
    public String task_desc;
    /**
     * place_distance, place_time and place_money are likewise text that the caller must convert. A
     * value such as "1.5" fails Integer.parseInt but parses with Double.parseDouble.
     */
    public String place_distance;
    public String place_time;
    public String place_money;
    public String vip_text;
    public String offline_tip;
    /**
     * url_user, url_cash and url_version are stored without any format check, so text that is not
     * a valid address reaches the caller unchanged.
     */
    public String url_user;
    public String url_cash;
    public String url_version;

    public String getUrl_help() {
        return url_help;
    }

    public void setUrl_help(String url_help) {
        this.url_help = url_help;
    }

    public String getKefu_qq() {
        return kefu_qq;
    }

    public void setKefu_qq(String kefu_qq) {
        this.kefu_qq = kefu_qq;
    }

    public String getWx_login_appid() {
        return wx_login_appid;
    }

    public void setWx_login_appid(String wx_login_appid) {
        this.wx_login_appid = wx_login_appid;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getShow_money() {
        return show_money;
    }

    public void setShow_money(String show_money) {
        this.show_money = show_money;
    }

    public String getRefresh_money() {
        return refresh_money;
    }

    public void setRefresh_money(String refresh_money) {
        this.refresh_money = refresh_money;
    }

    public String getWithdraw_tip() {
        return withdraw_tip;
    }

    public void setWithdraw_tip(String withdraw_tip) {
        this.withdraw_tip = withdraw_tip;
    }

    public String getOffline_agree() {
        return offline_agree;
    }

    public void setOffline_agree(String offline_agree) {
        this.offline_agree = offline_agree;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public String getPlace_distance() {
        return place_distance;
    }

    public void setPlace_distance(String place_distance) {
        this.place_distance = place_distance;
    }

    public String getPlace_time() {
        return place_time;
    }

    public void setPlace_time(String place_time) {
        this.place_time = place_time;
    }

    public String getPlace_money() {
        return place_money;
    }

    public void setPlace_money(String place_money) {
        this.place_money = place_money;
    }

    public String getVip_text() {
        return vip_text;
    }

    public void setVip_text(String vip_text) {
        this.vip_text = vip_text;
    }

    public String getOffline_tip() {
        return offline_tip;
    }

    public void setOffline_tip(String offline_tip) {
        this.offline_tip = offline_tip;
    }

    public String getUrl_user() {
        return url_user;
    }

    public void setUrl_user(String url_user) {
        this.url_user = url_user;
    }

    public String getUrl_cash() {
        return url_cash;
    }

    public void setUrl_cash(String url_cash) {
        this.url_cash = url_cash;
    }

    public String getUrl_version() {
        return url_version;
    }

    public void setUrl_version(String url_version) {
        this.url_version = url_version;
    }
}
