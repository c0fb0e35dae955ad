/*
 * Starts the VIP screen's two loads, charge options and balance, each with a fresh callback that
 * reports to this presenter's current view.
 */
package app.vip.pay;

import android.content.Context;

public class VipPresenter {
    public VipView view;
    public VipRepository repository;

    public VipPresenter(VipView view) {
        this.view = view;
        this.repository = new VipRepositoryImpl();
    }

    /**
     * Read by the relay callbacks on each result.
     */
    public static VipView getView(VipPresenter presenter) {
        return presenter.view;
    }

    public void getChargeList(Context context, boolean isLoading) {
        repository.loadCharges(context, isLoading, new ViewChargeCallback(this));
    }

    public void getBalance(Context context, boolean isLoading) {
        repository.loadBalance(context, isLoading, new ViewBalanceCallback(this));
    }
}
