/*
 * Describes one place as a list row: identity, owner, state flags, location text, price, distance,
 * availability window, refresh and read counters. Every field but isCheck is filled from the
 * reply. isCheck is screen state carried with the row so a list can redraw its selection.
 */
package com.galdedor.android.bean;

/**
 * One place of the caller's own list (galdedor/place/list/mine) or of the promoted places
 * nearby (galdedor/place/adv/surround). isCheck marks the row picked in the chat place list.
 */
public class EvbeBexBean {
    private int id;
    private int userid;
    private int status; // 0 online, 2 rented, 9 offline
    private int advStatus; // 1 = promoted
    /**
     * The underscore in auth_status and its accessors follows the reply's key; renaming the field
     * stops it being filled.
     */
    private int auth_status;
    private String poititle;
    private String placenum;
    private String address;
    private String picurl;
    /**
     * Gson rejects a fractional number for an int field, so a reply amount such as 12.5 fails the
     * parse instead of being truncated.
     */
    private int money; // whole amount; MyIssueBean takes it as an int
    /**
     * DistanceUtils.format(distance, 1000) turns 1530 into 1.5, rounding half up to one decimal.
     */
    private int distance; // metres
    /**
     * Through TimeFormatter.format, a value from today shows as HH:mm and an earlier one as its
     * first 16 characters; text shorter than 16 characters comes back unchanged.
     */
    private String instime;
    private String date1;
    private String date2;
    private String time1;
    private String time2;
    private int refreshExpires; // above 0 while a refresh is cooling down
    private int readCount;
    /**
     * Absent from replies, so it stays false on each freshly parsed row.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdvStatus() {
        return advStatus;
    }

    public void setAdvStatus(int advStatus) {
        this.advStatus = advStatus;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getPoititle() {
        return poititle;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
    }

    public String getPlacenum() {
        return placenum;
    }

    public void setPlacenum(String placenum) {
        this.placenum = placenum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getInstime() {
        return instime;
    }

    public void setInstime(String instime) {
        this.instime = instime;
    }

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

    public int getRefreshExpires() {
        return refreshExpires;
    }

    public void setRefreshExpires(int refreshExpires) {
        this.refreshExpires = refreshExpires;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Only this row changes; to keep a single row picked, the other rows in the list must be
     * cleared as well.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
