/*
 * Turns repository callbacks into view calls. It reads the presenter's view field at each
 * callback, so it reaches whatever view the presenter holds at that moment.
 */
package d.i.a.c.d.account;

import com.galdedor.android.bean.AccountBean;

import app.wallet.AccountCallback;

import java.util.List;

public class AccountViewAdapter implements AccountCallback {

    public final AccountPresenter presenter;

    public AccountViewAdapter(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onAccountsLoaded(List<AccountBean> accountBeen) {
        presenter.view.showAccounts(accountBeen);
    }
}
