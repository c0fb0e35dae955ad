/*
 * Adapter pay-button handler that asks the fragment to show its pay-action UI for the clicked
 * order and position; nothing is requested here.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderRefundClickListener implements OrderAdapter.OnPayListener {
    public final OrderFragment fragment;

    public OrderRefundClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPay(int position, OrderBean order) {
        OrderFragment.showPayAction(fragment, order, position);
    }
}
