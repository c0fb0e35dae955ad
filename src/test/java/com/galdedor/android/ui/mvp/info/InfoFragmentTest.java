/*
 * Robolectric tests for the Info tab, which lists one row of notices and one row per conversation.
 * Pushes go through the push agent into the app's local store. The fragment is then attached to a
 * bare FragmentActivity, and its rows are laid out and read. The tests rely on the most recent
 * login being the current user, so pushes from peer to me belong to that session. open() and
 * notice() are public and static so other tests can reuse them. The chat helpers come from
 * ChatActivityTest.
 */
package com.galdedor.android.ui.mvp.info;

import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.push;
import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.row;
import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.sendAs;
import static com.galdedor.android.ui.mvp.info.chat.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.manager.ChatManager;
import stub.backend.StubBackend.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest extends BackendTest {

    private LoginBean peer;
    private LoginBean me;

    @Before
    public void twoUsers() {
        // peer logs in first and me second, so me is the user whose session receives the pushes.
        peer = login(0);
        me = login(0);
    }

    @Test
    public void listsTheNoticesAndConversationsWithTheirUnreadCounts() throws Exception {
        // The assertions below expect the notices row at position 0 and the conversation at
        // position 1.
        notice("系统维护通知", "今晚停机维护", "");
        push(sendAs(peer, me, "1", "您好").toPushJson());
        push(sendAs(peer, me, "1", "车位还在吗").toPushJson());
        InfoFragment info = open();
        // The two entries are the notices row and one conversation, because both chat pushes come
        // from the same peer.
        assertEquals(2, info.chatUsers.size());
        View notes = row(info.recyclerView, 0);
        assertEquals("今晚停机维护", text(notes, R.id.tv_tip));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.v_unread).getVisibility());
        View chat = row(info.recyclerView, 1);
        assertEquals(String.valueOf(peer.getUserid()), text(chat, R.id.tv_name));
        assertEquals("车位还在吗", text(chat, R.id.tv_tip));
        // Two unread pushes from the peer give the count "2", and the tip above shows the newer
        // text.
        assertEquals("2", text(chat, R.id.tv_num));
        chat.findViewById(R.id.fl_click).performClick();
        Activity opened = next(info.getActivity());
        assertEquals(ChatActivity.class, opened.getClass());
        // Both pushed messages were stored on arrival, so the chat opens already holding 2.
        assertEquals(2, ((ChatActivity) opened).messages.size());
    }

    @Test
    public void aChatPushForAnotherUserIsNotStored() throws Exception {
        // A third login makes another user current, so the push addressed to me belongs to someone
        // else.
        login(0);
        ChatMessage m = sendAs(peer, me, "1", "给别人的消息");
        push(m.toPushJson());
        // Messages are looked up by the pushed message's id, and none was saved for it.
        assertEquals(0, ChatManager.getInstance().loadMessages(m.id).size());
        // With nothing stored, the fragment shows its empty layout instead of the list.
        assertEquals(View.VISIBLE, open().emptyLayout.getVisibility());
    }

    @Test
    public void aRepeatedChatPushAddsNoSecondRow() throws Exception {
        ChatMessage m = sendAs(peer, me, "1", "只发一次");
        push(m.toPushJson());
        // The same message id is pushed a second time, and the store must keep a single copy.
        push(m.toPushJson());
        assertEquals(1, ChatManager.getInstance().loadMessages(m.id).size());
        // The unread count stays "1", so the repeat was not counted either.
        assertEquals("1", text(row(open().recyclerView, 0), R.id.tv_num));
    }

    /** The Info tab as the main screen holds it. */
    public static InfoFragment open() {
        // commitNow runs the fragment's lifecycle synchronously, so its views and lists exist when
        // it is returned.
        InfoFragment info = new InfoFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, info).commitNow();
        return info;
    }

    /** A notice push as the push service delivers it; jump is the "jump" extra or "". */
    public static void notice(String title, String text, String jump) throws Exception {
        // The payload is body.title and body.text, with extra.jump added only when jump is
        // non-empty.
        JSONObject json = new JSONObject().put("body", new JSONObject().put("title", title).put("text", text));
        if (!jump.isEmpty()) {
            json.put("extra", new JSONObject().put("jump", jump));
        }
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).dispatch(new UMessage(json));
    }
}
