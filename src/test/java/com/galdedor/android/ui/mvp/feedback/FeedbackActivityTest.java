/*
 * Tests the feedback screen: when logged in, a suggestion is submitted and the screen closes with
 * a success toast; when logged out, the server's refusal leads to the login screen. The text is
 * typed into the content field and the submit button is clicked in both cases.
 */
package com.galdedor.android.ui.mvp.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends BackendTest {

    @Test
    public void sendsTheSuggestionAndCloses() {
        login(0);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("希望增加夜间车位");
        screen.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the reply, so the test waits for that before reading the
        // toast.
        waitFor(screen::isFinishing);
        assertEquals("提交意见成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTheServersRefusalOpensTheLoginScreen() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("希望增加夜间车位");
        screen.findViewById(R.id.btn_submit).performClick();
        // The login screen is started from the application, so its shadow is checked rather than
        // the activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
