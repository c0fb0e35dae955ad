/*
 * Holds one row of the home car-request list as plain fields with accessors and no logic; values
 * absent from a reply keep Java defaults.
 */
package com.galdedor.android.bean;

/**
 * One row of the home car-request list (galdedor/car/list).
 */
public class TenantListBean {
    private int id;
    private String carnum;
    /**
     * money is a double and so is approximate for values like 0.1; round it before display or
     * comparison.
     */
    private double money;
    private String poititle;
    /**
     * The times stay as received strings; no parsing or ordering check happens here.
     */
    private String time1;
    private String time2;
    private String instime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPoititle() {
        return poititle;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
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

    public String getInstime() {
        return instime;
    }

    public void setInstime(String instime) {
        this.instime = instime;
    }
}
