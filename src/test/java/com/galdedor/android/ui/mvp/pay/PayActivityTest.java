/*
 * Drives the order pay screen end to end against the test backend: each test has user 0 publish a
 * place, user 1 order it and user 0 agree, then pays as user 1 by wallet, WeChat or Alipay. It
 * then checks which result screen starts, the order status and the wallet balance. Backend replies
 * are read through data, which fails the test unless the reply code is 200. The WeChat tests fake
 * the answer WeChat would send to WXPayEntryActivity, and the Alipay tests steer PayTask's result,
 * which the @After method sets back to the unpaid value.
 */
package com.galdedor.android.ui.mvp.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;
import com.galdedor.android.ui.mvp.payvip.payfailed.PayFailedActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;
import com.galdedor.android.ui.mvp.redenvelope.RedEnvelopeActivity;
import com.galdedor.android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import app.api.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends BackendTest {

    /**
     * The tenant's login from the last agreedOrder call, put back as BaseApplication.loginBean
     * once the owner has agreed.
     */
    private LoginBean tenant;

    @After
    public void unpaidAlipay() {
        // Runs after every test so the paid result set by alipayPaidOpensPaySuccess does not carry
        // into later tests; alipayUnpaidOpensPayFailed sets nothing and expects the pay-failed
        // screen.
        PayTask.setTestResult("6001");
    }

    private static JsonElement data(BaseBean reply) {
        // The reply's message is the assertion text, so a failing call shows what the server said
        // and not only the code.
        assertEquals(reply.getMsg(), 200, reply.getCode());
        // getData comes back as whatever object the client built; serialising it to a JSON tree
        // lets callers read fields such as id or status by name.
        return new Gson().toJsonTree(reply.getData());
    }

    /** An owner publishes a place at price, the tenant (logged in at the end) orders it, the owner agrees. */
    private String agreedOrder(String price) {
        LoginBean owner = login(0);
        // The fifth argument is the price, so the order total later matches the amount passed in;
        // the place's id is read from the reply so it can be ordered.
        JsonElement place = data(ApiManager.getInstance().addPlace("2026-01-01", "2027-12-31", "08:00", "18:00", price, "0", "0",
                "A1", "浙江省", "杭州市", "西湖区", "文三路1号", "测试车位", "30.27", "120.15", "", "", "", "", "").blockingFirst());
        tenant = login(1);
        // Ordered as user 1 at the same price; after agreeing the order is still unpaid, which the
        // too-little-balance test sees as status 3.
        JsonElement order = data(ApiManager.getInstance().addOrder(place.getAsJsonObject().get("id").getAsString(), "0", "1",
                price, "13900000000", "张三", "浙A12345").blockingFirst());
        String orderId = order.getAsJsonObject().get("id").getAsString();
        // Agreeing is the owner's step, so the owner is made the app's login just for this call;
        // without the switch back on the next line, getAccount and the pay screen would act for
        // the owner.
        BaseApplication.loginBean = owner;
        data(ApiManager.getInstance().agreeOrder(orderId, "1").blockingFirst());
        BaseApplication.loginBean = tenant;
        return orderId;
    }

    /** The pay screen as the order detail's pay button opens it, with no red envelope. */
    private PayActivity payScreen(String orderId, String price) {
        // Extras as the order detail screen sends them: red is the envelope amount and redId 0
        // means none, so the screen shows the money unchanged, e.g. 200.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("money", price).putExtra("red", "0.0").putExtra("orderId", orderId).putExtra("redId", "0");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static int orderStatus(String orderId) {
        // In these tests a paid order reads status 1 and an agreed one still unpaid reads 3.
        return data(ApiManager.getInstance().getOrderInfo(orderId).blockingFirst()).getAsJsonObject().get("status").getAsInt();
    }

    private static double balance() {
        // moneyCanCash is the tenant's wallet; it is 1000 before paying, as the too-little-balance
        // case shows when nothing is taken.
        return data(ApiManager.getInstance().getAccount().blockingFirst()).getAsJsonObject().get("moneyCanCash").getAsDouble();
    }

    private static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept from inside the
        // condition; calling it again after the wait would give the next intent or null.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void confirmWalletPay(PayActivity pay) {
        // The wallet is chosen before pay is pressed so the confirm dialog asks about the wallet,
        // as the assert below checks.
        pay.findViewById(R.id.fl_wallet).performClick();
        pay.findViewById(R.id.ll_pay).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认使用钱包支付", shadowOf(dialog).getMessage().toString());
        // Both labels are blank; the negative button is the one that pays.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void walletPayPaysTheOrderAndLowersTheBalance() {
        String orderId = agreedOrder("200");
        PayActivity pay = payScreen(orderId, "200.0");
        assertEquals("200.0", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        confirmWalletPay(pay);
        // Paying 200 from 1000 leaves 800 and moves the order from status 3 to 1.
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
        assertEquals(1, orderStatus(orderId));
        assertEquals(800, balance(), 0.001);
    }

    @Test
    public void walletPayWithTooLittleBalanceShowsTheServerMessageAndLeavesTheOrderUnpaid() {
        // 1500 is more than the 1000 balance, so the server's refusal shows as a toast, no screen
        // starts, the order stays at 3 and the balance at 1000.
        String orderId = agreedOrder("1500");
        PayActivity pay = payScreen(orderId, "1500.0");
        confirmWalletPay(pay);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertEquals(3, orderStatus(orderId));
        assertEquals(1000, balance(), 0.001);
    }

    @Test
    public void redEnvelopeChosenForTheOrderIsTakenOffTheWalletPayment() {
        String orderId = agreedOrder("200");
        // Opened the way the app reaches it, with only the orderId extra.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        detail.findViewById(R.id.fl_red_bag).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        // Type 2 is the picking mode; RedEnvelopeActivityTest opens type 1, where a tap picks
        // nothing.
        assertEquals(2, pick.getIntExtra("type", 0));
        RedEnvelopeActivity reds = Robolectric.buildActivity(RedEnvelopeActivity.class, pick).setup().get();
        RecyclerView list = reds.findViewById(R.id.rv_red);
        // Once both usable envelopes are loaded, measure and layout give the list a size so the
        // row views that getChildAt returns exist.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The second usable envelope is the 10 yuan one.
        list.getChildAt(1).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the picker's
        // result is delivered to the detail screen here.
        shadowOf(detail).receiveResult(pick, shadowOf(reds).getResultCode(), shadowOf(reds).getResultIntent());
        detail.findViewById(R.id.btn_pay).performClick();
        PayActivity pay = (PayActivity) next(detail);
        // 200 less the 10 yuan envelope gives 190.0.
        assertEquals("190.0", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        confirmWalletPay(pay);
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
        // 1000 − 190 = 810; the used envelope leaves one of the two in the usable list.
        assertEquals(810, balance(), 0.001);
        assertEquals(1, data(ApiManager.getInstance().getUsefulRedList("10", "1").blockingFirst()).getAsJsonArray().size());
    }

    /**
     * What WeChat sends back to the app's pay entry screen after a payment (the message checksum
     * is the SDK's own).
     */
    private static void wechatAnswers(int errCode) {
        // errCode is the only field the tests vary: ERR_OK should lead to the success screen and
        // ERR_USER_CANCEL to the failed one.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The appid in the message is whatever AppConstants.emptyText holds, which
        // wechatPayRequested waits to become wx_stub_appid, so the answer carries the value the
        // pay request left there.
        String content = "weixin://sendresp?appid=" + AppConstants.emptyText;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000d00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
        // The test then waits on the pay screen, not this entry screen, to start the result
        // screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    private PayActivity wechatPayRequested() {
        String orderId = agreedOrder("200");
        PayActivity pay = payScreen(orderId, "200.0");
        // Cleared first so the wait below passes only once the WeChat pay request has stored its
        // value again.
        AppConstants.emptyText = "";
        pay.findViewById(R.id.fl_weixinpay).performClick();
        pay.findViewById(R.id.ll_pay).performClick();
        waitFor(() -> "wx_stub_appid".equals(AppConstants.emptyText));
        return pay;
    }

    @Test
    public void wechatPaidResultOpensPaySuccess() {
        PayActivity pay = wechatPayRequested();
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
    }

    @Test
    public void wechatCancelledResultOpensPayFailed() {
        PayActivity pay = wechatPayRequested();
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(PayFailedActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
    }

    private PayActivity alipayRequested() {
        // Alipay's outcome comes from PayTask's test result: 6001, the value restored after each
        // test, leads to the failed screen and 9000 to the success one.
        PayActivity pay = payScreen(agreedOrder("200"), "200.0");
        pay.findViewById(R.id.fl_alipay).performClick();
        pay.findViewById(R.id.ll_pay).performClick();
        return pay;
    }

    @Test
    public void alipayUnpaidOpensPayFailed() {
        PayActivity pay = alipayRequested();
        assertEquals(PayFailedActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
    }

    @Test
    public void alipayPaidOpensPaySuccess() {
        PayTask.setTestResult("9000");
        PayActivity pay = alipayRequested();
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(pay).getComponent().getClassName());
    }
}
