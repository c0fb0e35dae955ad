/*
 * Handles a tap on a city row by returning the city's name to the calling screen and then closing
 * the address activity.
 */
package app.address;

import android.content.Intent;

import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.adapter.AddressCityAdapter;
import com.galdedor.android.ui.mvp.address.AddressActivity;

import app.util.ActivityNavigator;

public class AddressCityClickListener
        implements AddressCityAdapter.AddressCityClickListener {

    public final AddressActivity activity;

    public AddressCityClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(int pos, GreenDistrictsBean city) {
        Intent intent = new Intent();
        intent.putExtra("address", city.getName());
        // Result code 13 with the name under "address" is the same pair the district listener
        // sends, so a caller sees no difference between the two kinds of pick.
        activity.setResult(13, intent);
        ActivityNavigator.getInstance().finishActivity(activity, true);
    }
}
