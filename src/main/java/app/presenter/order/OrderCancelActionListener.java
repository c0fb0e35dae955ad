/*
 * Adapter item-click handler that asks the fragment to show its cancel dialog for the clicked
 * order, passing the row position along unchanged.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderCancelActionListener implements OrderAdapter.OnItemClickListener {
    public final OrderFragment fragment;

    public OrderCancelActionListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, OrderBean order) {
        OrderFragment.showCancelDialog(fragment, order, position);
    }
}
