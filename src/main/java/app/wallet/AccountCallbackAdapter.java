/*
 * Forwards account-list results to the wallet presenter's current view, as showAccounts on success
 * and showError on failure.
 */
package app.wallet;

import com.galdedor.android.bean.AccountBean;

import java.util.List;

public class AccountCallbackAdapter implements AccountCallback {
    public final WalletPresenter presenter;

    public AccountCallbackAdapter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMsg) {
        // getView reads the presenter's field at call time, so a replaced view receives the
        // result.
        WalletPresenter.getView(presenter).showError(errorMsg);
    }

    @Override
    public void onAccountsLoaded(List<AccountBean> beanList) {
        WalletPresenter.getView(presenter).showAccounts(beanList);
    }
}
