package com.galdedor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import app.api.ApiManager;
import app.api.ApiUrls;
import app.net.ApiClient;
import app.ui.LoadingDialogManager;
import app.util.SpUtils;
import stub.backend.StubBackend;

/**
 * Starts the backend replacement once, points the app at it, and helps tests wait for replies
 * and log a user in the way the app does.
 */
public abstract class BackendTest {

    protected static StubBackend backend;
    private static int phones = 1000;

    @Before
    public void pointAppAtBackend() {
        if (backend == null) {
            backend = StubBackend.start(0);
        }
        ApiUrls.baseUrl = backend.baseUrl();
        ApiClient.release();
        ApiManager.resetInstance();
    }

    /** The loading dialog is one for the whole app: close it before the next test's screen. */
    @After
    public void closeLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /** Runs the main looper until done answers true; fails after 10 seconds. */
    public static void waitFor(Callable<Boolean> done) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                assertTrue("timed out", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no earlier test used. */
    public static String newPhone() {
        return "138" + String.format("%08d", phones++);
    }

    /**
     * Logs a new user in by SMS code through the app's own ApiManager and keeps the login as the
     * login screens do; idState 0 is an owner, 1 a tenant.
     */
    public static LoginBean login(int idState) {
        String phone = newPhone();
        ApiManager.getInstance().sendCode(phone).blockingFirst();
        BaseBean reply = ApiManager.getInstance().loginWithPhone(phone, backend.lastCode(phone), "").blockingFirst();
        Gson gson = new Gson();
        LoginBean loginBean = gson.fromJson(gson.toJson(reply.getData()), LoginBean.class);
        loginBean.setIdState(idState);
        BaseApplication.loginBean = loginBean;
        SpUtils.saveObject(RuntimeEnvironment.getApplication(), "loginBean", loginBean);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirst", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", true);
        return loginBean;
    }

    /** Starts the activity that the given one asked to start last, and returns it. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
