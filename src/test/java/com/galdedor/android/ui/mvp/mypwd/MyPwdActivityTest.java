/*
 * Changes the password through the screen and proves the change against the login API. A known
 * starting password is first set through the phone reset call, and the screen then changes it
 * using a fresh code. Logging in with the new password must return the same user id, while logging
 * in with the old one must get code 400.
 */
package com.galdedor.android.ui.mvp.mypwd;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MyPwdActivityTest extends BackendTest {

    @Test
    public void changesThePasswordToOneThatLogsIn() {
        LoginBean me = login(0);
        // Setting a known password first gives the final check, that the old password is refused,
        // a concrete value to try.
        ApiManager.getInstance().resetPasswordByPhone(me.getPhone(), "first2023", backend.lastCode(me.getPhone())).blockingFirst();
        // The flag is set on the shared login bean before the screen is built, and the screen's
        // title is asserted right after.
        me.setLoginPwd(true);
        MyPwdActivity screen = Robolectric.buildActivity(MyPwdActivity.class).setup().get();
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.tv_pwd)).getText().toString());
        type(screen, R.id.et_phone, me.getPhone());
        screen.findViewById(R.id.btn_code).performClick();
        waitFor(() -> "发送原手机验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, backend.lastCode(me.getPhone()));
        type(screen, R.id.et_new_set, "park2024");
        type(screen, R.id.et_repeat_set, "park2024");
        screen.findViewById(R.id.btn_sure).performClick();
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The reply data is an untyped map, so userid is read as a Number and converted before
        // comparing it with the logged-in user's id.
        BaseBean reply = ApiManager.getInstance().loginWithPassword(me.getPhone(), "park2024", "").blockingFirst();
        assertEquals(me.getUserid(), ((Number) ((Map<?, ?>) reply.getData()).get("userid")).intValue());
        assertEquals(400, ApiManager.getInstance().loginWithPassword(me.getPhone(), "first2023", "").blockingFirst().getCode());
    }

    private static void type(MyPwdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
