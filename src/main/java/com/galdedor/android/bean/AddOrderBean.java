/*
 * Holds the id, order number and status of a newly created order as plain mutable fields; when
 * Gson fills it, the JSON keys must match these field names.
 */
package com.galdedor.android.bean;

/**
 * The order created by galdedor/orderform/add.
 */
public class AddOrderBean {
    private int id;
    private String ordernum;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
