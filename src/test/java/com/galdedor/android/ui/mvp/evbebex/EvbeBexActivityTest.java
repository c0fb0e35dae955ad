/*
 * Tests the publish screen for a parking place, both creating a new place (evbeBexId -1) and
 * editing one by id, plus its checks on missing fields and on the date range. pickDatesAndTimes
 * and data() are shared with other tests. Creation starts from the home tab once the owner's
 * verification has been approved on the backend, picks the address through the picker and the
 * dates through the popups, and then compares the server's place with the screen's fields. Editing
 * loads an existing place, changes its price and checks that no second place appears.
 */
package com.galdedor.android.ui.mvp.evbebex;

import static com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivityTest.pickAddress;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.locateIn;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.home;
import static com.galdedor.android.ui.mvp.home.HomeFragmentTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.Supplier;

import app.api.ApiManager;
import app.popup.BasePopup;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class EvbeBexActivityTest extends BackendTest {

    /** The reply's data as JSON. */
    public static com.google.gson.JsonElement data(Observable<com.galdedor.android.bean.BaseBean> call) {
        // blockingFirst waits for the call's first reply.
        return new Gson().toJsonTree(call.blockingFirst().getData());
    }

    /** Picks today to a year on in the date popup and a time range in the time popup, as a user does. */
    public static void pickDatesAndTimes(Activity screen, Supplier<BasePopup> datePopup, Supplier<BasePopup> timePopup) {
        // The suppliers are read only after each click, so they return whatever popup the screen
        // holds at that moment.
        screen.findViewById(R.id.fl_date).performClick();
        View dates = datePopup.get().getContentView();
        // Only the end field is selected and set; the start keeps the popup's own value.
        dates.findViewById(R.id.tv_date_end).performClick();
        Calendar today = Calendar.getInstance();
        ((DatePicker) dates.findViewById(R.id.dp)).updateDate(today.get(Calendar.YEAR) + 1, 0, 15);
        dates.findViewById(R.id.btn_sure).performClick();
        screen.findViewById(R.id.fl_time).performClick();
        View times = timePopup.get().getContentView();
        times.findViewById(R.id.tv_time_end).performClick();
        ((TimePicker) times.findViewById(R.id.tp)).setHour(21);
        ((TimePicker) times.findViewById(R.id.tp)).setHour(22);
        times.findViewById(R.id.btn_sure).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anOwnerPublishesAPlaceFromTheHomeTab() {
        // A city away from the other tests' places is used, and the wait below needs its tenant
        // list to show the empty layout that holds the publish button.
        locateIn("绍兴市", "30.0300", "120.5800");
        LoginBean owner = login(0);
        // The owner's place verification is set to approved; with 0 the button only shows a
        // message, as HomeFragmentTest checks.
        backend.setAuthStatus(owner.getUserid(), "place", 1);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> home.tenantEmptyLayout.getVisibility() == View.VISIBLE);
        home.toLanmeTecButton.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        EvbeBexActivity screen = (EvbeBexActivity) next(main);
        // The home tab opens the screen with evbeBexId -1, which marks a new place.
        assertEquals(-1, screen.getIntent().getIntExtra("evbeBexId", 0));

        pickAddress(screen, "翠苑新村");
        assertEquals("翠苑新村", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        pickDatesAndTimes(screen, () -> screen.datePopup, () -> screen.timePopup);
        type(screen, R.id.et_money, "350");
        type(screen, R.id.et_plate, "B-12");
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.et_contact, "13600000000");
        screen.findViewById(R.id.btn_issue).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());

        JsonArray mine = data(ApiManager.getInstance().getMyPlaces("10", "1")).getAsJsonArray();
        // Exactly one place proves the submit created a single record.
        assertEquals(1, mine.size());
        JsonObject place = mine.get(0).getAsJsonObject();
        assertEquals("翠苑新村", place.get("poititle").getAsString());
        assertEquals(350, place.get("money").getAsInt());
        // The screen's date and time texts must match the stored values joined with 至.
        assertEquals(screen.dateText.getText().toString(), place.get("date1").getAsString() + "至" + place.get("date2").getAsString());
        assertEquals(screen.timeText.getText().toString(), place.get("time1").getAsString() + "至" + place.get("time2").getAsString());
    }

    @Test
    public void anOwnerEditsAPlace() {
        login(0);
        ApiManager.getInstance().addPlace("2030-01-01", "2030-12-31", "08:00", "18:00", "200", "0", "0", "A-1",
                "浙江省", "杭州市", "西湖区", "文三路1号", "桂香苑", "30.2875", "120.1192", "", "", "张三", "13900000000", "")
                .blockingFirst();
        // The id is taken from the owner's list, which holds only the place just added.
        int id = data(ApiManager.getInstance().getMyPlaces("10", "1")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        EvbeBexActivity screen = Robolectric.buildActivity(EvbeBexActivity.class,
                new Intent().putExtra("evbeBexId", id)).setup().get();
        // The form fills in once the place has loaded, so the wait is on the plate field.
        waitFor(() -> "A-1".equals(screen.plateEdit.getText().toString()));
        assertEquals("2030-01-01至2030-12-31", screen.dateText.getText().toString());
        assertEquals("张三", screen.nameEdit.getText().toString());

        type(screen, R.id.et_money, "480");
        screen.findViewById(R.id.btn_issue).performClick();
        waitFor(() -> "提交修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject place = data(ApiManager.getInstance().getPlaceInfo(String.valueOf(id))).getAsJsonObject();
        assertEquals(480, place.get("money").getAsInt());
        assertEquals("桂香苑", place.get("poititle").getAsString());
        // The list still holds one place, so saving changed the existing place and did not add a
        // new one.
        assertEquals(1, data(ApiManager.getInstance().getMyPlaces("10", "1")).getAsJsonArray().size());
    }

    @Test
    public void publishingWithAFieldMissingShowsTheMessageAndSendsNothing() {
        login(0);
        EvbeBexActivity screen = Robolectric.buildActivity(EvbeBexActivity.class,
                new Intent().putExtra("evbeBexId", -1)).setup().get();
        screen.findViewById(R.id.btn_issue).performClick();
        // With every field empty, the rental-time message is the one shown, and the server gets
        // nothing.
        assertEquals("请选择出租时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data(ApiManager.getInstance().getMyPlaces("10", "1")).getAsJsonArray().size());
    }

    /**
     * The end is picked first and then a start a year after it, so the end no longer fits the
     * range.
     */
    @Test
    public void aStartPickedAfterThePickedEndSendsTheEndBackToItsPlaceholder() {
        login(0);
        EvbeBexActivity screen = Robolectric.buildActivity(EvbeBexActivity.class,
                new Intent().putExtra("evbeBexId", -1)).setup().get();
        screen.findViewById(R.id.fl_date).performClick();
        View dates = screen.datePopup.getContentView();
        DatePicker picker = dates.findViewById(R.id.dp);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        dates.findViewById(R.id.tv_date_end).performClick();
        picker.updateDate(year + 1, 0, 15);
        dates.findViewById(R.id.tv_date_start).performClick();
        picker.updateDate(year + 2, 0, 15);
        // The later start resets the end field to its placeholder text.
        assertEquals("请选择截止时间", ((TextView) dates.findViewById(R.id.tv_date_end)).getText().toString());
        dates.findViewById(R.id.btn_sure).performClick();
        // Confirming without an end shows the same placeholder text as a toast.
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
    }
}
