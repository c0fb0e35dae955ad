/*
 * Drives the password login screen through its views against the backend. loginWithPassword fills
 * the phone and password fields and taps login, and each test then waits for the result, which
 * arrives asynchronously. A correct password, with the "isNotFirstIn" preference set first, must
 * finish the screen, start MainActivity and leave the backend's user id in
 * BaseApplication.loginBean. A wrong password must show the server's message as a toast and start
 * nothing.
 */
package com.galdedor.android.ui.mvp.loginpwd;

import static com.galdedor.android.ui.mvp.login.LoginActivityTest.userWithPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginPwdActivityTest extends BackendTest {

    /** Logs in on the password screen; returns the screen. */
    public static LoginPwdActivity loginWithPassword(String phone, String pwd) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled.
        LoginPwdActivity screen = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(pwd);
        // The click only starts the login; callers must wait for the outcome before checking
        // anything.
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void passwordLoginOpensTheMainScreenOnceAnIdentityWasChosen() {
        String phone = userWithPassword("secret1");
        // The flag is written before the screen opens, and MainActivity is the expected target
        // only with it set to true.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", true);
        LoginPwdActivity screen = loginWithPassword(phone, "secret1");
        // Finishing the screen marks the end of the login flow, so the started activity is read
        // only after it.
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class, next(screen).getClass());
        assertEquals(backend.userId(phone), BaseApplication.loginBean.getUserid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginPwdActivity screen = loginWithPassword(userWithPassword("secret1"), "secret2");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed login, no activity may have been started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
