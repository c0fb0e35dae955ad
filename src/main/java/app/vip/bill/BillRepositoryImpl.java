package app.vip.bill;

import android.content.Context;

import app.api.ApiManager;

public class BillRepositoryImpl implements BillRepository {

    @Override
    public void loadBills(Context context, boolean isLoading, String accountId, String month, BillCallback callback) {
        // The API takes accountId before month, the same order as this method.
        ApiManager.getInstance()
                .getAdvAccountList(accountId, month)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new BillObserver(this, context, isLoading, callback));
    }
}
