/*
 * Holds one task listing: region and address parts, three money values, status flags, picture
 * data, a person's avatar, names and auth status, two date and time pairs, coordinates, distance,
 * counters and refresh timing. Every field is public and has a getter and a setter with no
 * validation and no derived values, so each value reads back exactly as it was set. The boolean
 * uses isIsFocus and setIsFocus, and the two refresh fields are declared midway through the class.
 */
package com.galdedor.android.bean;

public class DayTaskBean {

    /**
     * id and taskId are separate ints; nothing here ties one to the other.
     */
    public int id;
    public int userid;
    public String districts;
    public String city;
    public String address;
    /**
     * money, rewardMoney and minmoney are three separate doubles, and no order between them, such
     * as minmoney not above money, is checked.
     */
    public double money;
    public int status;
    public int nego;
    /**
     * Kept as text, so leading zeros and non-digit characters survive.
     */
    public String placenum;
    public String tips;
    public String picurl;
    public String poititle;
    /**
     * An int, so any fraction is lost before the value gets here; the class stores no unit.
     */
    public int distance;
    public String instime;
    /**
     * Dates and times are separate strings in two pairs, date1 with time1 and date2 with time2;
     * nothing here parses them or checks that the second pair follows the first.
     */
    public String date1;
    public String time1;
    public String date2;
    public String time2;
    public String province;
    public double rewardMoney;
    public String faceUrl;
    /**
     * The accessors keep the underscore, as getAuth_status and setAuth_status.
     */
    public int auth_status;
    public String truename;
    public int taskId;
    /**
     * A primitive that defaults to false; its accessors are isIsFocus and setIsFocus, the latter
     * with a parameter named focus.
     */
    public boolean isFocus;
    public int advStatus;
    /**
     * Counters start at 0 and change only through their setters; nothing here increments them.
     */
    public int focusCount;
    public int readCount;
    /**
     * tName and tContact give getTName, getTContact and matching setters, each with a capital T.
     */
    public String tName;
    public String tContact;
    public String nickname;
    public String picSize;
    /**
     * Coordinates default to 0.0, which is a real point, so an unset location cannot be told apart
     * from one at 0,0.
     */
    public double latitude;
    public double longitude;
    public double minmoney;

    public double getMinmoney() {
        return minmoney;
    }

    public String getPicSize() {
        return picSize;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public double getRewardMoney() {
        return rewardMoney;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAdvStatus() {
        return advStatus;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTName() {
        return tName;
    }

    public String getTContact() {
        return tContact;
    }

    public String getTruename() {
        return truename;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getDate1() {
        return date1;
    }

    public String getDate2() {
        return date2;
    }

    public String getInstime() {
        return instime;
    }

    public int getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public int getUserid() {
        return userid;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getDistricts() {
        return districts;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getNego() {
        return nego;
    }

    public String getPlacenum() {
        return placenum;
    }

    public String getTips() {
        return tips;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getPoititle() {
        return poititle;
    }

    public void setAdvStatus(int advStatus) {
        this.advStatus = advStatus;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setIsFocus(boolean focus) {
        isFocus = focus;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    /**
     * Declared after the getter that reads it, which Java allows for fields.
     */
    public String refreshTime;//刷新时间
    /**
     * A plain int with no unit attached here; the class does not compare it with refreshTime.
     */
    public int refreshExpires;//刷新冷却时间

    public int getRefreshExpires() {
        return refreshExpires;
    }

    public void setRefreshExpires(int refreshExpires) {
        this.refreshExpires = refreshExpires;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public void setInstime(String instime) {
        this.instime = instime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPicSize(String picSize) {
        this.picSize = picSize;
    }

    public void setRewardMoney(double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setMinmoney(double minmoney) {
        this.minmoney = minmoney;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNego(int nego) {
        this.nego = nego;
    }

    public void setPlacenum(String placenum) {
        this.placenum = placenum;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
    }

    public void setTName(String tName) {
        this.tName = tName;
    }

    public void setTContact(String tContact) {
        this.tContact = tContact;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
