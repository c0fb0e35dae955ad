/*
 * Carries three public ints, car, place and userid, with plain accessors; unset values read as 0.
 */
package com.galdedor.android.bean;

public class AttestBean {

    public int car;
    public int place;
    public int userid;

    public int getCar() {
        return car;
    }

    public int getPlace() {
        return place;
    }

    public int getUserid() {
        return userid;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
