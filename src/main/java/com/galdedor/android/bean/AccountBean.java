package com.galdedor.android.bean;

/**
 * One wallet ledger row (account/list). month, year and isMonth are set by the bill screen:
 * a row with isMonth is a month header, not a ledger row.
 */
public class AccountBean {
    private double money; // signed
    private String tips;
    private int type; // 7 = failed withdrawal, 31 = task reward
    private long instime; // epoch milliseconds
    private int month;
    private int year;
    private boolean isMonth;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getInstime() {
        return instime;
    }

    public void setInstime(long instime) {
        this.instime = instime;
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
