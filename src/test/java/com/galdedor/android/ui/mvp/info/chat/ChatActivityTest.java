/*
 * Robolectric tests for the chat screen against the stub backend. They cover sending text, a place
 * card and pictures, receiving a peer's push, opening a picture and resending a failed message.
 * Each test logs in a peer and then me, opens ChatActivity aimed at the peer, clicks views, then
 * waits for the backend and the local message states. The tests treat state 1 as delivered and -1
 * as failed. Opening a fresh ChatActivity afterwards proves the state was saved locally. The
 * static helpers sendAs, push, row and text are shared with the Info tests.
 */
package com.galdedor.android.ui.mvp.info.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.galdedor.android.ui.mvp.info.InfoFragment;
import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivityTest;
import com.galdedor.android.ui.mvp.photo.PhotoActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.api.ApiUrls;
import app.net.ApiClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.backend.StubBackend.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends BackendTest {

    private LoginBean peer;
    private LoginBean me;

    @Before
    public void twoUsers() {
        peer = login(0);
        me = login(0);
    }

    @After
    public void resetRx() {
        // One test swaps the IO scheduler for a trampoline, and resetting stops that from reaching
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void sendsATextThatTheBackendHoldsForThePeer() {
        ChatActivity chat = open();
        ((EditText) chat.findViewById(R.id.et_content)).setText("车位还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        // Waits for both sides: the backend holding the message and the local copy reaching state
        // 1.
        waitFor(() -> backend.messagesFor(peer.getUserid()).size() == 1 && chat.messages.get(0).getState() == 1);
        ChatMessage held = backend.messagesFor(peer.getUserid()).get(0);
        assertEquals(me.getUserid(), held.fromUserId);
        assertEquals("车位还在吗", held.contText);
        View row = row(chat.rvChat, 0);
        assertEquals("车位还在吗", text(row, R.id.tv_content));
        assertEquals(View.GONE, row.findViewById(R.id.iv_error).getVisibility());
        // A newly opened chat reads from local storage, so state 1 must have been persisted, not
        // just shown.
        assertEquals(1, open().messages.get(0).getState());
    }

    @Test
    public void aPushFromThePeerIsStoredAndShownInTheChatAndTheInfoTab() throws Exception {
        // The Info tab is attached first so it is alive to receive the same push as the chat.
        InfoFragment info = new InfoFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, info).commitNow();
        ChatActivity chat = open();
        // Type "1" is a plain text message.
        ChatMessage m = sendAs(peer, me, "1", "在的，随时来看");
        push(m.toPushJson());
        // The backend's copy of m must reach status 1 as well as both screens showing the message.
        waitFor(() -> chat.messages.size() == 1 && info.chatUsers.size() == 1 && m.status == 1);
        assertEquals("在的，随时来看", text(row(chat.rvChat, 0), R.id.tv_content));
        assertEquals("在的，随时来看", text(row(info.recyclerView, 0), R.id.tv_tip));
        assertEquals(1, open().messages.size());
    }

    @Test
    public void sendsAPlaceCardChosenFromTheUsersPlaces() {
        // The place is created as me, the sender, and its id is read from the "id" entry of the
        // reply's data map.
        int placeId = ApiManager.getInstance().addPlace("2024-01-01", "2030-01-01", "08:00", "20:00", "300", "0", "0", "A12",
                "浙江省", "杭州市", "西湖区", "文三路1号", "阳光小区", "30.27", "120.15", "", "", "王", "13800000000", "")
                .map(b -> ((Number) ((java.util.Map<?, ?>) b.getData()).get("id")).intValue()).blockingFirst();
        ChatActivity chat = open();
        chat.findViewById(R.id.ll_place).performClick();
        // The popup appears only after the user's places have loaded, hence the wait.
        waitFor(() -> chat.popup != null && chat.popup.getPopupWindow().isShowing());
        View popup = chat.popup.getPopupWindow().getContentView();
        // Picks the first listed place, then sends it.
        row(popup.findViewById(R.id.rv_list), 0).performClick();
        popup.findViewById(R.id.btn_send).performClick();
        waitFor(() -> backend.messagesFor(peer.getUserid()).size() == 1 && chat.messages.get(0).getState() == 1);
        ChatMessage held = backend.messagesFor(peer.getUserid()).get(0);
        assertEquals(101, held.msgType);
        // The card's text is the place name plus its number, a comma, then the place id, e.g.
        // "阳光小区A12,7" for id 7.
        assertEquals("阳光小区A12," + placeId, held.contText);
        assertEquals("阳光小区A12", text(row(chat.rvChat, 0), R.id.tv_place));
        assertTrue(!chat.popup.getPopupWindow().isShowing());
    }

    @Test
    public void withoutAPlaceTheCardOffersToPublishOne() {
        ChatActivity chat = open();
        chat.findViewById(R.id.ll_place).performClick();
        // With no places, a dialog appears instead of the popup.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so the activity start from the button is recorded before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent publish = shadowOf(chat).getNextStartedActivity();
        assertEquals(EvbeBexActivity.class.getName(), publish.getComponent().getClassName());
        // An evbeBexId of -1 is what the publish screen is expected to receive for a new place.
        assertEquals(-1, publish.getIntExtra("evbeBexId", 0));
    }

    @Test
    public void aPictureMessageOpensFullScreen() throws Exception {
        String url = backend.baseUrl() + "pic-600x800.png";
        // A picture message (type "2") carries "url,width,height", here the url with 600 and 800.
        push(sendAs(peer, me, "2", url + ",600,800").toPushJson());
        ChatActivity chat = open();
        row(chat.rvChat, 0).findViewById(R.id.iv_pic).performClick();
        PhotoActivity photo = (PhotoActivity) next(chat);
        assertEquals(url, photo.getIntent().getStringExtra("picUrl"));
        photo.findViewById(R.id.pv).performClick();
        // Tapping the full-screen photo closes it.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aFailedMessageIsResentFromItsErrorIcon() {
        ChatActivity chat = open();
        // Port 1 on the loopback address refuses connections, so the send fails.
        ApiUrls.baseUrl = "http://127.0.0.1:1/";
        // The client and the ApiManager are rebuilt so the next request uses the broken base url.
        ApiClient.release();
        ApiManager.resetInstance();
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> chat.messages.get(0).getState() == -1);
        View error = row(chat.rvChat, 0).findViewById(R.id.iv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Restores the stub backend's address before resending.
        pointAppAtBackend();
        error.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one that resends here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> backend.messagesFor(peer.getUserid()).size() == 1 && chat.messages.get(0).getState() == 1);
        assertEquals("你好", backend.messagesFor(peer.getUserid()).get(0).contText);
        assertEquals(View.GONE, row(chat.rvChat, 0).findViewById(R.id.iv_error).getVisibility());
        assertEquals(1, open().messages.get(0).getState());
    }

    @Test
    public void eachPictureOfAManyPictureSendTakesTheServerIdOfItsOwnReply() throws Exception {
        // requests run on the calling thread, so both pictures are on the list before either send's reply
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Permissions are granted up front so the gallery click starts the picker without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = open();
        // The picker is started for a result, answered below with two files.
        chat.findViewById(R.id.ll_gallery).performClick();
        ArrayList<Uri> selection = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(chat.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file gets the same test PNG, so the two pictures differ only in their
                // names.
                out.write(Base64.decode(MelmeVexActivityTest.PNG, Base64.DEFAULT));
            }
            selection.add(Uri.fromFile(file));
        }
        // The selection is returned under the "extra_result_selection" key, the way the picker
        // delivers it.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", selection));
        Thread.sleep(500); // both compressions are handed to the main thread before it runs either
        waitFor(() -> backend.messagesFor(peer.getUserid()).size() == 2);
        // Runs the reply callbacks queued on the main thread before checking the local list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, chat.messages.size());
        for (ChatMessage held : backend.messagesFor(peer.getUserid())) {
            // Each server id must land on the local message with the same content, not on the
            // other picture's message.
            assertEquals(held.id, chat.messages.stream().filter(m -> m.getContent().equals(held.contText)).findFirst().get().getMsgId());
        }
    }

    private ChatActivity open() {
        // The chat is aimed at peer, with a fixed display name and an empty avatar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("objectId", peer.getUserid()).putExtra("objectName", "王先生").putExtra("objectHead", "");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The message from sends to, through the app's ApiManager, as the backend holds it. */
    public static ChatMessage sendAs(LoginBean from, LoginBean to, String type, String text) {
        // The current login is swapped to from for one blocking request, then restored, so the
        // request goes out as from.
        LoginBean current = BaseApplication.loginBean;
        BaseApplication.loginBean = from;
        ApiManager.getInstance().sendChatMessage(String.valueOf(to.getUserid()), type, text).blockingFirst();
        BaseApplication.loginBean = current;
        List<ChatMessage> held = backend.messagesFor(to.getUserid());
        // The newest message held for to is the one just sent.
        return held.get(held.size() - 1);
    }

    public static void push(String custom) throws Exception {
        // Chat pushes carry the message JSON as body.custom.
        JSONObject json = new JSONObject().put("body", new JSONObject().put("custom", custom));
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).dispatch(new UMessage(json));
    }

    public static View row(RecyclerView list, int position) {
        // Pending main-thread work is run first so the adapter holds the latest data.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A fixed 1080x1920 layout makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
