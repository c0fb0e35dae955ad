/*
 * Checks the wallet screen end to end for a logged-in user who has spent 30 from the balance on
 * the advert account. The wallet loads the balance and the records in two separate replies, and
 * the test waits for both before it reads any view. The 970.00 is the starting 1000 less the 30.
 * The test then presses withdraw and checks that the next screen gets that balance.
 */
package com.galdedor.android.ui.mvp.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends BackendTest {

    @Test
    public void showsTheBalanceAndRecentRecordsAndOpensWithdrawWithTheBalance() {
        login(0);
        ApiManager.getInstance().payVipByBalance("30").blockingFirst();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.rv_wallet);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && wallet.money != 0); // two replies, in either order
        assertEquals("970.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        // RecyclerView creates its row views only in a layout pass, so measuring and laying it out
        // at 1000x2000 is what makes rows 0 and 1 reachable through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Records come newest first, so the 30 advert charge is row 0 and the new-user gift is row
        // 1.
        assertEquals("广告账户充值", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-30.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("新用户奖励", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        wallet.findViewById(R.id.btn_withdraw).performClick();
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The wallet hands its balance to the withdraw screen as the double extra "money".
        assertEquals(970, withdraw.getDoubleExtra("money", 0), 0.001);
    }
}
