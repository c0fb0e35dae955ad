/*
 * Holds one task record: its own id, a place id and a user id, a place title, a reward amount, an
 * insert time string, a status, and address parts from street up to province. All fields are
 * public with plain getters and setters and no checks.
 */
package com.galdedor.android.bean;

public class MyTaskBean {

    public int id;
    /**
     * An int here, while DayTaskBean keeps placenum as a String.
     */
    public int placeId;
    public String poititle;
    public int userId;
    /**
     * A double, so decimal amounts are binary approximations.
     */
    public double rewardMoney;
    public String insTime;
    public int status;
    /**
     * Address parts are separate strings and are not joined or checked here.
     */
    public String address;
    public String districts;
    public String city;
    public String province;

    public int getId() {
        return id;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPoititle() {
        return poititle;
    }

    public int getUserId() {
        return userId;
    }

    public double getRewardMoney() {
        return rewardMoney;
    }

    public String getInsTime() {
        return insTime;
    }

    public int getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getDistricts() {
        return districts;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRewardMoney(double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
