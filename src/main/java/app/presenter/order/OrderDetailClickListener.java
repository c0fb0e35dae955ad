/*
 * Adapter confirm-button handler that opens the order detail screen for the clicked order, passing
 * its id as a string, so id 42 is passed as "42".
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

public class OrderDetailClickListener implements OrderAdapter.OnSureListener {
    public final OrderFragment fragment;

    public OrderDetailClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSure(int position, OrderBean order) {
        OrderDetailActivity.start(fragment.getActivity(), order.getId() + "");
    }
}
