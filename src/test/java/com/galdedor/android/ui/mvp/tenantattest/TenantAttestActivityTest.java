/*
 * Checks the tenant's car authentication form: three pictures are picked, fields filled and
 * submitted, and what the server holds is read back; a record already on the server fills the form
 * when the screen is opened with carState 1. open grants camera and storage permissions before
 * building the screen so picking a picture is not held up by a permission request, and passes
 * carState, -1 for a fresh form.
 */
package com.galdedor.android.ui.mvp.tenantattest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class TenantAttestActivityTest extends BackendTest {

    private static TenantAttestActivity open(int carState) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("carState", carState);
        return Robolectric.buildActivity(TenantAttestActivity.class, intent).setup().get();
    }

    @Test
    public void picturesWithTheLicenceAndFieldsAreSubmittedAndReadBack() throws Exception {
        login(1);
        TenantAttestActivity activity = open(-1);
        // Each pick is awaited before the next, since its field is only filled once the picture is
        // handled.
        MelmeVexActivityTest.pick(activity, R.id.iv_front, "front.png");
        waitFor(() -> !activity.frontPic.isEmpty());
        MelmeVexActivityTest.pick(activity, R.id.iv_back, "back.png");
        waitFor(() -> !activity.backPic.isEmpty());
        MelmeVexActivityTest.pick(activity, R.id.iv_licence, "licence.png");
        waitFor(() -> !activity.licencePic.isEmpty());
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_wx)).setText("zhaoliu");
        ((EditText) activity.findViewById(R.id.et_qq)).setText("20002");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Read back from the server as user 1; the keys are the server's field names.
        Map<?, ?> auth = (Map<?, ?>) ApiManager.getInstance().getCarAuth().blockingFirst().getData();
        assertEquals("赵六", auth.get("truename"));
        assertEquals("zhaoliu", auth.get("weixin"));
        assertEquals("20002", auth.get("qq"));
        assertEquals(activity.frontPic, auth.get("idcard1"));
        assertEquals(activity.backPic, auth.get("idcard2"));
        assertEquals(activity.licencePic, auth.get("carlicence"));
        // Three distinct values show each picture was stored on its own and no value was reused.
        assertEquals(3, new HashSet<>(Arrays.asList(activity.frontPic, activity.backPic, activity.licencePic)).size());
    }

    @Test
    public void aSubmittedRecordIsShownAgain() {
        login(1);
        // Saved through the API first so the screen has a record to load; the picture values are
        // plain strings, expected back exactly as given.
        ApiManager.getInstance().addCarAuth("wx2", "qq2", "孙八", "http://x/1.png", "http://x/2.png", "http://x/3.png").blockingFirst();
        TenantAttestActivity activity = open(1);
        // The licence picture is awaited as the sign that loading finished before the other fields
        // are checked.
        waitFor(() -> "http://x/3.png".equals(activity.licencePic));
        assertEquals("孙八", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("http://x/2.png", activity.backPic);
    }
}
