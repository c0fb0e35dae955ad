/*
 * Starts the wallet screen's loads, the wallet summary and a page of accounts, each with a new
 * callback reporting to this presenter's current view.
 */
package app.wallet;

import android.content.Context;

public class WalletPresenter {
    public WalletView view;
    public WalletRepository repository;

    public WalletPresenter(WalletView view) {
        this.view = view;
        this.repository = new WalletRepositoryImpl();
    }

    public static WalletView getView(WalletPresenter presenter) {
        return presenter.view;
    }

    public void loadWallet(Context context, boolean isLoading) {
        repository.loadWallet(context, isLoading, new WalletCallbackAdapter(this));
    }

    /**
     * Positions shift on the way down: param goes into the repository's page slot and page into
     * its size slot.
     */
    public void loadAccounts(Context context, boolean isLoading, String type, String param, String page) {
        // The keyword is always sent empty.
        repository.loadAccounts(context, isLoading, type, "", param, page, new AccountCallbackAdapter(this));
    }
}
