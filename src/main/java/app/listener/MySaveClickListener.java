/*
 * Forwards a click on the item at position of a MySaveAdapter to
 * adapter.itemClickListener.onItemClick with the index and the adapter.items entry. The item's
 * isSave() result is checked, but both outcomes make this same call.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MySaveAdapter;

public class MySaveClickListener implements View.OnClickListener {

    public final MySaveAdapter adapter;
    public final int position;

    public MySaveClickListener(MySaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.items.get(position).isSave()) {
            adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
        } else {
            adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
        }
    }
}
