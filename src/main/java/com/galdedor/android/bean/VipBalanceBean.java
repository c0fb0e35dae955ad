/*
 * Holds the advert account's balance and two counters as plain fields with accessors and no logic.
 */
package com.galdedor.android.bean;

/**
 * The advert account ("VIP"), from galdedor/adv/account/get.
 */
public class VipBalanceBean {
    /**
     * The balance is a double and so approximate; the two counts are ints that stay 0 when absent.
     */
    private double money;
    private int refreshCount;
    private int showCount;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
