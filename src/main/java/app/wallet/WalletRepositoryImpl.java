/*
 * Issues the wallet and account-list requests through ApiManager, with network work on an IO
 * thread and results handled on the Android main thread.
 */
package app.wallet;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletRepositoryImpl implements WalletRepository {

    @Override
    public void loadWallet(Context context, boolean isLoading, WalletCallback callback) {
        // Each load is its own subscription with its own observer.
        ApiManager.getInstance()
                .getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletObserver(this, context, isLoading, callback));
    }

    @Override
    public void loadAccounts(Context context, boolean isLoading, String type, String keyword, String page, String size, AccountCallback callback) {
        // The API call takes keyword last, after page and size, unlike this method's parameter
        // order.
        ApiManager.getInstance()
                .getAccountList(type, page, size, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountObserver(this, context, isLoading, callback));
    }
}
