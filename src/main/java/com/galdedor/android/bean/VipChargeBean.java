/*
 * Holds one charge option with its paid and shown amounts, its texts and a local selected flag.
 */
package com.galdedor.android.bean;

/**
 * One charge choice of galdedor/adv/account/charge/choise. isChecked marks the chosen one.
 */
public class VipChargeBean {
    private double money; // amount paid
    /**
     * showMoney is kept apart from money; nothing here ties the two together, so they may differ.
     */
    private double showMoney;
    private String title;
    private String tips;
    /**
     * A new object starts unchecked. This class does not keep only one option checked, so
     * selecting one does not clear the rest.
     */
    private boolean isChecked;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(double showMoney) {
        this.showMoney = showMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
