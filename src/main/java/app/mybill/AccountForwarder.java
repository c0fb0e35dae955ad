/*
 * Adapts the wallet package's AccountCallback to MyBillView. The account list from the wallet
 * repository goes to showAccounts, and failures go to showError.
 */
package app.mybill;

import com.galdedor.android.bean.AccountBean;

import java.util.List;

import app.wallet.AccountCallback;

public class AccountForwarder implements AccountCallback {

  public final MyBillPresenter presenter;

  public AccountForwarder(MyBillPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showError(String message) {
    presenter.view.showError(message);
  }

  @Override
  public void onAccountsLoaded(List<AccountBean> list) {
    presenter.view.showAccounts(list);
  }
}
