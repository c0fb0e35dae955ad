/*
 * Tests the profile editor BaseInfoActivity against the backend replacement. The first test picks
 * an avatar by feeding a fake picker result that holds a freshly written PNG. It waits for the
 * upload to set currentPicUrl, saves a new nickname, and checks that the backend's user record
 * holds both. The second test saves a nickname alone for a user with no picture. Both tests start
 * the screen with empty nickname and picUrl extras, and both take the activity finishing as the
 * sign that saving succeeded.
 */
package com.galdedor.android.ui.mvp.baseinfo;

import static com.galdedor.android.ui.mvp.mine.MineFragmentTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BaseInfoActivityTest extends BackendTest {

    @Test
    public void savesTheNewNicknameAndThePickedAvatar() throws Exception {
        login(0);
        // These permissions are granted before the avatar tap; the second test never opens the
        // picker and grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BaseInfoActivity.class)
                .putExtra("nickname", "").putExtra("picUrl", "");
        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class, start).setup().get();
        info.findViewById(R.id.fl_head).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File picture = new File(info.getCacheDir(), "face.png");
        // A blank 120x90 image is enough, since the test only needs a real file to upload.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(Uri.fromFile(picture));
        // The chosen file is returned as a list of Uris under extra_result_selection.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
        waitFor(() -> info.currentPicUrl != null && !info.currentPicUrl.isEmpty());
        ((EditText) info.findViewById(R.id.et_nickname)).setText("车位小王");
        info.findViewById(R.id.btn_update).performClick();
        waitFor(info::isFinishing);
        Map<?, ?> user = userInfo();
        assertEquals("车位小王", user.get("nickname"));
        assertEquals(info.currentPicUrl, user.get("faceurl"));
        // The stored face URL must be served by the backend replacement, which shows the picture
        // was uploaded and not kept as a local path.
        assertTrue(info.currentPicUrl.startsWith(backend.baseUrl()));
    }

    @Test
    public void aUserWithoutAPictureSavesANewNicknameAlone() {
        login(0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BaseInfoActivity.class)
                .putExtra("nickname", "").putExtra("picUrl", "");
        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class, start).setup().get();
        ((EditText) info.findViewById(R.id.et_nickname)).setText("夜班司机");
        info.findViewById(R.id.btn_update).performClick();
        waitFor(info::isFinishing);
        assertEquals("夜班司机", userInfo().get("nickname"));
    }
}
