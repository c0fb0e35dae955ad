/*
 * Checks the red envelope list as user 1 sees it from Mine: two usable envelopes with their tips
 * and amounts, a tap that leaves the screen open, and the gray button opening the screen of
 * expired ones. loaded waits for the adapter to reach the expected row count and then lays the
 * list out so row views exist, and text reads one field from such a row.
 */
package com.galdedor.android.ui.mvp.redenvelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.grayenvelope.GrayEnvelopeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeActivityTest extends BackendTest {

    private static RecyclerView loaded(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A RecyclerView creates row views only during layout, so without these two calls
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsUsableEnvelopesAndTheGrayScreenTheExpiredOnes() {
        login(1);
        // As Mine opens it: type 1, where tapping an envelope picks nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeActivity.class).putExtra("type", 1);
        RedEnvelopeActivity red = Robolectric.buildActivity(RedEnvelopeActivity.class, intent).setup().get();
        RecyclerView list = loaded(red, R.id.rv_red, 2);
        assertEquals("新人红包", text(list, 0, R.id.tv_tip));
        // Usable amounts show as a bare number, 5.0, while the gray screen adds the unit, 3.0元.
        assertEquals("5.0", text(list, 0, R.id.tv_money));
        assertEquals("停车红包", text(list, 1, R.id.tv_tip));
        list.getChildAt(0).performClick();
        // In type 1 a tap does not finish the screen with a choice.
        assertTrue(!red.isFinishing());

        red.findViewById(R.id.btn_gray).performClick();
        GrayEnvelopeActivity gray = (GrayEnvelopeActivity) next(red);
        RecyclerView used = loaded(gray, R.id.rv_gray, 1);
        assertEquals("限时红包", text(used, 0, R.id.tv_tip));
        assertEquals("3.0元", text(used, 0, R.id.tv_money));
    }
}
