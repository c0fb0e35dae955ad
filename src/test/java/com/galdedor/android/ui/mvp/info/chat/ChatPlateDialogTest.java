/*
 * Checks that cancelling the place popup sends nothing. The owner adds a place so the popup has
 * something to list, then opens a chat with a tenant, opens the popup and cancels it. Afterwards
 * neither the local message list nor the backend holds a message. The popup and the messages are
 * reached through ChatActivity's static getters.
 */
package com.galdedor.android.ui.mvp.info.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiManager;

/** The place popup of the chat screen (app.chat.send.ChatPlateDialog). */
@RunWith(RobolectricTestRunner.class)
public class ChatPlateDialogTest extends BackendTest {

    @Test
    public void cancelClosesThePlacePopupWithoutSending() {
        // The tenant logs in first only to get an id, then the owner's login becomes the current
        // session.
        int tenant = login(1).getUserid();
        login(0);
        BaseBean added = ApiManager.getInstance().addPlace("2025-01-01", "2030-12-31", "08:00", "20:00", "12", "0",
                "0", "E05", "浙江省", "杭州市", "西湖区", "聊天车位1号", "聊天车位", "30.27", "120.15", "", "", "张三",
                "13900000000", "").blockingFirst();
        // The server's message is shown if adding the place fails.
        assertTrue(added.getMsg(), added.isSuccess());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("objectId", tenant).putExtra("objectName", "租客").putExtra("objectHead", "");
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        a.findViewById(R.id.ll_place).performClick();
        // The popup opens only after the places load.
        waitFor(() -> ChatActivity.getPopup(a) != null && ChatActivity.getPopup(a).getPopupWindow().isShowing());
        ChatActivity.getPopup(a).getContentView().findViewById(R.id.btn_cancel).performClick();
        // Waits for the popup to close before checking that nothing was sent.
        waitFor(() -> !ChatActivity.getPopup(a).getPopupWindow().isShowing());
        assertEquals(0, ChatActivity.getMessages(a).size());
        assertTrue(backend.messagesFor(tenant).isEmpty());
        assertFalse(ChatActivity.getPopup(a).getPopupWindow().isShowing());
    }
}
