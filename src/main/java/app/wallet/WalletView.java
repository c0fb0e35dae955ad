/*
 * View contract for the wallet screen: adds showing the wallet and a list of accounts to BaseView.
 */
package app.wallet;

import app.mvp.BaseView;

import com.galdedor.android.bean.AccountBean;
import com.galdedor.android.bean.WalletBean;

import java.util.List;

public interface WalletView extends BaseView {
    void showWallet(WalletBean walletBean);
    void showAccounts(List<AccountBean> beanList);
}
