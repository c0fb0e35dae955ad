/*
 * Holds the wallet data read from account/get: a withdrawable balance as a double and a nested
 * PphIncomeBean with the total and yesterday's total. There are only getters and setters, and the
 * nested object is null unless something sets it, so reading getPphIncome().getTotal() needs it
 * filled first.
 */
package com.galdedor.android.bean;

/**
 * The wallet, from account/get: the balance that can be withdrawn and the share-task income.
 */
public class WalletBean {
    /**
     * Defaults to 0.0 until set.
     */
    private double moneyCanCash;
    private PphIncomeBean pphIncome;

    public double getMoneyCanCash() {
        return moneyCanCash;
    }

    public void setMoneyCanCash(double moneyCanCash) {
        this.moneyCanCash = moneyCanCash;
    }

    public PphIncomeBean getPphIncome() {
        return pphIncome;
    }

    public void setPphIncome(PphIncomeBean pphIncome) {
        this.pphIncome = pphIncome;
    }

    /**
     * Share-task income.
     */
    public static class PphIncomeBean {
        private double total;
        private double yesterdayTotal;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getYesterdayTotal() {
            return yesterdayTotal;
        }

        public void setYesterdayTotal(double yesterdayTotal) {
            this.yesterdayTotal = yesterdayTotal;
        }
    }
}
