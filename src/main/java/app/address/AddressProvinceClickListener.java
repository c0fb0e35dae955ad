/*
 * Reacts to a province tap by making that province the only checked one, remembering its index,
 * and refilling the city list with the province's districts from GreenDistrictsManager. Each
 * adapter is notified after its list changes, so the lists on screen match the data.
 */
package app.address;

import com.galdedor.android.bean.greenbean.GreenAddressBean;
import com.galdedor.android.ui.adapter.AddressProvinceAdapter;
import com.galdedor.android.ui.mvp.address.AddressActivity;

import app.db.manager.GreenDistrictsManager;

public class AddressProvinceClickListener
        implements AddressProvinceAdapter.AddressProvinceClickListener {

    public final AddressActivity activity;

    public AddressProvinceClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos, GreenAddressBean provinceBean) {
        // One pass over all provinces leaves exactly one checked: with three provinces and pos 1,
        // the flags become false, true, false and the selected index becomes 1.
        for (int i = 0; i < AddressActivity.getProvinces(activity).size(); i++) {
            if (pos == i) {
                AddressActivity.getProvinces(activity)
                               .get(pos)
                               .setIsChecked(true);
                AddressActivity.setSelectedIndex(activity, pos);
            } else {
                AddressActivity.getProvinces(activity)
                               .get(i)
                               .setIsChecked(false);
            }
        }
        AddressActivity.getProvinceAdapter(activity).notifyDataSetChanged();

        if (AddressActivity.getCities(activity).size() > 0) {
            AddressActivity.getCities(activity).clear();
        }
        // Cities are cleared and refilled in place, looked up by the tapped province's name, and
        // then the city adapter is told to redraw.
        AddressActivity.getCities(activity).addAll(GreenDistrictsManager
                                                           .getInstance()
                                                           .loadByName(AddressActivity.getProvinces(activity)
                                                                                      .get(pos)
                                                                                      .getName()));
        AddressActivity.getCityAdapter(activity).notifyDataSetChanged();
    }
}
