/*
 * Covers the settings screen's logout and clear-cache actions. The logout helper logs user 0 in,
 * presses exit, confirms the dialog and runs the main looper so the LoginActivity start happens;
 * the tests then check the saved login is gone from memory and preferences and stays gone after
 * StartActivity or an application restart. The cache test writes a 4096 byte file, checks the
 * shown size, confirms clearing and checks both the file and the label.
 */
package com.galdedor.android.ui.mvp.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.login.LoginActivity;
import com.galdedor.android.ui.mvp.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest extends BackendTest {

    @Test
    public void logoutGoesBackToLoginAndForgetsTheSavedLogin() {
        logout();
        assertNull(BaseApplication.loginBean);
        // The default passed is true, so a missing isLogin key fails the check as well as a true
        // one.
        assertFalse((Boolean) SpUtils.get(RuntimeEnvironment.getApplication(), "isLogin", true));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no saved login the start screen routes to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRestartAfterLogoutRestoresNoLogin() {
        logout();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertNull(BaseApplication.loginBean);
    }

    @Test
    public void clearsTheCache() throws Exception {
        login(0);
        // The size label is checked against this file alone, so the cache directory is expected to
        // hold nothing else.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        TextView size = setup.findViewById(R.id.tv_clear);
        // 4096 bytes / 1024 = 4.00 KB, shown with two decimals.
        assertEquals("4.00KB", size.getText().toString());
        setup.findViewById(R.id.fl_clear).performClick();
        // The negative button is the one that confirms, as in the logout helper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posts to the main thread before the file and label are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0.00KB", size.getText().toString());
    }

    private void logout() {
        login(0);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.btn_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }
}
