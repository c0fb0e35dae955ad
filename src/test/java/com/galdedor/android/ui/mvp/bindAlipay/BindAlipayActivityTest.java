/*
 * Binds an Alipay account through BindAlipayActivity for a tenant, waits for the screen to finish,
 * then reads the backend's user record to check that both the account and the name were stored.
 */
package com.galdedor.android.ui.mvp.bindAlipay;

import static com.galdedor.android.ui.mvp.mine.MineFragmentTest.userInfo;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindAlipayActivityTest extends BackendTest {

    @Test
    public void bindsTheAlipayAccount() {
        login(1);
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_alipay)).setText("wang@example.com");
        ((EditText) screen.findViewById(R.id.et_name)).setText("王小明");
        screen.findViewById(R.id.btn_bind).performClick();
        // Finishing is the screen's sign that the bind succeeded.
        waitFor(screen::isFinishing);
        assertEquals("wang@example.com", userInfo().get("alipayId"));
        assertEquals("王小明", userInfo().get("alipayName"));
    }
}
