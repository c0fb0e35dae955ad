/*
 * Drives the change-phone screen end to end against the test backend. fillIn logs in, requests
 * codes for the old and the new number, types both codes in and submits. The two tests then check
 * the stored phone through userInfo. Each code is read from the backend only after its send has
 * succeeded, so the sends must come first.
 */
package com.galdedor.android.ui.mvp.myphone;

import static com.galdedor.android.ui.mvp.mine.MineFragmentTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPhoneActivityTest extends BackendTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own number from
     * newPhone().
     */
    private final String newPhone = newPhone();

    @Test
    public void changesThePhoneWithBothCodes() {
        MyPhoneActivity screen = fillIn(true);
        waitFor(screen::isFinishing);
        assertEquals(newPhone, userInfo().get("phone"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        MyPhoneActivity screen = fillIn(false);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen must stay open and the stored phone must not have become
        // the new number.
        assertFalse(screen.isFinishing());
        assertFalse(newPhone.equals(userInfo().get("phone")));
    }

    /**
     * Each send waits for its own success toast before the next step, so both codes exist when
     * lastCode reads them. With rightCodes false, the new code is typed as 000000, which the
     * second test expects the server to refuse.
     */
    private MyPhoneActivity fillIn(boolean rightCodes) {
        String phone = login(0).getPhone();
        MyPhoneActivity screen = Robolectric.buildActivity(MyPhoneActivity.class).setup().get();
        type(screen, R.id.et_old_phone, phone);
        screen.findViewById(R.id.btn_old_code).performClick();
        waitFor(() -> "发送原手机验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_new_phone, newPhone);
        screen.findViewById(R.id.btn_new_code).performClick();
        waitFor(() -> "发送新手机验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_old_code, backend.lastCode(phone));
        type(screen, R.id.et_new_code, rightCodes ? backend.lastCode(newPhone) : "000000");
        screen.findViewById(R.id.btn_sure).performClick();
        return screen;
    }

    private static void type(MyPhoneActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
