package app.vip.pay;

import android.content.Context;

import app.api.ApiManager;

/**
 * Each call subscribes a fresh observer; overlapping calls run independently and each reports to
 * its own callback.
 */
public class VipRepositoryImpl implements VipRepository {

    @Override
    public void loadBalance(Context context, boolean isLoading, BalanceCallback callback) {
        // The request runs on the subscribeOn scheduler; the observer is called on the observeOn
        // one.
        ApiManager.getInstance()
                .getAdvAccount()
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new BalanceObserver(this, context, isLoading, callback));
    }

    @Override
    public void loadCharges(Context context, boolean isLoading, ChargeListCallback callback) {
        ApiManager.getInstance()
                .getAdvChargeChoices()
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ChargeListObserver(this, context, isLoading, callback));
    }
}
