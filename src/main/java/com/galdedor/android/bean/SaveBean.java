/*
 * Holds one favourite from the saved list, either a place or a car request, as plain fields with
 * accessors, plus a local isSave flag the app sets. It has no logic; fields absent from a reply
 * keep Java defaults.
 */
package com.galdedor.android.bean;

/**
 * One favourite of galdedor/focus/list (id is the place's or car request's id). isSave is
 * set by the app and tells whether the row is still a favourite.
 */
public class SaveBean {
    private int id;
    private int status;
    private String address;
    /**
     * money is a double, so amounts are approximate in binary, and rounding is needed before
     * showing or comparing them.
     */
    private double money;
    private int focusCount;
    private String instime;
    private String date1;
    private String date2;
    private String time1;
    private String time2;
    /**
     * A new object starts with isSave false, so a row counts as no longer a favourite until the
     * app calls setSave(true). The accessors are isSave() and setSave(boolean).
     */
    private boolean isSave;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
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

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean isSave) {
        this.isSave = isSave;
    }
}
