/*
 * Result callback for an account-list load: the accounts, or an error message.
 */
package app.wallet;

import app.mvp.ErrorView;

import com.galdedor.android.bean.AccountBean;

import java.util.List;

public interface AccountCallback extends ErrorView {
    void onAccountsLoaded(List<AccountBean> beanList);
}
