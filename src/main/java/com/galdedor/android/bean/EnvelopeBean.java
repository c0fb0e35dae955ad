/*
 * Holds one red packet's id, title, amount and end date.
 */
package com.galdedor.android.bean;

/**
 * One red packet of galdedor/red/list/useful or useless.
 */
public class EnvelopeBean {
    private int id;
    private String title;
    /**
     * MoneyFormatter.format rounds half up to two places, so 12.5 shows as 12.50.
     */
    private double money;
    /**
     * Kept as text; DateUtils.toMillis reads a yyyy-MM-dd value and returns 0 for text it cannot
     * parse.
     */
    private String enddate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
