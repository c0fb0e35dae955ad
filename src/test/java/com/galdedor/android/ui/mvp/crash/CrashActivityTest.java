/*
 * Binds an Alipay account and creates one withdrawal of 12.5 through ApiManager. It then opens
 * CrashActivity and checks that the single row shows the amount with two decimals, the pending
 * state and the Alipay account.
 */
package com.galdedor.android.ui.mvp.crash;

import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.row;
import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest extends BackendTest {

    @Test
    public void listsTheUsersWithdrawals() {
        login(0);
        // Binding first gives the row an account to show in tv_name.
        ApiManager.getInstance().bindAlipay("wang@example.com", "王小明").blockingFirst();
        assertEquals(200, ApiManager.getInstance().addCash("12.5").blockingFirst().getCode());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class).setup().get();
        waitFor(() -> screen.crashList.size() == 1);
        View row = row(screen.recyclerView, 0);
        // The 12.5 sent to addCash is shown with two decimals, as 12.50.
        assertEquals("12.50", text(row, R.id.tv_money));
        assertEquals("待审核", text(row, R.id.tv_state));
        assertEquals("提现到支付宝 wang@example.com", text(row, R.id.tv_name));
    }
}
