/*
 * Checks where StartActivity sends the user: on a first run with no login to the guide and from
 * its start button to login, with user 0's saved login to the main screen, and with user 1 logged
 * in but isNotFirstIn cleared to identity choice.
 */
package com.galdedor.android.ui.mvp.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.guide.GuideActivity;
import com.galdedor.android.ui.mvp.login.LoginActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends BackendTest {

    @Test
    public void firstRunGoesThroughTheGuideToLogin() {
        // No login is made here, so this is a first run.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity guide = next(start);
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class, next(guide).getClass());
    }

    @Test
    public void savedLoginOpensTheMainScreen() {
        login(0);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // login(0) with isNotFirstIn left as it is leads straight to the main screen.
        assertEquals(MainActivity.class, next(start).getClass());
    }

    @Test
    public void loginWithoutAChosenIdentityOpensChooseIdentity() {
        login(1);
        // Clearing isNotFirstIn is what sends this login to ChooseIdentity instead of the main
        // screen.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", false);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(ChooseIdentityActivity.class, next(start).getClass());
    }
}
