/*
 * Builds one task that earns income and checks that the task screen shows it. User 0 creates a
 * place, pays for VIP from the balance and turns on the place's advert. User 1 then claims the
 * advert task, and its share link is opened once. The screen must then list the place and show a
 * total of 0.50, and its two buttons must start the withdraw screen with that amount and the bill
 * screen.
 */
package com.galdedor.android.ui.mvp.mytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.mvp.taskbill.TaskBillActivity;
import com.galdedor.android.ui.mvp.withdraw.WithDrawActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest extends BackendTest {

    @Test
    public void listsClaimedTasksAndTaskIncomeThenOpensWithdrawAndBill() throws Exception {
        login(0);
        int place = id(ApiManager.getInstance().addPlace("2025-01-01", "2030-12-31", "08:00", "20:00", "12", "0", "0",
                "B02", "浙江省", "杭州市", "西湖区", "任务路1号", "任务车位", "30.27", "120.15", "", "", "张三",
                "13900000000", "").blockingFirst());
        assertOk(ApiManager.getInstance().payVipByBalance("30").blockingFirst());
        assertOk(ApiManager.getInstance().setPlaceAdv(String.valueOf(place), "1").blockingFirst());
        login(1);
        assertOk(ApiManager.getInstance().addAdvTask(String.valueOf(place)).blockingFirst());
        BaseBean share = ApiManager.getInstance().getPlaceShareInfo(String.valueOf(place)).blockingFirst();
        String url = new Gson().toJsonTree(share.getData()).getAsJsonObject().get("url").getAsString();
        // Reading a single byte is enough to make the request to the link. The test then expects
        // that one visit to appear as 0.50 of task income.
        try (InputStream page = new URL(url).openStream()) { // someone opens the shared link
            page.read();
        }

        MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        // Waits for both the first row and today's income text, so the checks below never run
        // before either one has loaded.
        waitFor(() -> a.rvMyTask.findViewHolderForAdapterPosition(0) != null
                && a.tvTodayMoney.getText().length() > 0);
        RecyclerView.ViewHolder row = a.rvMyTask.findViewHolderForAdapterPosition(0);
        assertEquals("任务车位", ((TextView) row.itemView.findViewById(R.id.tv_poi_title)).getText().toString());
        assertEquals("0.50", a.tvTotalMoney.getText().toString());

        a.btnWithdraw.performClick();
        Intent withdraw = shadowOf(a).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The amount is passed to the withdraw screen as a double extra and is compared within
        // 0.001 against the 0.50 shown on screen.
        assertEquals(0.5, withdraw.getDoubleExtra("money", 0), 0.001);
        a.btnGetBill.performClick();
        assertEquals(TaskBillActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Asserts that the reply succeeded, then reads id from the data object through Gson.
     */
    private static int id(BaseBean reply) {
        assertOk(reply);
        return new Gson().toJsonTree(reply.getData()).getAsJsonObject().get("id").getAsInt();
    }

    private static void assertOk(BaseBean reply) {
        assertTrue(reply.getMsg(), reply.isSuccess());
    }
}
