/*
 * Holds one money record: user id, amount, status, insert time as a long, two type codes, two tip
 * texts, round id, list type and a from and to amount. All fields are public with plain accessors
 * and no checks.
 */
package com.galdedor.android.bean;

public class CrashBean {

    public int id;
    public int userid;
    /**
     * The amounts are doubles, so a decimal such as 0.1 is stored as a binary approximation and
     * sums of many can drift by small fractions.
     */
    public double money;
    public int status;
    /**
     * A long rather than a string, unlike the time fields in the chat classes.
     */
    public long instime;
    public int type;
    public String tips;
    public String tipsmore;
    public int roundid;
    public int typeTwo;
    public int listType;
    /**
     * mfrom and mto are independent; nothing here checks that mfrom does not exceed mto.
     */
    public double mfrom;
    public double mto;

    public int getId() {
        return id;
    }

    public long getInstime() {
        return instime;
    }

    public int getListType() {
        return listType;
    }

    public double getMfrom() {
        return mfrom;
    }

    public double getMoney() {
        return money;
    }

    public double getMto() {
        return mto;
    }

    public int getRoundid() {
        return roundid;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsmore() {
        return tipsmore;
    }

    public int getType() {
        return type;
    }

    public int getTypeTwo() {
        return typeTwo;
    }

    public int getUserid() {
        return userid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstime(long instime) {
        this.instime = instime;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setMfrom(double mfrom) {
        this.mfrom = mfrom;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMto(double mto) {
        this.mto = mto;
    }

    public void setRoundid(int roundid) {
        this.roundid = roundid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsmore(String tipsmore) {
        this.tipsmore = tipsmore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTwo(int typeTwo) {
        this.typeTwo = typeTwo;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
