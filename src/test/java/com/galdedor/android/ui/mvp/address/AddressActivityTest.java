/*
 * Walks the city picker end to end. A tenant located in Hangzhou opens the main screen and taps
 * the address bar. In the picker the tenant chooses Jiangsu and then Suzhou, and the picker must
 * finish with result code 13. Feeding that result back to MainActivity must update the home tab's
 * address text, coordinates and district list, including the zone popup.
 */
package com.galdedor.android.ui.mvp.address;

import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.clickRow;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.locateIn;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.home;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.openMain;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.db.manager.GreenDistrictsManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AddressActivityTest extends BackendTest {

    @Test
    public void aChosenCityGoesBackToTheHomeTabWhichShowsItsDistricts() {
        locateIn("杭州市", "30.2741", "120.1551");
        login(1);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        // Waiting for the first districts lets the home tab's first load finish before the picker
        // opens.
        waitFor(() -> home.districtList.size() > 0);
        home.addressLayout.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, request).setup().get();

        waitFor(() -> shows(picker.provinceList, "江苏省"));
        clickRow(picker.provinceList, "江苏省");
        waitFor(() -> shows(picker.cityList, "苏州市"));
        // Checks that the local district database places Suzhou in Jiangsu, the province the
        // picker just used.
        assertEquals("江苏省", GreenDistrictsManager.getInstance().searchByName("苏州").get(0).getProvinceName());
        clickRow(picker.cityList, "苏州市");
        assertTrue(picker.isFinishing());
        assertEquals(13, shadowOf(picker).getResultCode());

        // The picker was built as a separate activity, so its result is handed back to
        // MainActivity by hand.
        shadowOf(main).receiveResult(request, 13, shadowOf(picker).getResultIntent());
        assertEquals("苏州市", home.addressView.getText().toString());
        // latitude is static on HomeFragment, and the exact == compare needs the backend to send
        // the same value 31.2990.
        waitFor(() -> HomeFragment.latitude == 31.2990 && "苏州市".equals(home.districtList.get(0).getName()));
        assertEquals(120.5853, HomeFragment.longitude, 1e-6);
        // Opening the zone popup must now list the districts of the newly chosen city.
        home.zoneLayout.performClick();
        ViewGroup districts = home.zonePopup.getContentView().findViewById(R.id.rv_district);
        waitFor(() -> shows(districts, "姑苏区"));
    }
}
