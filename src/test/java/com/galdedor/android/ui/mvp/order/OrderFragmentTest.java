/*
 * Exercises the order tab of the main screen for both sides of one order. Deal creates the order
 * through ApiManager, with user 0 owning a place and user 1 ordering it. It switches the acting
 * side by replacing BaseApplication.loginBean, and its listedStatus asks the backend which status
 * the current side sees. Each test opens a fresh MainActivity on the Order tab as the current
 * side, taps buttons on row 0 or in its popup and confirms dialogs. It then waits for the row text
 * or the backend status to change.
 */
package com.galdedor.android.ui.mvp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;
import com.galdedor.android.ui.mvp.pay.PayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest extends BackendTest {

    /** An owner's place and a tenant's order on it, set up through the app's ApiManager. */
    public static class Deal {
        public LoginBean owner;
        public LoginBean tenant;
        public int placeId;
        public int orderId;

        /**
         * The constructor ends with the tenant logged in, so a test that never calls as() acts as
         * the tenant.
         */
        public Deal() {
            owner = login(0);
            BaseBean place = ApiManager.getInstance().addPlace("2030-01-01", "2030-12-31", "08:00", "18:00", "300", "0", "0",
                    "B2-17", "浙江省", "杭州市", "西湖区", "文三路90号", "东部软件园", "30.28", "120.12", "地库", "",
                    "王先生", "13900000000", "").blockingFirst();
            placeId = id(place);
            tenant = login(1);
            // The amount 300 given here is the one the pay screen later receives as 300.0.
            orderId = id(ApiManager.getInstance().addOrder(placeId + "", "0", "1", "300", "13700000000", "李四", "浙A12345")
                    .blockingFirst());
        }

        private static int id(BaseBean reply) {
            // The reply data is an untyped map, and the id is read as a Number so that any numeric
            // type the parser produced works.
            return ((Number) ((Map<?, ?>) reply.getData()).get("id")).intValue();
        }

        /** Acts as the given side from now on. */
        public void as(LoginBean user) {
            // Only the stored login changes and no request is made here. The next API call and the
            // next screen that is built act as this user.
            BaseApplication.loginBean = user;
        }

        public void agree() {
            as(owner);
            // Leaves the owner as the acting side, so callers that need the tenant must switch
            // back.
            ApiManager.getInstance().agreeOrder(orderId + "", "1").blockingFirst();
        }

        /** The owner agrees and the tenant pays from the wallet. */
        public void pay() {
            agree();
            as(tenant);
            // agree() runs first, and pay() returns with the tenant as the acting side.
            ApiManager.getInstance().prePay(orderId + "", "3", "0").blockingFirst();
        }

        /** The order's status as the backend lists it to the current side (1 car, 2 place); -1 when unlisted. */
        public int listedStatus(String direction) {
            // Only the rows that this single request returns are scanned, so an order missing from
            // them also yields -1.
            List<?> rows = (List<?>) ApiManager.getInstance().getOrderList("10", "0", direction, "-1").blockingFirst().getData();
            for (Object row : rows) {
                if (((Number) ((Map<?, ?>) row).get("id")).intValue() == orderId) {
                    return ((Number) ((Map<?, ?>) row).get("status")).intValue();
                }
            }
            return -1;
        }
    }

    /** The main screen on its Order tab, showing the logged-in user's list. */
    private static RecyclerView orderTab(int listId) {
        // A new activity is built on each call, so it loads the list for whoever is logged in at
        // that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_order).performClick();
        return main.findViewById(listId);
    }

    private static View row(RecyclerView list, int position) {
        // Checking both the item count and the view holder avoids reading a row that is counted
        // but not yet laid out.
        waitFor(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bothSidesListTheOrder() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        // The owner's row shows the tenant's name and plate, while the tenant's row shows the
        // place's number and a cancel button.
        View ownerRow = row(orderTab(R.id.rv_order_owner), 0);
        assertEquals("李四", text(ownerRow, R.id.tv_name));
        assertEquals("浙A12345", text(ownerRow, R.id.tv_num));
        assertEquals(View.VISIBLE, ownerRow.findViewById(R.id.btn_agree).getVisibility());
        deal.as(deal.tenant);
        View tenantRow = row(orderTab(R.id.rv_order_tenant), 0);
        assertEquals("B2-17", text(tenantRow, R.id.tv_num));
        assertEquals("等待业主确认", text(tenantRow, R.id.tv_state));
        assertEquals(View.VISIBLE, tenantRow.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void tabsFilterByStatus() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        RecyclerView list = orderTab(R.id.rv_order_owner);
        row(list, 0);
        TabLayout tabs = list.getRootView().findViewById(R.id.tl_order_owner);
        tabs.getTabAt(2).select(); // 待付款 (3)
        // A fresh order does not have tab 2's status, so that list empties. Tab 1 then lists the
        // order again.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        tabs.getTabAt(1).select(); // 待处理 (0)
        assertEquals("李四", text(row(list, 0), R.id.tv_name));
        // After the owner agrees, reselecting tab 2 reloads that tab, and the order appears there
        // with the waiting-for-payment state text.
        deal.agree();
        tabs.getTabAt(2).select();
        waitFor(() -> text(row(list, 0), R.id.tv_state).equals("等待车主支付"));
    }

    private static void confirm() {
        // Presses the positive button of the most recent dialog, which the row's cancel, delete,
        // reject, agree and receipt actions open here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ownerAgreesFromTheRow() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        RecyclerView list = orderTab(R.id.rv_order_owner);
        // The row's agree button needs no confirmation dialog, and the backend then lists status 3
        // to the owner's side.
        row(list, 0).findViewById(R.id.btn_agree).performClick();
        waitFor(() -> text(row(list, 0), R.id.tv_state).equals("等待车主支付"));
        assertEquals(3, deal.listedStatus("2"));
    }

    @Test
    public void tenantCancelsThenDeletesFromTheRow() {
        Deal deal = new Deal();
        // There is no as() call because the Deal constructor left the tenant logged in.
        RecyclerView list = orderTab(R.id.rv_order_tenant);
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        confirm();
        // Cancelling replaces the row's actions with a delete button, and the backend lists status
        // 4. Deleting then removes the order both from the list and from the backend listing.
        waitFor(() -> row(list, 0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        assertEquals(4, deal.listedStatus("1"));
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(-1, deal.listedStatus("1"));
    }

    @Test
    public void offlineDealThroughThePopupAndTheOwnersDialogs() {
        Deal deal = new Deal();
        deal.agree();
        deal.as(deal.tenant);
        RecyclerView tenantList = orderTab(R.id.rv_order_tenant);
        askOffline(tenantList);
        // Status 7 follows the tenant's offline request. The owner's reject returns the order to
        // 3, and a second request that the owner agrees to gives 8.
        waitFor(() -> deal.listedStatus("1") == 7);
        deal.as(deal.owner);
        RecyclerView ownerList = orderTab(R.id.rv_order_owner);
        waitFor(() -> text(row(ownerList, 0), R.id.tv_state).equals("申请线下交易"));
        row(ownerList, 0).findViewById(R.id.btn_reject).performClick();
        confirm();
        waitFor(() -> deal.listedStatus("2") == 3);
        deal.as(deal.tenant);
        // A fresh tab is opened for each side and each round, so the list shows the backend state
        // after the other side has acted.
        askOffline(orderTab(R.id.rv_order_tenant));
        waitFor(() -> deal.listedStatus("1") == 7);
        deal.as(deal.owner);
        RecyclerView again = orderTab(R.id.rv_order_owner);
        waitFor(() -> text(row(again, 0), R.id.tv_state).equals("申请线下交易"));
        row(again, 0).findViewById(R.id.btn_agree).performClick();
        confirm();
        waitFor(() -> deal.listedStatus("2") == 8);
    }

    private static void askOffline(RecyclerView tenantList) {
        row(tenantList, 0).findViewById(R.id.btn_more).performClick();
        // The popup is not part of the row, so it is fetched through the application's shadow.
        // Clicking its offline entry must also dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_offline).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void lookRowAndContactOpenTheDetailAndTheChat() {
        Deal deal = new Deal();
        // pay() leaves the tenant acting, so the owner is set before the tab is opened.
        deal.pay();
        deal.as(deal.owner);
        View owned = row(orderTab(R.id.rv_order_owner), 0);
        owned.findViewById(R.id.btn_look).performClick();
        assertEquals(deal.orderId + "", started(OrderDetailActivity.class).getStringExtra("orderId"));
        // The look button and a tap on the whole row both open the detail with the order id as a
        // string extra. The phone area opens the chat with the tenant's user id.
        owned.performClick();
        assertEquals(deal.orderId + "", started(OrderDetailActivity.class).getStringExtra("orderId"));
        owned.findViewById(R.id.ll_phone).performClick();
        assertEquals(deal.tenant.getUserid(), started(ChatActivity.class).getIntExtra("objectId", 0));
    }

    private static Intent started(Class<?> screen) {
        // Robolectric removes each start as it is read, so consecutive calls check successive
        // starts in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void popupCancelOrderAsksThenCancels() {
        Deal deal = new Deal();
        deal.agree();
        deal.as(deal.tenant);
        RecyclerView list = orderTab(R.id.rv_order_tenant);
        row(list, 0).findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_cancel_order).performClick();
        confirm();
        waitFor(() -> deal.listedStatus("1") == 4);
    }

    @Test
    public void tenantPaysAndConfirmsReceiptFromTheRow() {
        Deal deal = new Deal();
        deal.agree();
        deal.as(deal.tenant);
        RecyclerView list = orderTab(R.id.rv_order_tenant);
        row(list, 0).findViewById(R.id.btn_pay).performClick();
        Intent pay = started(PayActivity.class);
        assertEquals(deal.orderId + "", pay.getStringExtra("orderId"));
        // The money extra is the order amount as a string, with 300 formatted as 300.0.
        assertEquals("300.0", pay.getStringExtra("money"));
        // Payment is made through the API rather than through the pay screen, and a new tab is
        // then opened to see the paid row.
        ApiManager.getInstance().prePay(deal.orderId + "", "3", "0").blockingFirst();
        RecyclerView paid = orderTab(R.id.rv_order_tenant);
        row(paid, 0).findViewById(R.id.btn_sure).performClick();
        confirm();
        // Confirming receipt gives status 5, after which the row offers delete.
        waitFor(() -> deal.listedStatus("1") == 5);
        waitFor(() -> row(paid, 0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullingUpAListThatCameBackEmptyLoadsNothing() {
        // Each entry holds one side's list, empty-state view and refresh layout: index 0 is the
        // owner side and index 1 the tenant side. No Deal is created, so the empty view is
        // expected.
        int[][] sides = {{R.id.rv_order_owner, R.id.ll_order_owner_empty, R.id.srl_order_owner},
                {R.id.rv_order_tenant, R.id.ll_order_tenant_empty, R.id.srl_order_tenant}};
        for (int side = 0; side < 2; side++) {
            int[] ids = sides[side];
            login(side);
            RecyclerView list = orderTab(ids[0]);
            View root = list.getRootView();
            waitFor(() -> root.findViewById(ids[1]).getVisibility() == View.VISIBLE);
            Fragment order = null;
            // The loop keeps the last OrderFragment it finds among the activity's fragments. Its
            // child at fl_order is then called directly as the load-more listener with that side's
            // refresh layout.
            for (Fragment f : ((FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFragment) {
                    order = f;
                }
            }
            OnLoadMoreListener orders = (OnLoadMoreListener) order.getChildFragmentManager().findFragmentById(R.id.fl_order);
            orders.onLoadMore((SmartRefreshLayout) root.findViewById(ids[2]));
            // Loading more after an empty first load must leave the adapter empty.
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
