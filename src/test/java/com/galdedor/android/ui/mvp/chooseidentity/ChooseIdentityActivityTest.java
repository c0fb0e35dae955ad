/*
 * Checks the first-launch identity choice. A user logged in as a tenant picks owner and confirms.
 * That must open MainActivity, set idState 0 on the shared login and set isNotFirstIn again.
 */
package com.galdedor.android.ui.mvp.chooseidentity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.api.ApiManager;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ChooseIdentityActivityTest extends BackendTest {

    @Test
    public void choosingOwnerKeepsIdState0SendsRole2AndOpensMain() {
        LoginBean user = login(1);
        // Cleared here so the later assertion shows that the screen itself sets it back to true.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", false);
        Activity choose = Robolectric.buildActivity(ChooseIdentityActivity.class).setup().get();
        choose.findViewById(R.id.btn_owner).performClick();
        choose.findViewById(R.id.btn_sure).performClick();
        waitFor(choose::isFinishing);
        assertEquals(MainActivity.class, next(choose).getClass());
        assertEquals(0, BaseApplication.loginBean.getIdState());
        assertEquals(true, SpUtils.get(choose, "isNotFirstIn", false));

        // the backend now holds the owner's role: a new login answers idState 0
        ApiManager.getInstance().sendCode(user.getPhone()).blockingFirst();
        BaseBean again = ApiManager.getInstance().loginWithPhone(user.getPhone(), backend.lastCode(user.getPhone()), "").blockingFirst();
        // Gson reads JSON numbers in an untyped map as Double, hence 0.0 and not 0.
        assertEquals(0.0, ((Map<?, ?>) again.getData()).get("idState"));
    }
}
