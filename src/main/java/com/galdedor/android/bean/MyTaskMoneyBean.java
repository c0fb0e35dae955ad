/*
 * Holds today's and the total money as two public doubles with plain accessors; nothing checks
 * that today's amount stays within the total.
 */
package com.galdedor.android.bean;

public class MyTaskMoneyBean {

    /**
     * todayMoney : 0.0
     * totalMoney : 0.0
     */

    public double todayMoney;
    public double totalMoney;

    public double getTodayMoney() {
        return todayMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTodayMoney(double todayMoney) {
        this.todayMoney = todayMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
