/*
 * Checks the task bill list, which shows share task rewards grouped by day. twoTaskRewards makes
 * user 0 publish a place, pay 30 into the advert account from the wallet and promote the place,
 * then has user 1 take the share task and fetch the shared page twice over plain HTTP, each view
 * earning one reward row. The first test expects one day group, today, holding two rows of 0.5;
 * the second expects the empty layout for user 1 with no task done.
 */
package com.galdedor.android.ui.mvp.taskbill;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class TaskBillActivityTest extends BackendTest {

    private static JsonElement data(BaseBean reply) {
        // Fails with the server's message unless the reply code is 200, then hands back the data
        // as a JSON tree.
        assertEquals(reply.getMsg(), 200, reply.getCode());
        return new Gson().toJsonTree(reply.getData());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates row views only in layout, so this gives getChildAt something to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** An owner promotes a place; the logged-in sharer takes its task and the shared page is viewed twice. */
    private static void twoTaskRewards() throws Exception {
        login(0);
        JsonElement place = data(ApiManager.getInstance().addPlace("2026-01-01", "2027-12-31", "08:00", "18:00", "200", "0", "0",
                "A1", "浙江省", "杭州市", "西湖区", "文三路1号", "测试车位", "30.27", "120.15", "", "", "", "", "").blockingFirst());
        String placeId = place.getAsJsonObject().get("id").getAsString();
        // The 30 paid into the advert account comes before setPlaceAdv, which promotes the place
        // the share task then uses.
        data(ApiManager.getInstance().payVipByBalance("30").blockingFirst());
        data(ApiManager.getInstance().setPlaceAdv(placeId, "1").blockingFirst());
        login(1);
        // The task is taken as user 1, so the rewards go to the sharer and not the owner.
        data(ApiManager.getInstance().addAdvTask(placeId).blockingFirst());
        String url = data(ApiManager.getInstance().getPlaceShareInfo(placeId).blockingFirst()).getAsJsonObject().get("url").getAsString();
        // Each full read of the share URL counts as one view and one 0.5 reward, giving the two
        // rows checked later.
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(url).openStream()) {
                in.readAllBytes();
            }
        }
    }

    @Test
    public void listsTaskRewardsByDay() throws Exception {
        twoTaskRewards();
        TaskBillActivity bill = Robolectric.buildActivity(TaskBillActivity.class).setup().get();
        RecyclerView days = bill.findViewById(R.id.rv_bill);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        View day = laidOut(days).getChildAt(0);
        // The group label is today's date as yyyy-MM-dd, since both rewards were earned during
        // this test.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) day.findViewById(R.id.tv_time)).getText().toString());
        // Each day row holds its own nested list under the same id, found inside the row and laid
        // out separately for the same reason.
        RecyclerView rows = laidOut(day.findViewById(R.id.rv_bill));
        assertEquals(2, rows.getAdapter().getItemCount());
        // The tip is a fixed prefix followed by the title given to addPlace.
        assertEquals("分享任务奖励：测试车位", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("0.5", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void otherRecordsAreNotTaskRewardsSoTheListIsEmpty() {
        login(1);
        TaskBillActivity bill = Robolectric.buildActivity(TaskBillActivity.class).setup().get();
        // With no rewards the empty layout appears and the list itself is GONE.
        waitFor(() -> bill.findViewById(R.id.ll_bill_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bill.findViewById(R.id.rv_bill).getVisibility());
    }
}
