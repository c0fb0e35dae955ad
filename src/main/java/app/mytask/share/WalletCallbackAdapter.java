/*
 * Bridges the wallet repository's callback to the presenter's view: a loaded wallet goes to
 * showWallet and any error message goes to showError.
 */
package app.mytask.share;

import com.galdedor.android.bean.WalletBean;

import app.wallet.WalletCallback;

public class WalletCallbackAdapter implements WalletCallback {
    public final WalletPresenter presenter;

    public WalletCallbackAdapter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWalletLoaded(WalletBean walletBean) {
        WalletPresenter.getView(presenter).showWallet(walletBean);
    }

    @Override
    public void showError(String message) {
        WalletPresenter.getView(presenter).showError(message);
    }
}
