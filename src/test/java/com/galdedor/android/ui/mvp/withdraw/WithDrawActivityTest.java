/*
 * Drives the withdraw screen the way a user reaches it: log in, open the wallet, wait for the
 * balance, then press withdraw. Each test first checks the screen's Alipay line, then types an
 * amount and presses the button. Afterwards it reads the server's balance and withdrawal records
 * directly through ApiManager, so it checks what was actually stored as well as the toast.
 */
package com.galdedor.android.ui.mvp.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.mvp.bindAlipay.BindAlipayActivity;
import com.galdedor.android.ui.mvp.wallet.WalletActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest extends BackendTest {

    /**
     * Fails the test with the server's message unless the code is 200. Otherwise it turns the data
     * into a Gson tree, so callers can read fields without a typed bean.
     */
    private static JsonElement data(BaseBean reply) {
        assertEquals(reply.getMsg(), 200, reply.getCode());
        return new Gson().toJsonTree(reply.getData());
    }

    private static double balance() {
        return data(ApiManager.getInstance().getAccount().blockingFirst()).getAsJsonObject().get("moneyCanCash").getAsDouble();
    }

    private static int withdrawals() {
        // Counts the withdrawal records returned for the arguments shown, so 0 means no request
        // was recorded.
        return data(ApiManager.getInstance().getCashList("10", "1").blockingFirst()).getAsJsonArray().size();
    }

    /** The withdraw screen as the wallet opens it, once the user's Alipay state has arrived. */
    private static WithDrawActivity withdrawScreen(String aliText) {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance must be loaded before the click; otherwise the withdraw screen would be
        // opened with a zero balance.
        waitFor(() -> wallet.money > 0);
        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithDrawActivity withdraw = (WithDrawActivity) next(wallet);
        // The Alipay state arrives asynchronously, so the test waits for the exact label it
        // expects.
        waitFor(() -> aliText.equals(((TextView) withdraw.findViewById(R.id.tv_ali)).getText().toString()));
        return withdraw;
    }

    private static void ask(WithDrawActivity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(amount);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
    }

    @Test
    public void withoutABoundAlipayAccountAsksToBindFirst() {
        login(0);
        WithDrawActivity withdraw = withdrawScreen("请绑定提现账户");
        ask(withdraw, "100");
        // The refusal happens on the screen, and the check below confirms that no withdrawal was
        // stored.
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        withdraw.findViewById(R.id.fl_way).performClick();
        assertEquals(BindAlipayActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, withdrawals());
    }

    @Test
    public void withABoundAccountTheWithdrawalIsRecordedAndTheBalanceLowered() {
        login(0);
        // Binds an Alipay account before the wallet opens, so the screen shows the bound state.
        data(ApiManager.getInstance().bindAlipay("alice@example.com", "Alice").blockingFirst());
        WithDrawActivity withdraw = withdrawScreen("支付宝");
        ask(withdraw, "100");
        waitFor(withdraw::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 1000 less the 100 withdrawn leaves 900.
        assertEquals(900, balance(), 0.001);
        assertEquals(1, withdrawals());
    }

    @Test
    public void aNonNumberOrMoreThanTheBalanceIsRefusedBeforeAnyRequest() {
        login(0);
        data(ApiManager.getInstance().bindAlipay("alice@example.com", "Alice").blockingFirst());
        WithDrawActivity withdraw = withdrawScreen("支付宝");
        // "." is not a positive amount, so it is refused by the amount check.
        ask(withdraw, ".");
        assertEquals("请输入比零大的金额", ShadowToast.getTextOfLatestToast());
        // 1000.01 is one cent over the 1000 balance, so it is refused by the balance check.
        ask(withdraw, "1000.01");
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        assertTrue(!withdraw.isFinishing());
        // Neither refused attempt changed the stored balance or added a withdrawal record.
        assertEquals(1000, balance(), 0.001);
        assertEquals(0, withdrawals());
    }
}
