/*
 * Relays the charge-options result to the VIP presenter's view: showCharges with the list, or
 * showError with the message; the view is looked up at call time.
 */
package app.vip.pay;

import com.galdedor.android.bean.VipChargeBean;

import java.util.List;

public class ViewChargeCallback implements ChargeListCallback {
    public final VipPresenter presenter;

    public ViewChargeCallback(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMsg) {
        VipPresenter.getView(presenter).showError(errorMsg);
    }

    @Override
    public void onChargesLoaded(List<VipChargeBean> chargeBeans) {
        VipPresenter.getView(presenter).showCharges(chargeBeans);
    }
}
