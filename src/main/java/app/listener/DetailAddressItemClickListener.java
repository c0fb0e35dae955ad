/*
 * Row click listener for DetailAddressAdapter. Unlike the other row listeners, it reads the
 * adapter's fields directly rather than through static getters.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.DetailAddressAdapter;

/**
 * Calls selectListener.onAddressSelect with the captured position and addresses.get(position).
 */
public class DetailAddressItemClickListener implements View.OnClickListener {

    public final DetailAddressAdapter adapter;
    public final int position;

    public DetailAddressItemClickListener(DetailAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No cast is applied, so the element type comes from the addresses field's declaration. A
        // position beyond the current list size throws IndexOutOfBoundsException.
        adapter.selectListener.onAddressSelect(position, adapter.addresses.get(position));
    }
}
