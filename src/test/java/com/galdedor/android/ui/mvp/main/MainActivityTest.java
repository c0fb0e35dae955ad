/*
 * Exercises MainActivity with Robolectric and the backend: tab switching, the version check, the
 * APK download dialog, the storage permission prompt, push-driven unread badges and banner jumps.
 * Each test logs in through the inherited helper and opens the screen. It then either idles the
 * main looper or polls with waitFor until the asynchronous work has shown. resetRx undoes the
 * RxJava hooks that the version test installs, so later tests run on the normal schedulers.
 * dropUnansweredPrompts clears AndPermission state that outlives a single test.
 */
package com.galdedor.android.ui.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.JumpDOBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.VersionBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.info.InfoFragment;
import com.galdedor.android.ui.mvp.mine.MineFragment;
import com.galdedor.android.ui.mvp.order.OrderFragment;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.RequestManager;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.api.ApiManager;
import app.update.VersionCallback;
import app.util.IntentLauncher;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    /**
     * setup() returns the activity resumed, so its fragments and startup requests have already
     * begun.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetRx() {
        // Runs after every test, so a scheduler or subscribe hook set by one test cannot leak into
        // the next.
        RxJavaPlugins.reset();
    }

    @Test
    public void eachTabShowsItsPage() {
        login(0);
        MainActivity main = open();
        // The tabs are clicked in this order, ending on home; each entry of tabs pairs with the
        // page class at the same index of pages.
        int[] tabs = {R.id.rb_order, R.id.rb_info, R.id.rb_mine, R.id.rb_home};
        Class<?>[] pages = {OrderFragment.class, InfoFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the pager switch and the fragment transactions finish before the shown
            // page is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The page is looked up through the adapter at the pager's current position, so the
            // check covers both the tab-to-position mapping and the adapter's order.
            Fragment shown = main.adapter.getItem(main.viewPager.getCurrentItem());
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint() && shown.isAdded());
        }
    }

    @Test
    public void seededVersionShowsNoDialogAndANewerOneDoes() {
        // replies are taken on the calling thread, so the version check is over once the looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        List<Object> subscribers = new ArrayList<>();
        // Records every observer that subscribes to an Observable, so the test can prove a
        // VersionCallback subscribed without reading MainActivity's fields.
        RxJavaPlugins.setOnObservableSubscribe((o, observer) -> {
            subscribers.add(observer);
            return observer;
        });
        // Granted up front so that opening the screen does not stop on the storage permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        login(1);
        MainActivity main = open();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscribers.stream().anyMatch(s -> s instanceof VersionCallback));
        // Only a null latest dialog passes, so any alert shown during startup would fail here, not
        // just an update prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        VersionBean newer = new VersionBean();
        // Version code 111 is the one the test treats as newer. onVersionLoaded is called
        // directly, skipping the network, and must show the update dialog.
        newer.setVersioncode(111);
        newer.setTips("新版本");
        main.onVersionLoaded(newer);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aDownloadAfterACancelledOneRunsToTheEnd() {
        // External storage is reported as mounted because the download writes into
        // main.downloadDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(1);
        MainActivity main = open();
        String apk = backend.baseUrl() + "page/apk";
        main.showDownloadDialog(apk);
        ((AlertDialog) main.progressDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 取消
        // Idling after the cancel lets any work it posted run before the second download starts.
        shadowOf(Looper.getMainLooper()).idle();
        main.showDownloadDialog(apk);
        // Passes only when the second download both closes its dialog and leaves a non-empty file
        // named apkName in downloadDir.
        waitFor(() -> !main.progressDialog.isShowing() && new File(main.downloadDir, main.apkName).length() > 0);
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(1);
        MainActivity main = open();
        // Port 1 on the loopback address refuses the connection, so the download fails.
        main.showDownloadDialog("http://127.0.0.1:1/apk");
        waitFor(() -> !main.progressDialog.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedStoragePromptIsNotShownAgainOnResume() throws Exception {
        dropUnansweredPrompts();
        login(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 2; i++) { // the main screen's prompt and the home tab's, one after the other
            Intent[] started = new Intent[1];
            // The one-element array lets the lambda hand back the intent it polled. Intents
            // without a component are passed over until one naming an activity, the permission
            // bridge, appears.
            waitFor(() -> (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null && started[0].getComponent() != null);
            // Answers the captured prompt as denied by building its BridgeActivity and calling
            // onRequestPermissionsResult with request code 1.
            Robolectric.buildActivity(BridgeActivity.class, started[0]).setup().get().onRequestPermissionsResult(1,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        waitFor(() -> "您未开启所需权限，部分功能将不可用哦".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every remaining started intent, so the final check sees only what is started
        // after the resume.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the system's own permission requests
        }
        // Pausing and resuming replays the lifecycle steps that could bring the prompt back.
        main.pause().resume();
        // Advances the looper by one second so that any delayed prompt would already have been
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * AndPermission shows one prompt at a time, from one thread for the whole run, and earlier
     * tests left theirs unanswered: drop them so that this test's prompts are shown.
     */
    private static void dropUnansweredPrompts() throws Exception {
        // Reads RequestManager's private mQueue by reflection, since pending requests are kept
        // there.
        Field queue = RequestManager.class.getDeclaredField("mQueue");
        queue.setAccessible(true);
        ((BlockingQueue<?>) queue.get(RequestManager.get())).clear();
        // Interrupts each thread whose class name is RequestExecutor, matched by name, ending the
        // worker still waiting on an earlier prompt.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("com.yanzhenjie.permission.bridge.RequestExecutor")) {
                thread.interrupt();
            }
        }
    }

    @Test
    public void pushedChatShowsTheUnreadBadge() throws Exception {
        // This user receives the chat; its LoginBean is kept so it can be restored after sending
        // as another user.
        LoginBean me = login(0);
        MainActivity main = open();
        TextView badge = main.findViewById(R.id.tv_un_read);
        // The badge starts hidden, before any message exists.
        assertEquals(View.GONE, badge.getVisibility());

        // The chat is sent while a second user is the logged-in bean, and me is restored right
        // after so the screen belongs to the receiver again.
        BaseApplication.loginBean = login(1);
        ApiManager.getInstance().sendChatMessage(String.valueOf(me.getUserid()), "1", "你好").blockingFirst();
        BaseApplication.loginBean = me;
        // Takes the receiver's first stored message from the backend and turns it into a push
        // payload.
        String chat = backend.messagesFor(me.getUserid()).get(0).toPushJson();
        // The payload goes in as body.custom of a UMessage and is dispatched through PushAgent;
        // the badge must then become visible with the count 1.
        PushAgent.getInstance(RuntimeEnvironment.getApplication())
                .dispatch(new UMessage(new JSONObject().put("body", new JSONObject().put("custom", chat))));
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void bannerWithAWebAddressOpensItAndOtherJumpsOpenNothing() {
        login(1);
        MainActivity main = open();
        // Adapter position 0 is the home page.
        HomeFragment home = (HomeFragment) main.adapter.getItem(0);
        // The banner loads asynchronously, so the wait lasts until it is visible and contains an
        // image.
        waitFor(() -> home.banner.getVisibility() == View.VISIBLE && firstImage(home.banner) != null);
        firstImage(home.banner).performClick();
        // next(main) gives the activity the banner click started; it must be a WebViewActivity
        // carrying the banner's title and page address.
        WebViewActivity web = (WebViewActivity) next(main);
        assertEquals("闲置车位轻松出租", web.titleView.getText().toString());
        assertEquals(backend.baseUrl() + "page/owner", shadowOf(web.webView).getLastLoadedUrl());

        // A jump whose value is "order" rather than a web address must start no activity.
        JumpDOBean jump = new JumpDOBean();
        jump.setValue("order");
        IntentLauncher.launch(main, jump, "订单");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Depth-first search: returns the view itself if it is an ImageView, otherwise the first
     * ImageView found among its children in order, or null if there is none.
     */
    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
