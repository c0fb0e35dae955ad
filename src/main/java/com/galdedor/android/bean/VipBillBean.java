package com.galdedor.android.bean;

/**
 * One advert-account ledger row (galdedor/adv/account/list). month, year and isMonth are set by
 * the bill screen: a row with isMonth is a month header, not a ledger row.
 */
public class VipBillBean {
    private double money; // signed
    private String title;
    private String showDate;
    private int month;
    private int year;
    private boolean isMonth;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isMonth() {
        return isMonth;
    }

    public void setMonth(boolean isMonth) {
        this.isMonth = isMonth;
    }
}
