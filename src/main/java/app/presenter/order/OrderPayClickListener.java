/*
 * Adapter cancel-button handler that opens the payment screen, passing the order's asked amount
 * and id as strings, so 25 becomes "25", together with two fixed "0" arguments.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;
import com.galdedor.android.ui.mvp.pay.PayActivity;

public class OrderPayClickListener implements OrderAdapter.OnCancelListener {
    public final OrderFragment fragment;

    public OrderPayClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(int position, OrderBean order) {
        PayActivity.start(fragment.getActivity(), order.getAskmoney() + "", "0", order.getId() + "", "0");
    }
}
