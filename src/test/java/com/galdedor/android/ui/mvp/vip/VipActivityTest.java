/*
 * Checks the advert account screen as user 0: the balance, the charge choices popup, pull to
 * refresh, buying a charge from the wallet, the bill list, and what happens when the choices
 * cannot load. payPopup stays null until the charge choices load, so chargePopup waits for it
 * before pressing open and lays out the popup's list so its rows can be read or tapped.
 */
package com.galdedor.android.ui.mvp.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.payvip.PayVipActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;
import com.galdedor.android.ui.mvp.vipbill.VipBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import app.api.ApiManager;
import app.api.ApiUrls;
import app.net.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends BackendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The charge choices of the popup the open button shows. */
    private static RecyclerView chargePopup(VipActivity vip) {
        // Pressing open before the popup is built shows nothing, as the last test relies on.
        waitFor(() -> vip.payPopup != null);
        vip.findViewById(R.id.btn_open).performClick();
        assertTrue(vip.payPopup.getPopupWindow().isShowing());
        return laidOut(vip.payPopup.getContentView().findViewById(R.id.rv_pay_vip));
    }

    @Test
    public void showsTheAccountAndChargeChoicesAndPullToRefreshReloads() {
        login(0);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The open button is visible at 0.00 and hidden once the account holds 30.00 below.
        waitFor(() -> "0.00".equals(text(vip, R.id.tv_money)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.btn_open).getVisibility());
        RecyclerView charges = chargePopup(vip);
        // Three choices; the second row is the 100 yuan one the buying test taps.
        assertEquals(3, charges.getAdapter().getItemCount());
        assertEquals("100元", ((TextView) charges.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        ApiManager.getInstance().payVipByBalance("30").blockingFirst();
        // autoRefresh works through delayed main-thread callbacks, so the looper is run forward
        // two seconds to let the reload start.
        vip.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "30.00".equals(text(vip, R.id.tv_money)));
        assertEquals(View.GONE, vip.findViewById(R.id.btn_open).getVisibility());
    }

    @Test
    public void buyingAChargeFromTheWalletGrowsTheAdvertAccount() {
        login(0);
        // The controller is kept so the screen can be paused and resumed after paying.
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        RecyclerView charges = chargePopup(vip);
        charges.getChildAt(1).performClick();
        vip.payPopup.getContentView().findViewById(R.id.btn_to_pay).performClick();
        PayVipActivity pay = (PayVipActivity) next(vip);
        // The chosen charge's price reaches the pay screen and shows as 100.0.
        assertEquals("100.0", text(pay, R.id.tv_money));
        pay.findViewById(R.id.btn_sure).performClick();
        // Both labels are blank; the negative button is the one that pays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Resuming is what reloads the account here; the 100 yuan charge then shows as 110.00, ten
        // more than was paid.
        controller.pause().resume();
        waitFor(() -> "110.00".equals(text(vip, R.id.tv_money)));
    }

    @Test
    public void vipBillListsTheChargeUnderItsMonth() {
        login(0);
        ApiManager.getInstance().payVipByBalance("30").blockingFirst();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(R.id.iv_vip_bill).performClick();
        VipBillActivity bill = (VipBillActivity) next(vip);
        RecyclerView list = bill.findViewById(R.id.rv_bill);
        // Two rows: a month header and the 30.00 charge under it.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, the label shown.
        String month = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1);
        assertEquals(month, ((TextView) list.getChildAt(0).findViewById(R.id.tv_month)).getText().toString());
        assertEquals("充值", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("30.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void theOpenButtonDoesNothingWhenTheChargeChoicesCouldNotBeLoaded() throws Exception {
        login(0);
        // Binding port 0 takes a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so requests to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiUrls.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The cached client and ApiManager instance are dropped so the next calls use the new base
        // URL.
        ApiClient.release();
        ApiManager.resetInstance();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        vip.findViewById(R.id.btn_open).performClick();
        // With no choices loaded the popup is never built, so the open button has nothing to show.
        assertEquals(null, vip.payPopup);
    }
}
