/*
 * Result callback for a balance load: one balance bean, or an error message.
 */
package app.vip.pay;

import app.mvp.ErrorView;

import com.galdedor.android.bean.VipBalanceBean;

public interface BalanceCallback extends ErrorView {
    void onBalanceLoaded(VipBalanceBean bean);
}
