/*
 * Forwards a click on the item at position of an OrderAdapter to adapter.deleteListener.onDelete,
 * passing the index and adapter.orders.get(position), which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.OrderAdapter;

public class OrderShipClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final int position;

    public OrderShipClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.deleteListener.onDelete(position, adapter.orders.get(position));
    }
}
