/*
 * Relays wallet results to the wallet presenter's view, as showWallet on success and showError on
 * failure, looking the view up at call time.
 */
package app.wallet;

import com.galdedor.android.bean.WalletBean;

public class WalletCallbackAdapter implements WalletCallback {
    public final WalletPresenter presenter;

    public WalletCallbackAdapter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWalletLoaded(WalletBean bean) {
        WalletPresenter.getView(presenter).showWallet(bean);
    }

    @Override
    public void showError(String errorMsg) {
        WalletPresenter.getView(presenter).showError(errorMsg);
    }
}
