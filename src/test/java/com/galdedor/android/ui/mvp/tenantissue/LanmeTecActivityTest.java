/*
 * Checks the tenant's request screen, LanmeTecActivity: publishing from the home tab, editing a
 * saved request and refusing one without a plate. Form steps reuse helpers from other tests:
 * pickAddress fills the address, pickDatesAndTimes fills dates and times through the screen's two
 * popups, and the home helpers set the location and open the main screen. After each action the
 * user's requests are read back through getMyCars or getCarInfo to see what the server stored.
 */
package com.galdedor.android.ui.mvp.tenantissue;

import static com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivityTest.pickAddress;
import static com.galdedor.android.ui.mvp.evbebex.EvbeBexActivityTest.data;
import static com.galdedor.android.ui.mvp.evbebex.EvbeBexActivityTest.pickDatesAndTimes;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.locateIn;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.home;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LanmeTecActivityTest extends BackendTest {

    @Test
    public void aTenantPublishesARequestFromTheHomeTab() {
        // The location is set before openMain so the home tab starts from it.
        locateIn("绍兴市", "30.0300", "120.5800");
        LoginBean tenant = login(1);
        backend.setAuthStatus(tenant.getUserid(), "car", 1);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> home.ownerEmptyLayout.getVisibility() == View.VISIBLE);
        home.toEvbeBexButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so next(main) can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        LanmeTecActivity screen = (LanmeTecActivity) next(main);
        // -1 marks a new request; the edit test passes a saved request's id instead.
        assertEquals(-1, screen.getIntent().getIntExtra("lanmeTecId", 0));

        pickAddress(screen, "运河雅苑");
        pickDatesAndTimes(screen, () -> screen.datePopup, () -> screen.timePopup);
        screen.moneyInput.setText("300");
        screen.plateInput.setText("浙A88888");
        screen.nameInput.setText("赵六");
        screen.contactInput.setText("13500000000");
        screen.findViewById(R.id.btn_issue).performClick();
        // The toast is awaited because the submit reply arrives after the click returns.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());

        JsonArray mine = data(ApiManager.getInstance().getMyCars("10", "1")).getAsJsonArray();
        assertEquals(1, mine.size());
        JsonObject request = mine.get(0).getAsJsonObject();
        assertEquals("运河雅苑", request.get("poititle").getAsString());
        assertEquals(300, request.get("money").getAsInt());
        // The screen shows a range as start, 至, end, so joining the stored start and end the same
        // way must reproduce both labels.
        assertEquals(screen.dateText.getText().toString(), request.get("date1").getAsString() + "至" + request.get("date2").getAsString());
        assertEquals(screen.timeText.getText().toString(), request.get("time1").getAsString() + "至" + request.get("time2").getAsString());
    }

    @Test
    public void aTenantEditsARequest() {
        login(1);
        ApiManager.getInstance().addCar("2030-01-01", "2030-06-30", "07:30", "19:00", "310", "浙A12345", "浙江省",
                "杭州市", "拱墅区", "湖墅南路301号", "运河雅苑", "30.3052", "120.1488", "", "", "李四", "13700000000", "")
                .blockingFirst();
        int id = data(ApiManager.getInstance().getMyCars("10", "1")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        LanmeTecActivity screen = Robolectric.buildActivity(LanmeTecActivity.class,
                new Intent().putExtra("lanmeTecId", id)).setup().get();
        // The plate filling in shows that the saved request has loaded.
        waitFor(() -> "浙A12345".equals(screen.plateInput.getText().toString()));
        assertEquals("运河雅苑", screen.addressText.getText().toString());
        // 07:30 and 19:00 from addCar, joined with 至.
        assertEquals("07:30至19:00", screen.timeText.getText().toString());

        screen.moneyInput.setText("360");
        screen.nameInput.setText("李四");
        screen.contactInput.setText("13700000000");
        screen.findViewById(R.id.btn_issue).performClick();
        waitFor(() -> "提交修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // districts was set by addCar and not touched on screen, so it must survive the edit.
        JsonObject request = data(ApiManager.getInstance().getCarInfo(String.valueOf(id))).getAsJsonObject();
        assertEquals(360, request.get("money").getAsInt());
        assertEquals("拱墅区", request.get("districts").getAsString());
    }

    @Test
    public void publishingWithoutAPlateShowsTheMessageAndSendsNothing() {
        login(1);
        LanmeTecActivity screen = Robolectric.buildActivity(LanmeTecActivity.class,
                new Intent().putExtra("lanmeTecId", -1)).setup().get();
        pickAddress(screen, "运河雅苑");
        pickDatesAndTimes(screen, () -> screen.datePopup, () -> screen.timePopup);
        screen.moneyInput.setText("300");
        screen.nameInput.setText("赵六");
        screen.contactInput.setText("13500000000");
        screen.findViewById(R.id.btn_issue).performClick();
        // Checked right after the click with no wait: the missing plate is reported before any
        // request, and getMyCars then confirms nothing was saved.
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data(ApiManager.getInstance().getMyCars("10", "1")).getAsJsonArray().size());
    }
}
