/*
 * Relays balance results to the VIP presenter's view, as showBalance on success and showError on
 * failure; the view is looked up anew on each call.
 */
package app.vip.pay;

import com.galdedor.android.bean.VipBalanceBean;

public class ViewBalanceCallback implements BalanceCallback {
    public final VipPresenter presenter;

    public ViewBalanceCallback(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBalanceLoaded(VipBalanceBean bean) {
        VipPresenter.getView(presenter).showBalance(bean);
    }

    @Override
    public void showError(String errorMsg) {
        VipPresenter.getView(presenter).showError(errorMsg);
    }
}
