/*
 * Row click listener for AddressProvinceAdapter. Its listener and province list are read through
 * static getters at click time, not when the listener is bound.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.greenbean.GreenAddressBean;
import com.galdedor.android.ui.adapter.AddressProvinceAdapter;

/**
 * Sends onItemClick the position fixed at construction and the province at that position.
 */
public class AddressProvinceItemClickListener implements View.OnClickListener {

    public final AddressProvinceAdapter adapter;
    public final int position;

    public AddressProvinceItemClickListener(AddressProvinceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Provinces are cast to GreenAddressBean, not GreenDistrictsBean as in the city and
        // district listeners.
        AddressProvinceAdapter.getClickListener(adapter).onItemClick(position,
                (GreenAddressBean) AddressProvinceAdapter.getProvinces(adapter).get(position));
    }
}
