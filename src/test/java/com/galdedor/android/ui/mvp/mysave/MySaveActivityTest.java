/*
 * Checks the saved-items screen with two users. User 0 creates a place and a car entry, user 1
 * saves both, and the screen then lists them on its two tabs. On the first tab, the row button
 * toggles the save off and on, which is verified through getFocusList, and tapping a row starts
 * the matching detail screen. The helpers read row 0 of the screen's RecyclerView and parse
 * untyped reply data through Gson.
 */
package com.galdedor.android.ui.mvp.mysave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.lanmeTecDetail.LanmeTecDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MySaveActivityTest extends BackendTest {

    @Test
    public void savedTabsListPlacesAndRequestsTheButtonUnsavesAndSavesAgainARowOpensItsDetail() {
        login(0);
        int place = id(ApiManager.getInstance().addPlace("2025-01-01", "2030-12-31", "08:00", "20:00", "12", "0",
                "0", "D04", "浙江省", "杭州市", "西湖区", "收藏车位1号", "收藏车位", "30.27", "120.15", "", "", "张三",
                "13900000000", "").blockingFirst());
        int car = id(ApiManager.getInstance().addCar("2025-01-01", "2030-12-31", "08:00", "20:00", "8", "浙A54321",
                "浙江省", "杭州市", "西湖区", "收藏求租1号", "收藏求租", "30.27", "120.15", "", "", "李四",
                "13900000001", "").blockingFirst());
        login(1);
        // The second argument is 1 for the place and 2 for the car entry, and saved("1") later
        // counts entries of the first kind.
        assertOk(ApiManager.getInstance().addFocus(String.valueOf(place), "1").blockingFirst());
        assertOk(ApiManager.getInstance().addFocus(String.valueOf(car), "2").blockingFirst());

        MySaveActivity a = Robolectric.buildActivity(MySaveActivity.class).setup().get();
        waitFor(() -> "收藏车位1号".equals(text(a, R.id.tv_address)));
        // The row stays in the list after unsaving, so the same button is clicked again to save it
        // back. The saved count for kind 1 goes to 0 and then back to 1.
        row(a).findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, saved("1"));
        row(a).findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved("1"));
        row(a).performClick();
        assertEquals(EvbeBexDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Selecting the second tab reloads the list with the car entry, whose row opens the other
        // detail screen.
        a.tabLayout.getTabAt(1).select();
        waitFor(() -> "收藏求租1号".equals(text(a, R.id.tv_address)));
        row(a).performClick();
        assertEquals(LanmeTecDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(MySaveActivity a) {
        waitFor(() -> a.listView.findViewHolderForAdapterPosition(0) != null);
        return a.listView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Returns an empty string while row 0 has no view holder, so a waitFor on the text keeps
     * waiting instead of failing on null.
     */
    private static String text(MySaveActivity a, int id) {
        RecyclerView.ViewHolder h = a.listView.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static int saved(String direction) {
        BaseBean list = ApiManager.getInstance().getFocusList("1", "10", direction).blockingFirst();
        assertOk(list);
        // Gson turns the untyped data into a JSON tree, and the array's size is the number of
        // saved entries in that reply.
        return new Gson().toJsonTree(list.getData()).getAsJsonArray().size();
    }

    private static int id(BaseBean reply) {
        assertOk(reply);
        // The created entity's id comes back inside the data object; the test then passes it to
        // addFocus as a string.
        return new Gson().toJsonTree(reply.getData()).getAsJsonObject().get("id").getAsInt();
    }

    private static void assertOk(BaseBean reply) {
        assertTrue(reply.getMsg(), reply.isSuccess());
    }
}
