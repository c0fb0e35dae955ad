/*
 * Adapter switch handler: turning a row's switch on sets that order online in the fragment by its
 * string id at once, while turning it off first shows the offline dialog for the order and
 * position.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderStatusClickListener implements OrderAdapter.OnSwitchListener {
    public final OrderFragment fragment;

    public OrderStatusClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitch(int position, boolean isChecked, OrderBean order) {
        if (isChecked) {
            OrderFragment.setOnline(fragment, order.getId() + "");
        } else {
            OrderFragment.showOfflineDialog(fragment, order, position);
        }
    }
}
