package com.galdedor.android.bean;

import java.util.List;

/**
 * One day of the task bill: its date and that day's ledger rows; not parsed from JSON.
 */
public class TaskBillBean {
    private String date;
    private List<AccountBean> accountBeanList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AccountBean> getAccountBeanList() {
        return accountBeanList;
    }

    public void setAccountBeanList(List<AccountBean> accountBeanList) {
        this.accountBeanList = accountBeanList;
    }
}
