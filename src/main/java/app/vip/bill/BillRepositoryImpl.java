/*
 * Issues the bill request through ApiManager, running the network work on an IO thread and
 * delivering results on the Android main thread.
 */
package app.vip.bill;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BillRepositoryImpl implements BillRepository {

    @Override
    public void loadBills(Context context, boolean isLoading, String accountId, String month, BillCallback callback) {
        // Because of observeOn, BillObserver and so the view are called on the main thread.
        ApiManager.getInstance()
                .getAdvAccountList(accountId, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillObserver(this, context, isLoading, callback));
    }
}
