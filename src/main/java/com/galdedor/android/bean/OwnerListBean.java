package com.galdedor.android.bean;

/**
 * One row of the home place list (galdedor/place/list). A row with a non-empty title is an
 * advert row built from AdvBean, not a place.
 */
public class OwnerListBean {
    private int id;
    private String poititle;
    private String picurl;
    private String address;
    private double money;
    private int distance; // metres from the user
    private String instime;
    private int advStatus; // 1 = promoted (VIP badge)
    private String title; // advert rows only
    private String imgurl; // advert rows only
    private String jumpurl; // advert rows only
    private int avdId; // advert rows only: the advert id
    private String company; // advert rows only
    private int indexonpage; // advert rows only

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPoititle() {
        return poititle;
    }

    public void setPoititle(String poititle) {
        this.poititle = poititle;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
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

    public int getAdvStatus() {
        return advStatus;
    }

    public void setAdvStatus(int advStatus) {
        this.advStatus = advStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public int getAvdId() {
        return avdId;
    }

    public void setAvdId(int avdId) {
        this.avdId = avdId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getIndexonpage() {
        return indexonpage;
    }

    public void setIndexonpage(int indexonpage) {
        this.indexonpage = indexonpage;
    }
}
