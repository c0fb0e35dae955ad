/*
 * Checks that the mine page shows the user's nickname, phone and verification icons. The test sets
 * a nickname and a "car" auth status of 1 on the backend, attaches MineFragment to an empty
 * FragmentActivity, and waits until the loaded nickname and carState appear. resId reports which
 * drawable resource an ImageView was given. userInfo is a public helper that returns the data of
 * getUserInfo.
 */
package com.galdedor.android.ui.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends BackendTest {

    @Test
    public void showsTheUsersNicknamePhoneAndVerificationState() {
        LoginBean me = login(0);
        ApiManager.getInstance().setNickname("停车达人").blockingFirst();
        backend.setAuthStatus(me.getUserid(), "car", 1);
        MineFragment mine = new MineFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, mine).commitNow();
        // Both the nickname and carState load asynchronously and must have arrived before the
        // icons are checked.
        waitFor(() -> "停车达人".contentEquals(mine.nicknameView.getText()) && mine.carState == 1);
        assertEquals(me.getPhone(), mine.phoneView.getText().toString());
        assertEquals(R.drawable.mine_icon_owner, resId(mine.ownerImage));
        // With carState 1, the owner image shows the plain icon and the tenant image shows its
        // _pre variant.
        assertEquals(R.drawable.mine_icon_tenant_pre, resId(mine.tenantImage));
    }

    private static int resId(ImageView view) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The user's profile as user/info returns it to the app. */
    public static Map<?, ?> userInfo() {
        return (Map<?, ?>) ApiManager.getInstance().getUserInfo().blockingFirst().getData();
    }
}
