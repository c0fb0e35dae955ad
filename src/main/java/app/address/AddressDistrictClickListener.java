/*
 * Returns the tapped district's name to the calling screen and closes the address activity, just
 * as the city listener does for cities.
 */
package app.address;

import android.content.Intent;

import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.adapter.AddressAdapter;
import com.galdedor.android.ui.mvp.address.AddressActivity;

import app.util.ActivityNavigator;

public class AddressDistrictClickListener
        implements AddressAdapter.AddressClickListener {

    public final AddressActivity activity;

    public AddressDistrictClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(int pos, GreenDistrictsBean district) {
        Intent intent = new Intent();
        intent.putExtra("address", district.getName());
        // setResult has to come before finishActivity, because the result is delivered when the
        // activity finishes; setting it afterwards would leave the caller without the name.
        activity.setResult(13, intent);
        ActivityNavigator.getInstance().finishActivity(activity, true);
    }
}
