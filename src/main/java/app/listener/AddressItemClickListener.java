/*
 * Row click listener for AddressAdapter. It reads the adapter's listener and district list through
 * static getters at click time, not when it is bound.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.adapter.AddressAdapter;

/**
 * Sends onItemClick the position fixed at construction and the district at that position.
 */
public class AddressItemClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final int position;

    public AddressItemClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The element is cast to GreenDistrictsBean. A position past the end of the current list
        // throws IndexOutOfBoundsException.
        AddressAdapter.getClickListener(adapter).onItemClick(position,
                (GreenDistrictsBean) AddressAdapter.getDistricts(adapter).get(position));
    }
}
