/*
 * Checks the bill list reached from the wallet. After a 30 balance payment, the list must hold
 * three rows: a month header, then two records. The test opens WalletActivity, taps fl_more to
 * reach MyBillActivity, and waits for three items. It then lays the RecyclerView out by hand so
 * that text() can read rows as child views.
 */
package com.galdedor.android.ui.mvp.mybill;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MyBillActivityTest extends BackendTest {

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes child views that are laid out, so this works only after measure and
        // layout.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRecordsUnderTheirMonth() {
        login(0);
        ApiManager.getInstance().payVipByBalance("30").blockingFirst();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.fl_more).performClick();
        MyBillActivity bill = (MyBillActivity) next(wallet);
        RecyclerView list = bill.findViewById(R.id.rv_bill);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand binds the rows as children; otherwise getChildAt would
        // find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 0 is the month header for the current month; Calendar.MONTH counts from zero, hence
        // the plus one.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1), text(list, 0, R.id.tv_month));
        assertEquals("广告账户充值", text(list, 1, R.id.tv_title));
        // The 30 payment shows as -30.00. The 1000.00 row in position 2 is not created by this
        // test, so it must come from the backend's own data for the user.
        assertEquals("-30.00", text(list, 1, R.id.tv_money));
        assertEquals("新用户奖励", text(list, 2, R.id.tv_title));
        assertEquals("1000.00", text(list, 2, R.id.tv_money));
    }
}
