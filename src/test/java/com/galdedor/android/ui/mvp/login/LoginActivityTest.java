/*
 * Tests the login flows against the stub backend. A new user logging in by code goes on to set a
 * password, and one who already has a password goes on to choose an identity. A bad phone number
 * is refused before any request, and a wrong code shows the server's message. An unbound WeChat
 * login binds a phone number first. The agreement link uses the address from the package config,
 * and a reply with code 8002 sends the user back to login. Codes are read from the backend once
 * the screen reports them sent.
 */
package com.galdedor.android.ui.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.BackendTest;
import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.bindPhone.BindPhoneActivity;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.setpwd.SetPwdActivity;
import com.galdedor.android.ui.mvp.start.StartActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;
import com.galdedor.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code on the screen and waits for the screen to say it was sent. */
    private static String sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.btn_code).performClick();
        // The code exists on the backend only after the request succeeds, so it is read after the
        // success toast.
        waitFor(() -> "发送验证码成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        return backend.lastCode(phone);
    }

    /** A registered user with a password, made through the app's own ApiManager. */
    public static String userWithPassword(String pwd) {
        String phone = newPhone();
        // Logging in with the code registers the phone, and the same code then sets the password.
        ApiManager.getInstance().sendCode(phone).blockingFirst();
        String code = backend.lastCode(phone);
        ApiManager.getInstance().loginWithPhone(phone, code, "").blockingFirst();
        ApiManager.getInstance().resetPasswordByPhone(phone, pwd, code).blockingFirst();
        return phone;
    }

    @Test
    public void newUserLogsInByCodeAndIsAskedForAPassword() {
        LoginActivity login = open();
        String phone = newPhone();
        type(login, R.id.et_code, sendCode(login, phone));
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes this screen and starts the next one.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        // The app's current login must now be the backend's user for this phone.
        assertEquals(backend.userId(phone), BaseApplication.loginBean.getUserid());
    }

    @Test
    public void userWithPasswordGoesOnToChooseIdentity() {
        String phone = userWithPassword("secret1");
        LoginActivity login = open();
        type(login, R.id.et_code, sendCode(login, phone));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(ChooseIdentityActivity.class, next(login).getClass());
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = open();
        // A 7-digit number is refused locally with the same toast from both buttons, and no screen
        // is started.
        type(login, R.id.et_phone, "1380000");
        login.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = open();
        String code = sendCode(login, newPhone());
        // Picks a code different from the real one: "222222" when the real code is "111111",
        // otherwise "111111".
        type(login, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unboundWeChatUserBindsAPhoneAndLogsIn() {
        LoginActivity login = open();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code is made unique so the backend has no phone bound to it, and the saved login
        // later carries it as wxopenid.
        resp.code = "wx-code-" + newPhone();
        entry.onResp(resp);
        // The WeChat reply is handled asynchronously, and the bind screen is started from the
        // login screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = next(login);
        assertEquals(BindPhoneActivity.class, bind.getClass());

        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.btn_code).performClick();
        // The bind screen gives no toast to wait on here, so the test waits for the backend to
        // issue a code.
        waitFor(() -> backend.lastCode(phone) != null);
        type(bind, R.id.et_code, backend.lastCode(phone));
        bind.findViewById(R.id.btn_login).performClick();
        waitFor(() -> bind.isFinishing());
        assertEquals(SetPwdActivity.class, next(bind).getClass());
        assertEquals(backend.userId(phone), BaseApplication.loginBean.getUserid());
        // The login saved under "loginBean" keeps the WeChat identity after binding.
        assertEquals(resp.code, ((LoginBean) SpUtils.getObject(bind, "loginBean")).getWxopenid());
    }

    @Test
    public void agreementOpensTheUserPageFromThePackageConfig() {
        // StartActivity runs only to fetch the package config, and the screen it starts is
        // discarded.
        shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get()).getNextStartedActivity();
        // Waits until the config has stored the "url_user" address the agreement link uses.
        waitFor(() -> !"".equals(SpUtils.get(RuntimeEnvironment.getApplication(), "url_user", "")));
        LoginActivity login = open();
        login.findViewById(R.id.tv_agree).performClick();
        WebViewActivity web = (WebViewActivity) next(login);
        assertEquals("用户协议、隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(backend.baseUrl() + "page/user", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void replyWithCode8002SendsTheUserToLogin() {
        LoginBean stale = login(1);
        // A user id the backend does not know, to which the test expects an 8002 reply.
        stale.setUserid(999999);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirstIn", false);
        ChooseIdentityActivity choose = Robolectric.buildActivity(ChooseIdentityActivity.class).setup().get();
        choose.findViewById(R.id.btn_tenant).performClick();
        choose.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The login screen is started from the application context, not from the identity screen,
        // which starts nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }
}
