/*
 * Adapter delete-button handler that asks the fragment to show its delete dialog for the clicked
 * order and position; no request is sent from here.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderEvaluateClickListener implements OrderAdapter.OnDeleteListener {
    public final OrderFragment fragment;

    public OrderEvaluateClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(int position, OrderBean order) {
        OrderFragment.showDeleteDialog(fragment, order, position);
    }
}
