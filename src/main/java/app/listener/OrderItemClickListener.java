package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.OrderAdapter;

/**
 * Calls moreListener.onMore with the captured position and orders.get(position). A shorter list
 * throws.
 */
public class OrderItemClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final int position;

    public OrderItemClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.moreListener.onMore(position, adapter.orders.get(position));
    }
}
