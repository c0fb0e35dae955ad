/*
 * Subscriber for the account-list request: parses the successful response, a JSON array, into
 * account beans and gives the list, or the error message, to the callback.
 */
package app.wallet;

import android.content.Context;

import app.net.BaseSubscriber;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.AccountBean;
import com.galdedor.android.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AccountObserver extends BaseSubscriber<BaseBean> {
    public final WalletRepositoryImpl repository;
    public final AccountCallback callback;

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // A top-level object or primitive makes getAsJsonArray throw instead of reaching the
        // callback.
        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        Gson gson = new Gson();
        List<AccountBean> beans = new ArrayList<>();
        for (JsonElement element : array) {
            // One Gson instance decodes every element in turn.
            AccountBean bean = gson.fromJson(element, AccountBean.class);
            beans.add(bean);
        }
        // An empty array is delivered as an empty list.
        callback.onAccountsLoaded(beans);
    }

    public AccountObserver(WalletRepositoryImpl repository, Context context, boolean isLoading, AccountCallback callback) {
        super(context, isLoading);
        this.repository = repository;
        this.callback = callback;
    }
}
