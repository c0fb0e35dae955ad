/*
 * Drives the verification form screen. open() starts it with a placeState extra after granting
 * camera and storage permissions. pick() feeds an image into a picture slot by answering the
 * picker's result, and fill() types the text fields. The first test uploads two pictures, submits,
 * and reads the record back through getPlaceAuth. The second stores a record through addPlaceAuth
 * and checks that opening with placeState 1 shows it. Tests wait on frontPic and backPic because
 * the activity fills them asynchronously.
 */
package com.galdedor.android.ui.mvp.melmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.api.ApiManager;

@RunWith(RobolectricTestRunner.class)
public class MelmeVexActivityTest extends BackendTest {

    /** A 1x1 PNG. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private static MelmeVexActivity open(int placeState) {
        // Permissions are granted before setup so the screen never has to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("placeState", placeState);
        return Robolectric.buildActivity(MelmeVexActivity.class, intent).setup().get();
    }

    /** Taps a picture slot and answers the picker with a real small image file, as the picker would. */
    public static void pick(Activity activity, int slot, String name) throws Exception {
        // Writes the decoded image under the given name in the cache directory, so different names
        // give different files.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        activity.findViewById(slot).performClick();
        // The slot click must have started an activity for result. Its intent is passed to
        // receiveResult so the result reaches the activity under the same request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(file));
        // The picked file goes back as a one-element Uri list under the "extra_result_selection"
        // key.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", selection));
    }

    private static void fill(Activity activity) {
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_wx)).setText("wangwu_wx");
        ((EditText) activity.findViewById(R.id.et_qq)).setText("10001");
    }

    @Test
    public void picturesAndFieldsAreSubmittedAndReadBack() throws Exception {
        login(0);
        MelmeVexActivity activity = open(-1);
        pick(activity, R.id.iv_front, "front.png");
        // frontPic becomes non-empty only once the picked image has been handled, and the back
        // slot is picked only after that.
        waitFor(() -> !activity.frontPic.isEmpty());
        pick(activity, R.id.iv_back, "back.png");
        waitFor(() -> !activity.backPic.isEmpty());
        fill(activity);
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous; the activity finishing marks its end.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads the stored record from the backend; every field must match what was typed and the
        // picture values the activity holds.
        Map<?, ?> auth = (Map<?, ?>) ApiManager.getInstance().getPlaceAuth().blockingFirst().getData();
        assertEquals("王五", auth.get("truename"));
        assertEquals("wangwu_wx", auth.get("weixin"));
        assertEquals("10001", auth.get("qq"));
        assertEquals(activity.frontPic, auth.get("idcard1"));
        assertEquals(activity.backPic, auth.get("idcard2"));
        // The two pictures must be stored as different values.
        assertTrue(!activity.frontPic.equals(activity.backPic));
    }

    @Test
    public void aSubmittedRecordIsShownAgain() {
        login(0);
        // The record is stored through the API before the screen opens, so the screen has
        // something to load.
        ApiManager.getInstance().addPlaceAuth("wx1", "qq1", "钱七", "http://x/1.png", "http://x/2.png").blockingFirst();
        MelmeVexActivity activity = open(1);
        // The screen fills its fields from the loaded record; the test waits for backPic and then
        // reads the name and frontPic.
        waitFor(() -> "http://x/2.png".equals(activity.backPic));
        assertEquals("钱七", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("http://x/1.png", activity.frontPic);
    }
}
