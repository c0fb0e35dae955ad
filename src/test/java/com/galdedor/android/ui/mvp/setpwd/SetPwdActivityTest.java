/*
 * Sets a new password after a code login and proves it took effect by logging in with it. User 1
 * opens the set password screen with its phone and code, enters the same password twice and
 * confirms; the screen closes with a success toast and opens ChooseIdentity, and a later password
 * login through LoginPwdActivityTest's helper reaches ChooseIdentity too.
 */
package com.galdedor.android.ui.mvp.setpwd;

import static com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivityTest.loginWithPassword;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest extends BackendTest {

    @Test
    public void passwordSetAfterCodeLoginWorksForPasswordLogin() {
        LoginBean user = login(1);
        // Cleared so the screen after success is ChooseIdentity, the same set-up StartActivityTest
        // uses for a login without a chosen identity.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class)
                .putExtra("phone", user.getPhone()).putExtra("code", backend.lastCode(user.getPhone()));
        Activity set = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) set.findViewById(R.id.et_pwd_set)).setText("newpass1");
        ((EditText) set.findViewById(R.id.et_pwd_sure)).setText("newpass1");
        set.findViewById(R.id.btn_sure).performClick();
        waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ChooseIdentityActivity.class, next(set).getClass());

        // Reaches ChooseIdentity only if the server stored newpass1 for this phone.
        Activity pwd = loginWithPassword(user.getPhone(), "newpass1");
        waitFor(pwd::isFinishing);
        assertEquals(ChooseIdentityActivity.class, next(pwd).getClass());
    }
}
