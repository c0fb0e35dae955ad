/*
 * Adapter check-change handler: checking a row marks that order checked in the fragment by its
 * string id, while unchecking shows the fragment's uncheck dialog for the order and position.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderSecondaryClickListener implements OrderAdapter.OnCheckChangeListener {
    public final OrderFragment fragment;

    public OrderSecondaryClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChange(int position, boolean isChecked, OrderBean order) {
        if (isChecked) {
            OrderFragment.setChecked(fragment, order.getId() + "");
        } else {
            OrderFragment.showUncheckDialog(fragment, order, position);
        }
    }
}
