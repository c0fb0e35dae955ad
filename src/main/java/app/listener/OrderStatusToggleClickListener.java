/*
 * Forwards a click on an OrderAdapter item to adapter.checkChangeListener.onCheckChange with the
 * index, a flag and the adapter.orders entry. The flag is true only when the order's getStatus()
 * is 0; any other status, such as 2, gives false.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.OrderAdapter;

public class OrderStatusToggleClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final int position;

    public OrderStatusToggleClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.orders.get(position).getStatus() == 0) {
            adapter.checkChangeListener.onCheckChange(position, true, adapter.orders.get(position));
        } else {
            adapter.checkChangeListener.onCheckChange(position, false, adapter.orders.get(position));
        }
    }
}
