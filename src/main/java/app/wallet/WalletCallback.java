/*
 * Result callback for a wallet load: one wallet bean, or an error message.
 */
package app.wallet;

import app.mvp.ErrorView;

import com.galdedor.android.bean.WalletBean;

public interface WalletCallback extends ErrorView {
    void onWalletLoaded(WalletBean bean);
}
