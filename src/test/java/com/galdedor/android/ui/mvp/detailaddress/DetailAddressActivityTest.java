/*
 * Tests the address picker, which lists places near the device's location and swaps them for
 * search results as the user types. pickAddress is shared with the publish-screen tests: it clicks
 * the screen's address row, builds the picker from the intent that was started for a result,
 * searches and picks a row, and then hands the picker's result code and intent back to the calling
 * screen. The test fixes the location with locateIn first, so the nearby list belongs to that
 * city.
 */
package com.galdedor.android.ui.mvp.detailaddress;

import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.clickRow;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.locateIn;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DetailAddressActivityTest extends BackendTest {

    /**
     * From a publish screen: opens the address picker with its address row, searches the place with
     * the title, chooses it, and hands the result back to the screen.
     */
    public static void pickAddress(Activity screen, String title) {
        screen.findViewById(R.id.fl_address).performClick();
        // The intent must be the one started for a result, because receiveResult below matches the
        // reply to this same request.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        DetailAddressActivity picker = Robolectric.buildActivity(DetailAddressActivity.class, request).setup().get();
        picker.searchInput.setText(title);
        waitFor(() -> shows(picker.resultList, title));
        clickRow(picker.resultList, title);
        // receiveResult delivers the picker's result code and data to the screen's
        // onActivityResult, as when the picker closes on a real device.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void nearbyPlacesAreListedAndASearchedOneIsReturned() {
        locateIn("杭州市", "30.2741", "120.1551");
        DetailAddressActivity picker = Robolectric.buildActivity(DetailAddressActivity.class).setup().get();
        // The nearby list loads after setup, so the test waits for a known nearby place before
        // checking anything.
        waitFor(() -> shows(picker.resultList, "凤起嘉园"));
        assertEquals("杭州市", picker.addressText.getText().toString());
        assertTrue(shows(picker.resultList, "秋涛北路58号"));
        // A place from another city must not appear among the nearby ones.
        assertFalse(shows(picker.resultList, "平江人家"));

        picker.searchInput.setText("翠苑");
        // Both conditions are needed: the searched row has to appear and the nearby row has to be
        // gone, which shows that the results replaced the list and were not appended to it.
        waitFor(() -> shows(picker.resultList, "翠苑新村") && !shows(picker.resultList, "凤起嘉园"));
        clickRow(picker.resultList, "翠苑新村");
        assertTrue(picker.isFinishing());
        // Picking a row closes the picker with result code 14 and puts the chosen PoiItem under
        // "poiItem"; the latitude is compared within 1e-6.
        assertEquals(14, shadowOf(picker).getResultCode());
        PoiItem chosen = shadowOf(picker).getResultIntent().getParcelableExtra("poiItem");
        assertEquals("翠苑新村", chosen.getTitle());
        assertEquals("西湖区", chosen.getAdName());
        assertEquals(30.2903, chosen.getLatLonPoint().getLatitude(), 1e-6);
    }
}
