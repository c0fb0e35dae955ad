/*
 * Forwards a click on the item at position of a MySaveAdapter to adapter.cancelListener.onCancel,
 * passing the index and adapter.items.get(position), which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MySaveAdapter;

public class MySaveCancelClickListener implements View.OnClickListener {

    public final MySaveAdapter adapter;
    public final int position;

    public MySaveCancelClickListener(MySaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.cancelListener.onCancel(position, adapter.items.get(position));
    }
}
