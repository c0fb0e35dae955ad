/*
 * One end-to-end test of a notice that carries a web jump. It checks that the notice is announced
 * by an "info" broadcast and listed in the Info tab. Opening it through the notices screen must
 * mark it read and start WebViewActivity with the url named in the jump.
 */
package com.galdedor.android.ui.mvp.info.changeinfo;

import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.row;
import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.mvp.info.InfoFragment;
import com.galdedor.android.ui.mvp.info.InfoFragmentTest;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.db.manager.NoteManager;

@RunWith(RobolectricTestRunner.class)
public class ChangeChangeInfoActivityTest extends BackendTest {

    @Test
    public void aNoticePushIsListedAndOpensTheAddressItNames() throws Exception {
        LoginBean me = login(0);
        // The url points at the stub backend, so the expected address is known exactly.
        String url = backend.baseUrl() + "page/help";
        // The jump's value field holds the url, and the test expects it to reach WebViewActivity
        // as the "url" extra.
        InfoFragmentTest.notice("活动通知", "新用户领红包", "{\"source\":\"web\",\"key\":\"url\",\"value\":\"" + url + "\"}");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, since earlier ones may come from logins.
        assertEquals("info", sent.get(sent.size() - 1).getAction());
        InfoFragment info = InfoFragmentTest.open();
        // With no chats, row 0 is the notices row, and clicking it opens the notices screen.
        row(info.recyclerView, 0).findViewById(R.id.fl_click).performClick();
        ChangeChangeInfoActivity notes = (ChangeChangeInfoActivity) next(info.getActivity());
        assertEquals("新用户领红包", text(row(notes.recyclerView, 0), R.id.tv_title));
        row(notes.recyclerView, 0).performClick();
        // Clicking the notice marks it read, so me has no unread notices left.
        assertEquals(0, NoteManager.getInstance().countUnread(me.getUserid()));
        Intent web = shadowOf(notes).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertTrue(notes.notes.get(0).getIsRead());
    }
}
