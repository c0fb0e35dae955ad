/*
 * Issues the balance and charge-option requests through ApiManager, doing the network work on an
 * IO thread and handling results on the Android main thread.
 */
package app.vip.pay;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VipRepositoryImpl implements VipRepository {

    @Override
    public void loadBalance(Context context, boolean isLoading, BalanceCallback callback) {
        // The two loads are separate subscriptions; nothing here orders their results, so either
        // may reach the view first.
        ApiManager.getInstance()
                .getAdvAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceObserver(this, context, isLoading, callback));
    }

    @Override
    public void loadCharges(Context context, boolean isLoading, ChargeListCallback callback) {
        ApiManager.getInstance()
                .getAdvChargeChoices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChargeListObserver(this, context, isLoading, callback));
    }
}
