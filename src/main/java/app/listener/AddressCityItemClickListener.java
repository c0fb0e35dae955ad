/*
 * Row click listener for AddressCityAdapter. It fetches the adapter's click listener and city list
 * through static getters only when a click happens, so it sees their state at that moment.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.adapter.AddressCityAdapter;

/**
 * Sends onItemClick the position fixed at construction and the city at that position.
 */
public class AddressCityItemClickListener implements View.OnClickListener {

    public final AddressCityAdapter adapter;
    public final int position;

    public AddressCityItemClickListener(AddressCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The element is cast to GreenDistrictsBean. The position is not checked, so a list that
        // has shrunk since binding throws IndexOutOfBoundsException.
        AddressCityAdapter.getClickListener(adapter).onItemClick(position,
                (GreenDistrictsBean) AddressCityAdapter.getCities(adapter).get(position));
    }
}
