/*
 * Tests the detail screen of a car request. A tenant publishes the request through ApiManager,
 * then an owner opens it by id and waits for the detail to load. One test checks the fields shown.
 * The other checks that saving and unsaving the request toggle its label and reach the backend's
 * favourites list.
 */
package com.galdedor.android.ui.mvp.lanmeTecDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class LanmeTecDetailActivityTest extends BackendTest {

    /** A tenant publishes a request through the app's ApiManager; an owner opens its detail. */
    private LanmeTecDetailActivity openRequest() {
        login(1);
        // Publishes as the tenant (login(1)) with known dates, times, plate, address and note, so
        // the screen can be compared field by field.
        BaseBean reply = ApiManager.getInstance().addCar("2030-02-01", "2030-06-30", "19:00", "07:00", "260", "浙A12345",
                "浙江省", "杭州市", "西湖区", "文一路100号", "嘉绿苑", "30.29", "120.13", "夜间停车", "", "张三",
                "13600000000", "").blockingFirst();
        // The new request's id is the "id" entry in the reply's data map.
        int id = ((Number) ((Map<?, ?>) reply.getData()).get("id")).intValue();
        // Switches to an owner, who views the request.
        login(0);
        return open(id);
    }

    private static LanmeTecDetailActivity open(int id) {
        Intent intent = new Intent().putExtra("lanmeTecId", id);
        LanmeTecDetailActivity activity = Robolectric.buildActivity(LanmeTecDetailActivity.class, intent).setup().get();
        // detailBean is filled after the detail request returns, so views are read only after
        // that.
        waitFor(() -> activity.detailBean != null);
        return activity;
    }

    private static String text(LanmeTecDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRequest() {
        LanmeTecDetailActivity activity = openRequest();
        assertEquals("嘉绿苑", text(activity, R.id.tv_poititle));
        assertEquals("文一路100号", text(activity, R.id.tv_address));
        // Start and end dates are shown joined by "至", and the times below the same way.
        assertEquals("2030-02-01至2030-06-30", text(activity, R.id.tv_date));
        assertEquals("19:00至07:00", text(activity, R.id.tv_time));
        // The plate is expected masked, keeping "浙A" and "45" of "浙A12345" with "***" between.
        assertEquals("浙A***45", text(activity, R.id.tv_plate));
        assertEquals("夜间停车", text(activity, R.id.tv_tip));
    }

    @Test
    public void saveAndUnsaveReachTheSavedRequests() {
        LanmeTecDetailActivity activity = openRequest();
        activity.findViewById(R.id.tv_save).performClick();
        // The label changes only after the server accepts the save.
        waitFor(() -> text(activity, R.id.tv_save).equals("已收藏"));
        assertTrue(savedRequests().contains(activity.lanmeTecId));
        // A new screen shows "已收藏", so the saved state comes from the backend, not from the first
        // screen.
        LanmeTecDetailActivity reopened = open(activity.lanmeTecId);
        assertEquals("已收藏", text(reopened, R.id.tv_save));
        reopened.findViewById(R.id.tv_save).performClick();
        waitFor(() -> text(reopened, R.id.tv_save).equals("收藏"));
        assertFalse(savedRequests().contains(activity.lanmeTecId));
    }

    /** The ids of the caller's favourite car requests (galdedor/focus/list, direction 2). */
    private static List<Integer> savedRequests() {
        List<Integer> ids = new ArrayList<>();
        // Only the first page of 20 is read, which is enough for the single request made here.
        for (Object row : (List<?>) ApiManager.getInstance().getFocusList("1", "20", "2").blockingFirst().getData()) {
            ids.add(((Number) ((Map<?, ?>) row).get("id")).intValue());
        }
        return ids;
    }
}
