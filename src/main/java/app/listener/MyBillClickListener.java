/*
 * Forwards a click on the item at position of a MyBillAdapter to adapter.listener.onItemClick,
 * passing the index and adapter.bills.get(position), which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MyBillAdapter;

public class MyBillClickListener implements View.OnClickListener {

    public final MyBillAdapter adapter;
    public final int position;

    public MyBillClickListener(MyBillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position, adapter.bills.get(position));
    }
}
