/*
 * Walks the password reset from start to end: a first screen sends a code to a phone and checks
 * it, a second screen sets the new password, and then a password login with the new value must
 * reach the main screen. The code is read from the backend with backend.lastCode. The user and the
 * login helper come from the login tests.
 */
package com.galdedor.android.ui.mvp.forgretpwd;

import static com.galdedor.android.ui.mvp.login.LoginActivityTest.userWithPassword;
import static com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivityTest.loginWithPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends BackendTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetPasswordByCodeThenLogInWithTheNewOne() {
        String phone = userWithPassword("oldpass1");
        Activity one = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(one, R.id.et_phone, phone);
        one.findViewById(R.id.btn_code).performClick();
        // The code is read only after the success toast, so the backend has already issued it.
        waitFor(() -> "发送验证码成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(one, R.id.et_code, backend.lastCode(phone));
        one.findViewById(R.id.btn_sure).performClick();
        Activity two = next(one);
        assertEquals(ForgetPwdTwoActivity.class, two.getClass());
        type(two, R.id.et_pwd, "newpass1");
        type(two, R.id.et_sure, "newpass1");
        two.findViewById(R.id.btn_sure).performClick();
        waitFor(two::isFinishing);
        assertEquals("重新设置密码成功", ShadowToast.getTextOfLatestToast());
        // Finishing the second screen also closes the first, so the user is not left on the phone
        // step.
        assertTrue(one.isFinishing());

        // The isNotFirstIn preference is set to true before logging in, and the login is then
        // expected to lead to MainActivity.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", true);
        Activity pwd = loginWithPassword(phone, "newpass1");
        waitFor(pwd::isFinishing);
        assertEquals(MainActivity.class, next(pwd).getClass());
    }
}
