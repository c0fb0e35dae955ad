/*
 * Presenter for the bill screen. It loads the account list through WalletRepositoryImpl and
 * forwards it to MyBillView.
 */
package app.mybill;

import android.content.Context;

import app.wallet.WalletRepository;
import app.wallet.WalletRepositoryImpl;

public class MyBillPresenter {

  public MyBillView view;
  public WalletRepository helper;

  public MyBillPresenter(MyBillView view) {
    this.view = view;
    helper = new WalletRepositoryImpl();
  }

  public static MyBillView getView(MyBillPresenter presenter) {
    return presenter.view;
  }

  public void loadAccounts(Context context, boolean showLoading, String status,
      String startDate, String endDate) {
    // Status and the date range pass through unchanged, with an empty string in the fourth
    // argument slot.
    helper.loadAccounts(context, showLoading, status, "", startDate, endDate,
        new AccountForwarder(this));
  }
}
