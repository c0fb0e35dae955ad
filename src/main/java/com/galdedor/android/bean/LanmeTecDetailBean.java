/*
 * Carries one car request's full details together with its publisher's identity and the viewer's
 * saved flag, as plain fields with accessors and no logic. Values missing from a reply keep Java
 * defaults: null strings, 0 for userid, 0.0 for the doubles and false for isFocus.
 */
package com.galdedor.android.bean;

/**
 * One car request in full, from galdedor/car/info.
 */
public class LanmeTecDetailBean {
    /**
     * Dates and times stay as the received strings; nothing here parses them or checks that the
     * first comes before the second.
     */
    private String date1;
    private String date2;
    private String time1;
    private String time2;
    /**
     * money is a double, so an amount such as 0.1 is held only approximately; exact sums or
     * comparisons need rounding.
     */
    private double money;
    private String carnum;
    private String tips;
    /**
     * Province, city and districts are separate strings alongside address and poititle; this class
     * does not join them into one line.
     */
    private String province;
    private String city;
    private String districts;
    private String address;
    private String poititle;
    /**
     * Unset coordinates read as 0.0 and 0.0, a real point on the map, so a missing position cannot
     * be told apart from that point by these fields alone.
     */
    private double latitude;
    private double longitude;
    private int userid; // the publisher, the other side of a chat
    private String nickname; // the publisher's nickname
    private String faceUrl; // the publisher's avatar URL
    /**
     * The setter drops the is prefix: isFocus() reads the flag and setFocus(boolean) writes it. A
     * new object starts as not saved.
     */
    private boolean isFocus; // saved by the viewer

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getDate2() {
        return date2;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistricts() {
        return districts;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoititle() {
        return poititle;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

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

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
