/*
 * Tests the order detail screen for both sides of a Deal. The screen is opened with the order id
 * as a string extra, and each test waits until orderDetail has loaded. Tests tap a button, confirm
 * its dialog, wait for the loaded status to change, and cross-check the status the backend lists
 * to that side. buttons() compresses which action views are visible into a seven-character string.
 * That string is used to compare an open screen with a fresh one and to pin down each side's
 * buttons for each status.
 */
package com.galdedor.android.ui.mvp.orderDetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.order.OrderFragmentTest.Deal;
import com.galdedor.android.ui.mvp.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

import app.api.ApiManager;
import app.api.ApiUrls;
import app.net.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends BackendTest {

    /** The order's detail as the logged-in side sees it, once loaded. */
    private static OrderDetailActivity open(Deal deal) {
        Intent intent = new Intent().putExtra("orderId", deal.orderId + "");
        // orderDetail stays null until the detail has loaded, so callers can read views and the
        // status as soon as this returns.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.orderDetail != null);
        return activity;
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the button, then the (blank) positive button of the dialog it opens. */
    private static void tapAndConfirm(OrderDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void waitForStatus(OrderDetailActivity activity, int status) {
        waitFor(() -> activity.orderDetail.getStatus() == status);
    }

    private static boolean shown(OrderDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Which of agree/refuse, offline, cancel, pay, receipt, the red packet and the countdown the
     * screen shows, as "1" or "0" each.
     */
    private static String buttons(OrderDetailActivity activity) {
        // The string follows this order: agree/refuse, offline, cancel, pay, receipt, red packet,
        // countdown. For example, 0000101 means only the receipt button and the countdown are
        // visible.
        String out = "";
        for (int id : new int[] {R.id.ll_agree, R.id.btn_off_online, R.id.btn_cancel, R.id.btn_pay, R.id.btn_receipt,
                R.id.fl_red_bag, R.id.tv_last_time}) {
            out += shown(activity, id) ? "1" : "0";
        }
        return out;
    }

    @Test
    public void showsTheOrderWithItsState() {
        Deal deal = new Deal();
        OrderDetailActivity activity = open(deal);
        // The tenant is the acting side here because Deal ends logged in as the tenant, and the
        // state text is the one shown before the owner confirms.
        assertEquals("等待业主确认订单", text(activity, R.id.tv_state));
        assertEquals("文三路90号", text(activity, R.id.tv_address));
        assertEquals("B2-17", text(activity, R.id.tv_plate_num));
        assertEquals("300.0", text(activity, R.id.tv_money));
        // The backend generates the order number, so it is compared with the loaded detail rather
        // than with a literal.
        assertEquals(activity.orderDetail.getOrdernum(), text(activity, R.id.tv_order_num));
        waitFor(() -> text(activity, R.id.tv_last_time).matches(".*\\d+.*")); // the owner's time to answer
    }

    @Test
    public void ownerAgrees() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        OrderDetailActivity activity = open(deal);
        // The owner's view shows the tenant's name and plate. btn_check agrees and btn_un_check
        // refuses, giving statuses 3 and 2 in the tests below.
        assertEquals("李四", text(activity, R.id.tv_name));
        assertEquals("浙A12345", text(activity, R.id.tv_car_num));
        tapAndConfirm(activity, R.id.btn_check);
        waitForStatus(activity, 3);
        assertEquals(3, deal.listedStatus("2"));
    }

    @Test
    public void ownerRefuses() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        OrderDetailActivity activity = open(deal);
        tapAndConfirm(activity, R.id.btn_un_check);
        waitForStatus(activity, 2);
        assertEquals(2, deal.listedStatus("2"));
    }

    @Test
    public void tenantCancels() {
        Deal deal = new Deal();
        OrderDetailActivity activity = open(deal);
        tapAndConfirm(activity, R.id.btn_cancel);
        waitForStatus(activity, 4);
        assertEquals(4, deal.listedStatus("1"));
        // After cancelling, none of the seven action views stays visible.
        assertEquals("0000000", buttons(activity));
    }

    @Test
    public void tenantAsksOfflineAndTheOwnerRefusesThenAccepts() {
        Deal deal = new Deal();
        deal.agree();
        deal.as(deal.tenant);
        // Statuses 7, 3 and 8 trace the offline request, the owner's refusal and then the owner's
        // acceptance across two rounds.
        tapAndConfirm(open(deal), R.id.btn_off_online);
        waitFor(() -> deal.listedStatus("1") == 7);
        deal.as(deal.owner);
        OrderDetailActivity owner = open(deal);
        tapAndConfirm(owner, R.id.btn_un_check);
        waitForStatus(owner, 3);
        deal.as(deal.tenant);
        tapAndConfirm(open(deal), R.id.btn_off_online);
        waitFor(() -> deal.listedStatus("1") == 7);
        deal.as(deal.owner);
        OrderDetailActivity again = open(deal);
        tapAndConfirm(again, R.id.btn_check);
        waitForStatus(again, 8);
        assertEquals(8, deal.listedStatus("2"));
    }

    @Test
    public void afterPaymentTheReceiptCompletesTheOrderAndCreditsTheOwner() {
        Deal deal = new Deal();
        deal.as(deal.owner);
        // The balance is read as the owner before any payment, so the final comparison measures
        // only this order.
        double before = balance();
        deal.agree();
        deal.as(deal.tenant);
        OrderDetailActivity activity = open(deal);
        activity.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("300.0", pay.getStringExtra("money"));
        assertEquals(deal.orderId + "", pay.getStringExtra("orderId"));
        ApiManager.getInstance().prePay(deal.orderId + "", "3", "0").blockingFirst(); // paid from the wallet
        OrderDetailActivity paid = open(deal);
        // The paid screen is opened fresh, so its buttons reflect the status after payment.
        assertEquals("0000101", buttons(paid));
        tapAndConfirm(paid, R.id.btn_receipt);
        waitForStatus(paid, 5);
        deal.as(deal.owner);
        // Confirming receipt must add the full 300 to the owner's cash-out balance, compared
        // within 0.001.
        assertEquals(before + 300, balance(), 0.001);
    }

    private static double balance() {
        // moneyCanCash is read from the untyped account data as a Number, so any numeric type
        // works.
        return ((Number) ((Map<?, ?>) ApiManager.getInstance().getAccount().blockingFirst().getData()).get("moneyCanCash")).doubleValue();
    }

    @Test
    public void contactOpensTheChatWithTheOtherSide() {
        Deal deal = new Deal();
        // while the detail could not be loaded, the tap opens nothing
        ApiUrls.baseUrl = "http://127.0.0.1:1/";
        // The address set just above points at port 1 on the loopback interface, where the detail
        // cannot load. Releasing the client and resetting the manager makes the following requests
        // use that address.
        ApiClient.release();
        ApiManager.resetInstance();
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderId", deal.orderId + ""))
                .setup().get().findViewById(R.id.ll_contact).performClick();
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Restores the backend address. The Deal was created before the redirect, so the order
        // exists for the rest of the test.
        pointAppAtBackend();
        open(deal).findViewById(R.id.ll_contact).performClick();
        Intent chat = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The tenant, still acting since the Deal was created, chats with the owner; acting as the
        // owner, the chat targets the tenant.
        assertEquals(deal.owner.getUserid(), chat.getIntExtra("objectId", 0));
        deal.as(deal.owner);
        open(deal).findViewById(R.id.ll_contact).performClick();
        chat = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(deal.tenant.getUserid(), chat.getIntExtra("objectId", 0));
    }

    /** The open screen, back in front after the other side moved the order, shows what a fresh one shows. */
    private static void resumeShowsAsFresh(ActivityController<OrderDetailActivity> screen, Deal deal, int status) {
        // Pausing and then resuming brings the screen back to the front, and the test expects the
        // order to be reloaded at that point.
        screen.pause().resume();
        waitForStatus(screen.get(), status);
        // A freshly opened screen for the same order is the reference, so the check holds for
        // whatever status is given.
        assertEquals(buttons(open(deal)), buttons(screen.get()));
    }

    private static ActivityController<OrderDetailActivity> screen(Deal deal) {
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", deal.orderId + "")).setup();
        waitFor(() -> screen.get().orderDetail != null);
        return screen;
    }

    @Test
    public void tenantsOpenScreenFollowsTheOwnersAnswers() {
        Deal deal = new Deal();
        ActivityController<OrderDetailActivity> tenant = screen(deal);
        // Lets the screen run half a second at the first status before the owner answers, so any
        // timer started then is already running when the status changes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        deal.agree();
        deal.as(deal.tenant);
        resumeShowsAsFresh(tenant, deal, 3);
        String last = text(tenant.get(), R.id.tv_last_time);
        for (int i = 0; i < 4; i++) { // one countdown only: the text never goes back up
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            String now = text(tenant.get(), R.id.tv_last_time);
            // Each reading must start with 00: and compare no greater than the previous one.
            // String order matches numeric order only while readings keep the same width.
            assertTrue(last + " then " + now, now.startsWith("00:") && now.compareTo(last) <= 0);
            last = now;
        }
        tapAndConfirm(tenant.get(), R.id.btn_off_online);
        waitForStatus(tenant.get(), 7);
        deal.as(deal.owner);
        // The owner refuses through the API while the tenant's screen stays open, and resuming
        // must then show status 3 again.
        ApiManager.getInstance().refuseOfflineOrder(deal.orderId + "").blockingFirst();
        deal.as(deal.tenant);
        resumeShowsAsFresh(tenant, deal, 3);
    }

    @Test
    public void ownersOpenScreenFollowsTheTenantsRequests() {
        Deal deal = new Deal();
        deal.agree();
        ActivityController<OrderDetailActivity> owner = screen(deal);
        deal.as(deal.tenant);
        // The tenant's request is made through the API, so the owner's open screen can see it only
        // on resume.
        ApiManager.getInstance().askOfflineOrder(deal.orderId + "").blockingFirst();
        deal.as(deal.owner);
        resumeShowsAsFresh(owner, deal, 7);
        tapAndConfirm(owner.get(), R.id.btn_un_check);
        waitForStatus(owner.get(), 3);
        assertEquals(buttons(open(deal)), buttons(owner.get()));
    }

    @Test
    public void eachSideSeesItsButtonsForEachStatus() {
        Deal deal = new Deal();
        // Before agreeing, the tenant sees cancel and the countdown, and the owner also gets
        // agree/refuse. After agreeing, the owner keeps cancel and the countdown, while the tenant
        // gets offline, cancel, pay, red packet and the countdown. Once an offline request is
        // pending, both sides lose the countdown and the owner regains agree/refuse.
        assertEquals("0010001", buttons(open(deal)));
        deal.as(deal.owner);
        assertEquals("1010001", buttons(open(deal)));
        deal.agree();
        assertEquals("0010001", buttons(open(deal)));
        deal.as(deal.tenant);
        assertEquals("0111011", buttons(open(deal)));
        ApiManager.getInstance().askOfflineOrder(deal.orderId + "").blockingFirst();
        assertEquals("0010000", buttons(open(deal)));
        deal.as(deal.owner);
        assertEquals("1010000", buttons(open(deal)));
    }
}
