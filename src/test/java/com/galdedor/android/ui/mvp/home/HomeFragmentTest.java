/*
 * Tests the home tab inside MainActivity: the tenant sees owners' places, the owner sees tenants'
 * requests, the filters reload the list, rows open the detail or advert page, and the publish
 * buttons wait for verification. The public static helpers are shared with other tests: locateIn
 * sets the location through amap.* system properties and grants permissions, openMain and home
 * reach the fragment, and shows, row and clickRow find list rows by exact text. Places are
 * published through ApiManager under titles made unique by title(). Since row only looks at
 * laid-out children, the class runs on a tall screen.
 */
package com.galdedor.android.ui.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

/** A tall screen, so that a whole page of the list is laid out at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomeFragmentTest extends BackendTest {

    /**
     * Grows with each title() call in this JVM, so titles stay distinct across tests.
     */
    private static int titles;

    /** The device is in the given city (its centre as in stubs/data/amap/places.txt). */
    public static void locateIn(String city, String latitude, String longitude) {
        // System properties are global for the JVM, so each test sets its own location instead of
        // relying on an earlier test's.
        System.setProperty("amap.latitude", latitude);
        System.setProperty("amap.longitude", longitude);
        System.setProperty("amap.province", "");
        System.setProperty("amap.city", city);
        // The permissions are granted on the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the main screen, whose tab 0 is the home tab. */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static HomeFragment home(MainActivity main) {
        // Fragment index 0 must be the home tab.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** True when a row of the list shows the text. */
    public static boolean shows(View view, String text) {
        // The match is exact: "260" matches a TextView showing "260" but not one showing "260元".
        // Buttons and edit fields count too, since they are TextViews.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Searches the whole subtree depth first; views that are neither TextView nor ViewGroup
        // never match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        // Only direct children are checked, so only rows currently laid out can be found, and the
        // first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the row of the list that shows the text. */
    public static void clickRow(ViewGroup list, String text) {
        View row = row(list, text);
        assertTrue("no row shows " + text, row != null);
        row.performClick();
    }

    private static boolean ascending(java.util.List<OwnerListBean> rows) {
        for (int i = 1; i < rows.size(); i++) {
            // Row i is checked only when its title is null, and then against row i-1's money: for
            // moneys 1, 1, 2000 it gives true, while 2000 followed by an untitled 1 gives false.
            if (rows.get(i).getTitle() == null && rows.get(i).getMoney() < rows.get(i - 1).getMoney()) {
                return false;
            }
        }
        return true;
    }

    private static String title() {
        // A counter plus nanoTime, e.g. 小区0-… and then 小区1-….
        return "小区" + (titles++) + "-" + System.nanoTime();
    }

    /** The logged-in owner publishes a place in Hangzhou through the app's ApiManager. */
    private static String publishPlace(String district, String money) {
        String title = title();
        // Every place shares the same coordinates and address; only district, price and title
        // vary.
        ApiManager.getInstance().addPlace("2030-01-01", "2030-12-31", "08:00", "18:00", money, "0", "0", "A-1",
                "浙江省", "杭州市", district, "文三路1号", title, "30.27", "120.13", "", "", "张三", "13900000000", "")
                .blockingFirst();
        return title;
    }

    @Test
    public void tenantSeesTheOwnersPlaces() {
        locateIn("杭州市", "30.2741", "120.1551");
        login(0);
        String title = publishPlace("西湖区", "260");
        login(1);
        HomeFragment home = home(openMain());
        waitFor(() -> shows(home.ownerRecycler, title));
        assertEquals(View.VISIBLE, home.ownerRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.menuLayout.getVisibility());
        // The price must show inside that place's own row, not only somewhere in the list.
        assertTrue(shows(row(home.ownerRecycler, title), "260"));
    }

    @Test
    public void ownerSeesTheTenantsRequests() {
        locateIn("杭州市", "30.2741", "120.1551");
        login(1);
        String title = title();
        ApiManager.getInstance().addCar("2030-01-01", "2030-06-30", "07:30", "19:00", "310", "浙A12345", "浙江省",
                "杭州市", "拱墅区", "湖墅南路301号", title, "30.30", "120.15", "", "", "李四", "13700000000", "")
                .blockingFirst();
        login(0);
        HomeFragment home = home(openMain());
        waitFor(() -> shows(home.tenantRecycler, title));
        // The plate is masked after its first three characters, and the time range is joined with
        // a hyphen.
        assertTrue(shows(row(home.tenantRecycler, title), "浙A*****"));
        assertTrue(shows(row(home.tenantRecycler, title), "07:30-19:00"));
        // The filter menu is hidden for the owner, while the tenant test sees it.
        assertEquals(View.GONE, home.menuLayout.getVisibility());
    }

    @Test
    public void filtersReloadTheListWithTheChosenPriceSortAndDistrict() {
        locateIn("杭州市", "30.2741", "120.1551");
        login(0);
        String cheap = publishPlace("上城区", "1");
        String west = publishPlace("西湖区", "1");
        String dear = publishPlace("上城区", "2000");
        login(1);
        HomeFragment home = home(openMain());
        // The districts must be loaded as well, or the zone popup later would have nothing to
        // pick.
        waitFor(() -> shows(home.ownerRecycler, dear) && shows(home.ownerRecycler, cheap) && home.districtList.size() > 0);

        home.priceLayout.performClick();
        home.pricePopup.getContentView().findViewById(R.id.rb_three).performClick();
        waitFor(() -> shows(home.ownerRecycler, cheap) && !shows(home.ownerRecycler, dear));
        for (OwnerListBean row : home.ownerList) {
            // After the price filter, every untitled row costs at most 300: the place at 1 stays
            // and the one at 2000 goes.
            assertTrue(row.getTitle() != null || row.getMoney() <= 300);
        }
        home.priceLayout.performClick();
        // Reopening the popup must keep the chosen option checked.
        assertTrue(((android.widget.RadioButton) home.pricePopup.getContentView().findViewById(R.id.rb_three)).isChecked());
        home.pricePopup.getContentView().findViewById(R.id.rb_reset).performClick();
        waitFor(() -> shows(home.ownerRecycler, dear));

        home.sortLayout.performClick();
        home.sortPopup.getContentView().findViewById(R.id.ll_sort_price).performClick();
        waitFor(() -> ascending(home.ownerList) && shows(home.ownerRecycler, cheap));

        home.zoneLayout.performClick();
        ViewGroup districts = home.zonePopup.getContentView().findViewById(R.id.rv_district);
        waitFor(() -> shows(districts, "西湖区"));
        clickRow(districts, "西湖区");
        // Only the Xihu place stays; the cheap one lies in another district.
        waitFor(() -> shows(home.ownerRecycler, west) && !shows(home.ownerRecycler, cheap));
    }

    @Test
    public void aPlaceRowOpensThePlaceAndTheAdvertRowItsPage() {
        locateIn("杭州市", "30.2741", "120.1551");
        login(0);
        String title = publishPlace("萧山区", "500");
        login(1);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> shows(home.ownerRecycler, title));
        clickRow(home.ownerRecycler, title);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EvbeBexDetailActivity.class.getName(), detail.getComponent().getClassName());
        OwnerListBean place = home.ownerList.stream().filter(p -> title.equals(p.getPoititle())).findFirst().get();
        // The detail screen gets the id of the list entry whose poititle matches the clicked row.
        assertEquals(place.getId(), detail.getIntExtra("evbeBexId", 0));

        // The advert row shares the list with the places and opens a web page whose url ends in
        // page/adv1.
        waitFor(() -> shows(home.ownerRecycler, "洗车保养八折"));
        clickRow(home.ownerRecycler, "洗车保养八折");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("page/adv1"));
    }

    @Test
    public void publishButtonShowsTheMessageUntilTheRolesVerificationIsApproved() {
        locateIn("绍兴市", "30.0300", "120.5800");
        LoginBean owner = login(0);
        backend.setAuthStatus(owner.getUserid(), "place", 0);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> home.tenantEmptyLayout.getVisibility() == View.VISIBLE);
        home.toLanmeTecButton.performClick();
        waitFor(() -> "请先完成业主信息认证".equals(ShadowToast.getTextOfLatestToast()));
        // With verification at 0, the click only shows the message and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The tenant side has its own button and its own message.
        login(1);
        main = openMain();
        HomeFragment tenantHome = home(main);
        waitFor(() -> tenantHome.ownerEmptyLayout.getVisibility() == View.VISIBLE);
        tenantHome.toEvbeBexButton.performClick();
        waitFor(() -> "请先完成车主信息认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
