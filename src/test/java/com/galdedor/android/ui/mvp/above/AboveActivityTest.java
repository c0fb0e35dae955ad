/*
 * Tests AboveActivity against the backend replacement. The first test installs an RxJava subscribe
 * hook that wraps only the app's VersionCallback in a recording observer, then checks that the
 * version check completes with no update dialog and no toast. The second test starts a download
 * from a local address with nothing behind it and checks that the progress dialog closes and the
 * failure toast appears. The hook is global to RxJava, so resetHooks clears it after each test.
 */
package com.galdedor.android.ui.mvp.above;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.galdedor.android.BackendTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.update.VersionCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class AboveActivityTest extends BackendTest {

    @After
    public void resetHooks() {
        // Without this reset the subscribe hook from one test would keep wrapping observers in
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void theSeededVersionOffersNoUpdate() {
        login(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> answered = new ArrayList<>();
        // Only VersionCallback observers are wrapped; every other subscription passes through
        // unchanged.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> observer instanceof VersionCallback
                ? recording(observer, answered) : observer);
        Robolectric.buildActivity(AboveActivity.class).setup();
        waitFor(() -> !answered.isEmpty());
        // "complete" means the version reply ended normally; "error" would mean the request
        // failed.
        assertEquals("complete", answered.get(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(0);
        AboveActivity above = Robolectric.buildActivity(AboveActivity.class).setup().get();
        // The URL points at port 1 on the local machine, and the test relies on this download
        // failing.
        above.showDownloadDialog("http://127.0.0.1:1/apk");
        waitFor(() -> !AboveActivity.getProgressDialog(above).isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    /** Passes everything on to the app's own observer, noting how the reply ended. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Observer recording(Observer observer, List<String> answered) {
        // Each signal is forwarded before it is recorded, so once waitFor sees an entry the app
        // has already handled that ending.
        return new Observer() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            public void onNext(Object o) { observer.onNext(o); }
            public void onError(Throwable e) { observer.onError(e); answered.add("error"); }
            public void onComplete() { observer.onComplete(); answered.add("complete"); }
        };
    }
}
