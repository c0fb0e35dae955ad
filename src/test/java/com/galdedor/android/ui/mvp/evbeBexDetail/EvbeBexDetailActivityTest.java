/*
 * Covers the place detail screen opened with an evbeBexId extra: the fields it shows, the contact
 * button, saving and unsaving, placing an order through its popup, refusing an order on one's own
 * place, and the list of nearby promoted places. publishPlace creates the place as login(0), keeps
 * that account in owner and leaves login(1) logged in. Each test then switches
 * BaseApplication.loginBean between the two accounts to choose who makes the next API call.
 * Results are checked both on screen and through ApiManager lists, which ids() turns into place
 * ids.
 */
package com.galdedor.android.ui.mvp.evbeBexDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class EvbeBexDetailActivityTest extends BackendTest {

    /**
     * Set by publishPlace and read after the login has moved on to the tenant, so tests can act as
     * the owner again.
     */
    private LoginBean owner;

    /** An owner publishes a place through the app's ApiManager; a tenant then logs in. */
    private int publishPlace() {
        owner = login(0);
        BaseBean reply = ApiManager.getInstance().addPlace("2030-01-01", "2030-12-31", "08:00", "18:00", "300", "0", "0",
                "B2-17", "浙江省", "杭州市", "西湖区", "文三路90号", "东部软件园", "30.28", "120.12", "地库", "",
                "王先生", "13900000000", "").blockingFirst();
        login(1);
        // The data map is read through Number, so any numeric type the parser gives works; for
        // example 12.0 becomes 12.
        return ((Number) ((Map<?, ?>) reply.getData()).get("id")).intValue();
    }

    private EvbeBexDetailActivity open(int placeId) {
        Intent intent = new Intent().putExtra("evbeBexId", placeId);
        EvbeBexDetailActivity activity = Robolectric.buildActivity(EvbeBexDetailActivity.class, intent).setup().get();
        // issueDetail is null until the place has loaded, so waiting on it makes the screen's
        // fields ready to read.
        waitFor(() -> activity.issueDetail != null);
        return activity;
    }

    private String text(EvbeBexDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlace() {
        EvbeBexDetailActivity activity = open(publishPlace());
        assertEquals("东部软件园", text(activity, R.id.tv_poititle));
        assertEquals("文三路90号", text(activity, R.id.tv_address));
        assertEquals("B2-17", text(activity, R.id.tv_plate));
        // The date field joins the start and end dates with 至.
        assertEquals("2030-01-01至2030-12-31", text(activity, R.id.tv_date));
    }

    @Test
    public void contactOpensTheChatWithTheOwner() {
        EvbeBexDetailActivity activity = open(publishPlace());
        activity.findViewById(R.id.btn_contact).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must be opened with the owner's user id as objectId, not the viewer's.
        assertEquals(owner.getUserid(), chat.getIntExtra("objectId", 0));
    }

    @Test
    public void saveAndUnsaveReachMySavesList() {
        int placeId = publishPlace();
        EvbeBexDetailActivity activity = open(placeId);
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> text(activity, R.id.tv_save).equals("已收藏"));
        assertTrue(savedPlaces().contains(placeId));
        // A freshly opened screen must show the saved state again, so the state comes from the
        // server and not from the first screen.
        EvbeBexDetailActivity reopened = open(placeId);
        assertEquals("已收藏", text(reopened, R.id.tv_save));
        reopened.findViewById(R.id.tv_save).performClick();
        waitFor(() -> text(reopened, R.id.tv_save).equals("收藏"));
        assertFalse(savedPlaces().contains(placeId));
    }

    @Test
    public void orderThroughThePopupReachesBothSides() {
        int placeId = publishPlace();
        LoginBean tenant = BaseApplication.loginBean;
        EvbeBexDetailActivity activity = open(placeId);
        order(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Both accounts should see the same single order: the tenant on side "1" and the owner on
        // side "2".
        assertEquals(OrderDetailActivity.class, next(activity).getClass());
        // Read before the login switches, because orderPlaces lists the orders of whoever is
        // logged in.
        List<Integer> tenantOrders = orderPlaces("1");
        BaseApplication.loginBean = owner;
        assertEquals(Arrays.asList(placeId), orderPlaces("2"));
        assertEquals(Arrays.asList(placeId), tenantOrders);
    }

    @Test
    public void orderOnOnesOwnPlaceIsRefusedWithTheServersMessage() {
        int placeId = publishPlace();
        // The owner opens and orders their own place, which the server must refuse.
        BaseApplication.loginBean = owner;
        EvbeBexDetailActivity activity = open(placeId);
        order(activity);
        waitFor(() -> "不能预订自己的车位".equals(ShadowToast.getTextOfLatestToast()));
        // The owner's side must then hold no order at all.
        assertTrue(orderPlaces("2").isEmpty());
    }

    /**
     * A second place, a little away from the first, is promoted by the owner; opening the first
     * place must then list it first among the recommended places.
     */
    @Test
    public void nearbyPromotedPlacesOpenAsPromoted() {
        int placeId = publishPlace();
        BaseApplication.loginBean = owner;
        int promoted = ((Number) ((Map<?, ?>) ApiManager.getInstance().addPlace("2030-01-01", "2030-12-31", "08:00",
                "18:00", "280", "0", "0", "C1-02", "浙江省", "杭州市", "西湖区", "文三路100号", "华星时代广场", "30.281",
                "120.121", "", "", "王先生", "13900000000", "").blockingFirst().getData()).get("id")).intValue();
        ApiManager.getInstance().payVipByBalance("30").blockingFirst();
        ApiManager.getInstance().setPlaceAdv(promoted + "", "1").blockingFirst();
        // login(1) is called again so the detail screen is opened as a tenant after the owner's
        // calls.
        login(1);
        EvbeBexDetailActivity activity = open(placeId);
        RecyclerView nearby = activity.findViewById(R.id.rv_recommend);
        waitFor(() -> nearby.getAdapter() != null && nearby.findViewHolderForAdapterPosition(0) != null);
        View row = nearby.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("文三路100号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.performClick();
        // Tapping a recommended row replaces the current detail screen: this one finishes and the
        // next opens with fromAdv true.
        assertTrue(activity.isFinishing());
        EvbeBexDetailActivity next = (EvbeBexDetailActivity) next(activity);
        assertTrue(next.getIntent().getBooleanExtra("fromAdv", false));
        waitFor(() -> next.issueDetail != null);
        assertEquals("华星时代广场", text(next, R.id.tv_poititle));
    }

    /** Fills the order popup as a tenant would and confirms it. */
    private void order(EvbeBexDetailActivity activity) {
        activity.findViewById(R.id.btn_order).performClick();
        // The popup is found through the application shadow's latest popup window, since the
        // screen keeps no field for it in this test.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_name)).setText("李四");
        ((EditText) content.findViewById(R.id.et_contact)).setText("13700000000");
        ((EditText) content.findViewById(R.id.et_car_num)).setText("浙A12345");
        content.findViewById(R.id.btn_sure).performClick();
        // A confirmed order must close the popup.
        assertFalse(popup.isShowing());
    }

    /** The place ids of the caller's favourite places, as MySave lists them (galdedor/focus/list). */
    private List<Integer> savedPlaces() {
        // Read as whoever is logged in, and each row's "id" is taken.
        return ids(ApiManager.getInstance().getFocusList("1", "20", "1").blockingFirst(), "id");
    }

    /** The place ids of the caller's orders on the given side (1 car, 2 place). */
    private List<Integer> orderPlaces(String direction) {
        // Rows give the place under "placeid", not "id".
        return ids(ApiManager.getInstance().getOrderList("10", "0", direction, "-1").blockingFirst(), "placeid");
    }

    /**
     * Expects the reply data to be a list of maps; an empty list gives an empty result, and a row
     * without the key fails when it is cast.
     */
    private static List<Integer> ids(BaseBean reply, String key) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : (List<?>) reply.getData()) {
            ids.add(((Number) ((Map<?, ?>) row).get(key)).intValue());
        }
        return ids;
    }
}
