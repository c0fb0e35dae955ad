/*
 * Adapter more-button handler that asks the fragment to show its more-actions UI for the clicked
 * order and position, without starting any request itself.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderDeleteClickListener implements OrderAdapter.OnMoreListener {
    public final OrderFragment fragment;

    public OrderDeleteClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMore(int position, OrderBean order) {
        OrderFragment.showMoreAction(fragment, order, position);
    }
}
