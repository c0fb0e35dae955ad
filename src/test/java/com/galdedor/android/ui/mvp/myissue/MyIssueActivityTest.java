/*
 * Exercises MyIssueActivity, the user's own issues, with a request tab at position 0 and a place
 * tab at position 1. Each test seeds places or requests through addPlace and addCar, then opens
 * the screen with open() or openPlaces(). It taps row buttons and popups found through row(), then
 * checks both the screen and the backend lists via mine(), placeListHas() and advMoney(). Row
 * lookups wait on the RecyclerView because each action reloads the list asynchronously.
 */
package com.galdedor.android.ui.mvp.myissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;
import com.galdedor.android.ui.mvp.vip.VipActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MyIssueActivityTest extends BackendTest {

    @Test
    public void placeTabListsTheOwnersPlacesAndRequestTabTheRequests() {
        login(0);
        addPlace("西湖车位");
        addCar("求租文三路");
        MyIssueActivity a = open();
        // The screen opens on the request tab, so row 0 is the request whose address addCar built
        // as title plus "1号".
        assertEquals("求租文三路1号", text(a, 0, R.id.tv_address));
        // Selecting tab 1 switches to places; the wait lasts until the reload has replaced row 0.
        a.tabLayout.getTabAt(1).select();
        waitFor(() -> text(a, 0, R.id.tv_address).equals("西湖车位1号"));
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void placeTakenDownIsListedOfflineAndReListedOnline() {
        login(0);
        int id = addPlace("下架车位");
        MyIssueActivity a = openPlaces();
        row(a, 0).findViewById(R.id.btn_more).performClick();
        a.moreWindow.getContentView().findViewById(R.id.btn_down).performClick();
        // Taking a place down changes the row text and sets its backend status to 9. Re-listing
        // brings the status back to 0 and the more button back into view.
        waitFor(() -> text(a, 0, R.id.tv_num).equals("该车位已下架"));
        assertEquals(9, mine("galdedor/place/list/mine", id).get("status").getAsInt());
        row(a, 0).findViewById(R.id.btn_re_up).performClick();
        waitFor(() -> row(a, 0).findViewById(R.id.btn_more).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("galdedor/place/list/mine", id).get("status").getAsInt());
    }

    @Test
    public void deletedPlaceLeavesMyListAndThePlaceList() {
        login(0);
        int id = addPlace("删除车位");
        // The place is first confirmed in the public place list, so its later absence shows that
        // the deletion reached that list.
        assertTrue(placeListHas("删除车位", id));
        MyIssueActivity a = openPlaces();
        row(a, 0).findViewById(R.id.btn_more).performClick();
        a.moreWindow.getContentView().findViewById(R.id.btn_delete).performClick();
        // The negative button is the one that confirms the deletion here; the list then empties.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 0);
        assertFalse(placeListHas("删除车位", id));
        assertNull(mine("galdedor/place/list/mine", id));
    }

    @Test
    public void refreshCostsTheAdvertAccountAndGreysTheButton() {
        login(0);
        addPlace("刷新车位");
        // Paying 30 from the balance funds the advert account that refresh and promotion draw on.
        assertOk(ApiManager.getInstance().payVipByBalance("30").blockingFirst());
        MyIssueActivity a = openPlaces();
        TextView fresh = row(a, 0).findViewById(R.id.btn_fresh);
        int available = fresh.getCurrentTextColor();
        assertTrue(fresh.isEnabled());
        fresh.performClick();
        // Polls the backend until the advert account reads 29.5, meaning one refresh cost 0.5 out
        // of the 30 paid.
        waitFor(() -> advMoney() == 29.5);
        // The row is fetched again because the list re-binds after the refresh, and the earlier
        // view may no longer be row 0.
        TextView used = row(a, 0).findViewById(R.id.btn_fresh);
        assertFalse(used.isEnabled());
        assertNotEquals(available, used.getCurrentTextColor());
    }

    @Test
    public void promotionTurnsOnAndOff() {
        login(0);
        int id = addPlace("推广车位");
        assertOk(ApiManager.getInstance().payVipByBalance("30").blockingFirst());
        MyIssueActivity a = openPlaces();
        row(a, 0).findViewById(R.id.btn_promotion).performClick();
        // The first promotion tap asks for confirmation, which the negative button gives, and
        // advStatus becomes 1. The second tap pauses the promotion without a dialog, and advStatus
        // returns to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mine("galdedor/place/list/mine", id).get("advStatus").getAsInt());
        row(a, 0).findViewById(R.id.btn_promotion).performClick();
        waitFor(() -> "暂停成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, mine("galdedor/place/list/mine", id).get("advStatus").getAsInt());
    }

    @Test
    public void withoutAdvertMoneyRefreshAndPromotionOpenTheVipDialog() {
        login(0);
        int id = addPlace("没钱车位");
        MyIssueActivity a = openPlaces();
        row(a, 0).findViewById(R.id.btn_fresh).performClick();
        // With no advert money, a refresh brings a dialog titled "余额不足", whose negative button
        // starts VipActivity.
        AlertDialog vip = waitForDialog(null, "余额不足");
        vip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        row(a, 0).findViewById(R.id.btn_promotion).performClick();
        // The confirmation dialog is kept so that waitForDialog can tell the later balance dialog
        // apart from it.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForDialog(ask, "余额不足");
        // The failed promotion leaves advStatus at 0.
        assertEquals(0, mine("galdedor/place/list/mine", id).get("advStatus").getAsInt());
    }

    @Test
    public void editOpensTheEditorWithTheIssuesId() {
        login(0);
        int car = addCar("编辑求租");
        int place = addPlace("编辑车位");
        MyIssueActivity a = open();
        row(a, 0).findViewById(R.id.btn_edit).performClick();
        // Edit on the request tab starts LanmeTecActivity with the car id under "lanmeTecId"; on
        // the place tab it starts EvbeBexActivity with "evbeBexId".
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(LanmeTecActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(car, edit.getIntExtra("lanmeTecId", 0));
        a.tabLayout.getTabAt(1).select();
        waitFor(() -> text(a, 0, R.id.tv_address).equals("编辑车位1号"));
        row(a, 0).findViewById(R.id.btn_edit).performClick();
        edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EvbeBexActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(place, edit.getIntExtra("evbeBexId", 0));
        row(a, 0).findViewById(R.id.btn_more).performClick();
        // The more button opens a popup window instead of starting an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.moreWindow.getPopupWindow().isShowing());
    }

    @Test
    public void shareOpensTheChooserWithTheShareUrlAndCopiesTheLink() {
        int userid = login(0).getUserid();
        int id = addPlace("分享车位");
        // The expected share address is the base url, share/, the place id and the sharer's id as
        // query u, for example share/42?u=7.
        String url = backend.baseUrl() + "share/" + id + "?u=" + userid;
        MyIssueActivity a = openPlaces();
        row(a, 0).findViewById(R.id.btn_more).performClick();
        a.moreWindow.getContentView().findViewById(R.id.btn_share).performClick();
        waitFor(() -> a.sharePopup != null && a.sharePopup.getPopupWindow().isShowing());
        a.sharePopup.getContentView().findViewById(R.id.ll_wx).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT, and that intent's text must
        // contain the url.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));
        // Choosing the wx entry closes the share popup; the second round reopens it and copies the
        // link instead.
        assertFalse(a.sharePopup.getPopupWindow().isShowing());

        row(a, 0).findViewById(R.id.btn_more).performClick();
        a.moreWindow.getContentView().findViewById(R.id.btn_share).performClick();
        waitFor(() -> a.sharePopup.getPopupWindow().isShowing());
        a.sharePopup.getContentView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());
    }

    /** The request tab's own actions reach the car endpoints and leave the place endpoints alone. */
    @Test
    public void requestTabActionsReachTheCarEndpoints() {
        login(0);
        int place = addPlace("旁边车位");
        int car = addCar("车辆求租");
        MyIssueActivity a = open();
        row(a, 0).findViewById(R.id.btn_more).performClick();
        // On the request tab, the more popup hides its share button.
        assertEquals(View.GONE, a.moreWindow.getContentView().findViewById(R.id.btn_share).getVisibility());
        a.moreWindow.getContentView().findViewById(R.id.btn_down).performClick();
        waitFor(() -> text(a, 0, R.id.tv_num).equals("该求租已下架"));
        assertEquals(9, mine("galdedor/car/list/mine", car).get("status").getAsInt());
        row(a, 0).findViewById(R.id.btn_re_up).performClick();
        waitFor(() -> row(a, 0).findViewById(R.id.btn_more).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("galdedor/car/list/mine", car).get("status").getAsInt());
        row(a, 0).findViewById(R.id.btn_more).performClick();
        a.moreWindow.getContentView().findViewById(R.id.btn_down).performClick();
        // Once a request is taken down, its row offers a delete button directly.
        waitFor(() -> row(a, 0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        row(a, 0).findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 0);
        assertNull(mine("galdedor/car/list/mine", car));
        // The unrelated place keeps status 0, showing the request actions did not reach the place
        // endpoints.
        assertEquals(0, mine("galdedor/place/list/mine", place).get("status").getAsInt());
    }

    // ---- helpers ----

    private static MyIssueActivity open() {
        MyIssueActivity a = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        // Waits until the default tab's first load has bound at least one row.
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() > 0);
        return a;
    }

    private static MyIssueActivity openPlaces() {
        MyIssueActivity a = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        // the request tab (none here) has loaded before the user turns to the place tab
        waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
        // tabType 1 confirms the switch, and a non-empty address confirms that place rows are
        // bound.
        a.tabLayout.getTabAt(1).select();
        waitFor(() -> a.tabType == 1 && !text(a, 0, R.id.tv_address).isEmpty());
        return a;
    }

    /** The row as laid out after the latest change of the list. */
    private static View row(MyIssueActivity a, int position) {
        // The holder is looked up again after the wait, because the wait only confirms that one
        // exists.
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(MyIssueActivity a, int position, int id) {
        RecyclerView.ViewHolder h = a.recyclerView.findViewHolderForAdapterPosition(position);
        // Returns "" when no holder is bound at that position, so polling callers need no null
        // check.
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog other than before with this title (the loading dialog comes between). */
    private static AlertDialog waitForDialog(AlertDialog before, String title) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a missing title into "null", so a dialog without a title does
            // not match and does not throw.
            return d != null && d != before && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int addPlace(String title) {
        // Creates a place with fixed dates, times, price and coordinates in 杭州市. The address is
        // title plus "1号", which the tests match on, and the new record's id is returned.
        return id(ApiManager.getInstance().addPlace("2025-01-01", "2030-12-31", "08:00", "20:00", "12", "0", "0",
                "A01", "浙江省", "杭州市", "西湖区", title + "1号", title, "30.27", "120.15", "", "", "张三",
                "13900000000", "").blockingFirst());
    }

    private static int addCar(String title) {
        return id(ApiManager.getInstance().addCar("2025-01-01", "2030-12-31", "08:00", "20:00", "8", "浙A12345",
                "浙江省", "杭州市", "西湖区", title + "1号", title, "30.27", "120.15", "", "", "李四", "13900000001",
                "").blockingFirst());
    }

    /**
     * Gson turns the reply data into a JSON tree, so the id can be read whatever type getData
     * returns.
     */
    private static int id(BaseBean reply) {
        assertOk(reply);
        return new Gson().toJsonTree(reply.getData()).getAsJsonObject().get("id").getAsInt();
    }

    private static void assertOk(BaseBean reply) {
        // The reply's message is used as the assertion message, so a failure shows the server's
        // reason.
        assertTrue(reply.getMsg(), reply.isSuccess());
    }

    /** The caller's own place or request with this id, as its list endpoint gives it; null if gone. */
    private static JsonObject mine(String path, int id) {
        // A path containing "place" selects getMyPlaces and any other path selects getMyCars, each
        // reading page 1 with size 50; the path itself is not sent.
        BaseBean reply = path.contains("place")
                ? ApiManager.getInstance().getMyPlaces("50", "1").blockingFirst()
                : ApiManager.getInstance().getMyCars("50", "1").blockingFirst();
        return find(reply, id);
    }

    private static boolean placeListHas(String key, int id) {
        return find(ApiManager.getInstance().getPlaceList("50", "1", "30.27", "120.15", "", key, "", "杭州市", "")
                .blockingFirst(), id) != null;
    }

    private static JsonObject find(BaseBean reply, int id) {
        assertOk(reply);
        // Treats the data as an array of rows with integer ids and returns the first row whose id
        // matches, or null.
        JsonArray rows = new Gson().toJsonTree(reply.getData()).getAsJsonArray();
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double advMoney() {
        BaseBean reply = ApiManager.getInstance().getAdvAccount().blockingFirst();
        // Reads the advert account's money as a double, for example 29.5 after one refresh
        // following a 30 top-up.
        return new Gson().toJsonTree(reply.getData()).getAsJsonObject().get("money").getAsDouble();
    }
}
