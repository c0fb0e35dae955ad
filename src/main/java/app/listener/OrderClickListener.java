/*
 * Forwards a click on the item at position of an OrderAdapter to adapter.finishListener.onFinish,
 * passing the index and adapter.orders.get(position), which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.OrderAdapter;

public class OrderClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final int position;

    public OrderClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.finishListener.onFinish(position, adapter.orders.get(position));
    }
}
