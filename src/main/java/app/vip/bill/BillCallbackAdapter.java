/*
 * Forwards bill-load results to the presenter's view, turning the callback's success into
 * showBills and its error into showError.
 */
package app.vip.bill;

import com.galdedor.android.bean.VipBillBean;

import java.util.List;

public class BillCallbackAdapter implements BillCallback {
    public final BillPresenter presenter;

    public BillCallbackAdapter(BillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMsg) {
        // getView reads the presenter's field at call time, so a replaced view gets the result.
        BillPresenter.getView(presenter).showError(errorMsg);
    }

    @Override
    public void onBillsLoaded(List<VipBillBean> beanList) {
        BillPresenter.getView(presenter).showBills(beanList);
    }
}
