/*
 * Connects an AccountView to a WalletRepository; account results or errors come back through an
 * AccountViewAdapter to this presenter's view.
 */
package d.i.a.c.d.account;

import android.content.Context;

import app.wallet.WalletRepository;
import app.wallet.WalletRepositoryImpl;

public class AccountPresenter {

    public AccountView view;
    public WalletRepository model;

    public AccountPresenter(AccountView view) {
        this.view = view;
        model = new WalletRepositoryImpl();
    }

    // Accessor for the attached view
    public static AccountView getView(AccountPresenter presenter) {
        return presenter.view;
    }

    public void requestAccount(Context context, boolean showProgress, String pageSize, String pageIndex, String type) {
        // The fourth argument is always "31"; the caller's other values pass through unchanged.
        model.loadAccounts(context, showProgress, pageSize, "31", pageIndex, type, new AccountViewAdapter(this));
    }
}
