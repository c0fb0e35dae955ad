/*
 * Drives the daily-task screen under Robolectric against the test backend, checking that claiming
 * a promoted place's task turns its button into a share action that builds a share link, and that
 * a claim on a task stopped in the meantime is refused with the server's message. Each test first
 * has promotedPlace create and promote a place as the login(0) account, then switches to login(1)
 * and opens the screen through open(). The row helpers read only the first list row.
 * HomeFragment.currentAddress is a static that open() sets, so clearCity resets it after every
 * test.
 */
package com.galdedor.android.ui.mvp.daytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class DayTaskActivityTest extends BackendTest {

    /**
     * HomeFragment.currentAddress is static and outlives the test, so it is emptied here to keep
     * the city set by open() from reaching later tests.
     */
    @After
    public void clearCity() {
        HomeFragment.currentAddress = "";
    }

    /**
     * The same button does both jobs: the first click sends the claim, and once its caption has
     * changed the second click opens the share popup.
     */
    @Test
    public void tappingAnUnclaimedTaskClaimsItThenSharesIt() {
        int place = promotedPlace("每日车位");
        login(1);
        DayTaskActivity a = open();
        assertEquals("每日车位", text(a, R.id.tv_poi_title));
        assertEquals("领取任务", text(a, R.id.btn_get));
        row(a).findViewById(R.id.btn_get).performClick();
        // The caption changes only after the claim reply arrives, so the test waits on it rather
        // than asserting straight after the click.
        waitFor(() -> "分享".equals(text(a, R.id.btn_get)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        boolean listed = false;
        // The task list is turned into a JSON array, and the OR over every row passes if any row's
        // placeId equals the new place, whatever the order.
        for (JsonElement t : new Gson().toJsonTree(ApiManager.getInstance().getMyAdvTasks("1", "10").blockingFirst()
                .getData()).getAsJsonArray()) {
            listed |= t.getAsJsonObject().get("placeId").getAsInt() == place;
        }
        assertTrue(listed);

        row(a).findViewById(R.id.btn_get).performClick();
        // sharePopup stays null until the screen creates it, so the wait checks for null before
        // asking whether the window is showing.
        waitFor(() -> a.sharePopup != null && a.sharePopup.getPopupWindow().isShowing());
        a.sharePopup.getContentView().findViewById(R.id.ll_wx).performClick();
        // The share arrives wrapped in a chooser intent; the real send intent is its EXTRA_INTENT,
        // and its text must hold the place id in the share/<id>?u= form.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("share/" + place + "?u="));
    }

    /**
     * The list is loaded while the promotion is still on, so the row is shown, and the promotion
     * is then stopped before the click.
     */
    @Test
    public void claimingAnEndedTaskShowsTheServersMessageAndStaysUnclaimed() {
        int place = promotedPlace("结束车位");
        // promotedPlace left the login(0) account in BaseApplication.loginBean, so that account is
        // kept here as the place's owner.
        LoginBean owner = BaseApplication.loginBean;
        LoginBean tenant = login(1);
        DayTaskActivity a = open();
        assertEquals("结束车位", text(a, R.id.tv_poi_title));
        BaseApplication.loginBean = owner; // the owner stops the promotion meanwhile
        // This call runs while loginBean holds the owner; the tenant is put back before the click
        // so the claim goes out as the tenant.
        assertTrue(ApiManager.getInstance().setPlaceAdv(String.valueOf(place), "0").blockingFirst().isSuccess());
        BaseApplication.loginBean = tenant;
        row(a).findViewById(R.id.btn_get).performClick();
        waitFor(() -> "该任务已结束".equals(ShadowToast.getTextOfLatestToast()));
        // A refused claim must leave the button on its claim caption, not switch it to share.
        assertEquals("领取任务", text(a, R.id.btn_get));
    }

    /**
     * Sets the city to the one promotedPlace uses before the screen is built, then waits until the
     * list has bound its first row, so the caller can read it at once.
     */
    private static DayTaskActivity open() {
        HomeFragment.currentAddress = "杭州市"; // the city Home located
        DayTaskActivity a = Robolectric.buildActivity(DayTaskActivity.class).setup().get();
        waitFor(() -> a.dayTaskList.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    /**
     * Returns null until the list has laid out position 0.
     */
    private static RecyclerView.ViewHolder holder(DayTaskActivity a) {
        return a.dayTaskList.findViewHolderForAdapterPosition(0);
    }

    /**
     * Waits for the first row to exist, so clicks never land on a null holder.
     */
    private static View row(DayTaskActivity a) {
        waitFor(() -> holder(a) != null);
        return holder(a).itemView;
    }

    /**
     * Gives an empty string while no row is bound, so waitFor conditions can poll it before the
     * list loads without throwing.
     */
    private static String text(DayTaskActivity a, int id) {
        RecyclerView.ViewHolder h = holder(a);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** A place of a new owner in 杭州市, promoted with advert money. */
    private static int promotedPlace(String title) {
        login(0);
        BaseBean added = ApiManager.getInstance().addPlace("2025-01-01", "2030-12-31", "08:00", "20:00", "12", "0",
                "0", "C03", "浙江省", "杭州市", "西湖区", title + "1号", title, "30.27", "120.15", "", "", "张三",
                "13900000000", "").blockingFirst();
        // The server's message is the failure text, so a refused add shows why.
        assertTrue(added.getMsg(), added.isSuccess());
        // The reply data is converted to a JSON tree to read the new place's id.
        int place = new Gson().toJsonTree(added.getData()).getAsJsonObject().get("id").getAsInt();
        // The balance payment is made before promotion is switched on; setPlaceAdv's last argument
        // turns promotion on with "1" and off with "0", as the second test does.
        assertTrue(ApiManager.getInstance().payVipByBalance("30").blockingFirst().isSuccess());
        assertTrue(ApiManager.getInstance().setPlaceAdv(String.valueOf(place), "1").blockingFirst().isSuccess());
        return place;
    }
}
