/*
 * Holds one order-info string in a public field with a getter and setter.
 */
package com.galdedor.android.bean;

public class AliBean {
    public String orderInfoStr;

    public String getOrderInfoStr() {
        return orderInfoStr;
    }

    public void setOrderInfoStr(String orderInfoStr) {
        this.orderInfoStr = orderInfoStr;
    }
}
