/*
 * Phone and SMS-code login screen that passes user input to a LoginPresenter and reacts to its
 * results through the LoginView methods. onCreate binds views, routes clicks to onClick, creates
 * the presenter, registers a receiver for the "bindWX" broadcast and styles the agreement text.
 * onDestroy removes that receiver and stops any running code countdown. A successful login stores
 * the returned LoginBean in preferences and in BaseApplication, then goes to password setup,
 * identity choice or the main screen and finishes this activity. WeChat login first asks for the
 * phone-state permission, and two static helpers give other classes access to the presenter and to
 * the private auth request.
 */
package com.galdedor.android.ui.mvp.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.bindPhone.BindPhoneActivity;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.galdedor.android.ui.mvp.setpwd.SetPwdActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.JsonUtils;
import app.login.LoginView;
import app.login.LoginDeniedCallback;
import app.login.LoginGrantedCallback;
import app.login.WechatLoginReceiver;
import app.login.LoginPresenter;
import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.util.ButtonCountDownTimer;
import com.yanzhenjie.permission.AndPermission;

/**
 * 短信登录
 * 密码登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    public Button weixinLoginButton;
    public Button loginButton;
    public TextView agreementText;
    public LoginPresenter presenter;
    /**
     * Null until the first code is sent; onSmsCodeSent makes a new one on each send, and onDestroy
     * cancels it only if one was set.
     */
    private ButtonCountDownTimer timer;
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button sendCodeButton;
    public Button pwdLoginButton;
    /**
     * Built together with the activity, but it gets broadcasts only between registration in
     * onCreate and unregistration in onDestroy.
     */
    public BroadcastReceiver receiver = new WechatLoginReceiver(this);

    /**
     * The three-argument registerReceiver overload with RECEIVER_NOT_EXPORTED exists only from API
     * 33. There it keeps "bindWX" deliverable only from inside this app. Older versions ask the
     * sender for the app's own signature permission instead.
     */
    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bindWX");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.BIND_WX", null);
        }
    }


    /**
     * All five views share one listener, and onClick tells them apart by view id.
     */
    private void bindClickListeners() {
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        weixinLoginButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        pwdLoginButton.setOnClickListener(this);// 密码登录
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    private void initAgreementText() {
        // With zero-based character offsets and an exclusive end, 11 to 15 covers the
        // user-agreement words and 16 to 20 the privacy-policy words, so any change to this text
        // means recomputing both ranges.
        String agreement = "登录代表您已同意车位帮用户协议、隐私政策，并授权使用账号信息（如昵称、头像等等）";
        SpannableString builder = new SpannableString(agreement);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of a range.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF793C")), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF793C")), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(builder);
    }

    /**
     * 初始化视图
     */

    private void bindViews() {
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.btn_code);
        loginButton = findViewById(R.id.btn_login);
        weixinLoginButton = findViewById(R.id.btn_weixin);
        pwdLoginButton = findViewById(R.id.btn_pwd);
        agreementText = findViewById(R.id.tv_agree);
    }

    /**
     * 启动微信登陆
     */
    private void sendWeixinAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        // With snsapi_userinfo the request asks for the user's profile. The WeChat SDK sends the
        // state value back with the auth response, so the response can be matched to this request.
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = "galdeDor";
        // The app id comes from preferences under "wx_login_appid", so that key must have been
        // stored before this runs. registerApp is called with the same id before sendReq.
        final String appId = (String) SpUtils.get(this, "wx_login_appid", "");

        final IWXAPI WXapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), appId);
        WXapi.registerApp(appId);
        WXapi.sendReq(req);
    }

    /**
     * Public static route to the private auth request, so another class that holds this activity
     * can start it.
     */
    public static void startWeixinLogin(LoginActivity activity) {
        activity.sendWeixinAuth();
    }

    /**
     * Returns null until initPresenter has run in onCreate.
     */
    public static LoginPresenter getPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    /**
     * A null bean is ignored and the screen stays as it is. Otherwise the login flag, the saved
     * bean and BaseApplication.loginBean are all set before any navigation.
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            SpUtils.put(this, "isLogin", true);
            ToastUtil.show(this, "登录成功");
            SpUtils.saveObject(this, "loginBean", loginBean);
            BaseApplication.loginBean = loginBean;
            boolean isLoginPwd = loginBean.isLoginPwd();
            // A user without a login password goes to SetPwdActivity with the phone number and SMS
            // code, read back from the fields that are still filled in.
            if (!isLoginPwd) {//该用户没有登录密码，需要设置登录密码
                SetPwdActivity.start(this, JsonUtils.getText(phoneEdit), codeEdit.getText().toString().trim());
                ActivityNavigator.getInstance().finishActivity(this, true);

            } else {
                //跳转到选择身份界面
                boolean isFirstIn = (boolean) SpUtils.get(this, "isNotFirstIn", false);
                if (!isFirstIn) { //没有选择过，就去选择身份
                    ChooseIdentityActivity.start(this);
                } else {//已经选择过，直接跳转到主页面
                    MainActivity.startMainActivity(this);
                }
                ActivityNavigator.getInstance().finishActivity(this, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // The phone number is trimmed but not checked here before it is handed to the
                // presenter.
                presenter.sendSmsCode(this, true, phoneEdit.getText().toString().trim());
                break;
            case R.id.btn_login:
                // The phone number is read through JsonUtils.getText and the code is trimmed
                // inline; neither is checked here before presenter.login.
                String phone = JsonUtils.getText(phoneEdit);
                String code = codeEdit.getText().toString().trim();
                presenter.login(this, true, phone, code);
                break;
            case R.id.btn_weixin://微信登录
                // WeChat login waits for the READ_PHONE_STATE runtime permission, and both the
                // granted and the denied callback are given this activity.
                AndPermission.with(this).runtime().permission("android.permission.READ_PHONE_STATE")
                        .onGranted(new LoginGrantedCallback(this))
                        .onDenied(new LoginDeniedCallback(this)).start();
                break;
            case R.id.tv_agree:
                // The agreement page opens only when a non-empty URL is stored under "url_user";
                // otherwise the tap does nothing.
                String url_user = (String) SpUtils.get(this, "url_user", "");
                if (!TextUtils.isEmpty(url_user)) {
                    WebViewActivity.start(this, url_user, "用户协议、隐私政策");
                }
                break;
            case R.id.btn_pwd:
                LoginPwdActivity.start(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound first, because bindClickListeners and initAgreementText use the view
        // fields and would throw on null.
        bindViews();
        bindClickListeners();
        initPresenter();
        // Matches the unregisterReceiver call in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerLoginReceiver();
        initAgreementText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Clears the stored login flag before opening the screen. FLAG_ACTIVITY_NEW_TASK allows the
     * start from a context that is not an activity.
     */
    public static void start(Context context) {
        SpUtils.put(context,"isLogin",false);
        Intent intent = new Intent(context,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onSmsCodeSent() {
        ToastUtil.show(this, "发送验证码成功，请注意查收");
        // The countdown on the send button runs 60 000 ms in 1 000 ms steps, which is one minute
        // in one-second steps.
        timer = new ButtonCountDownTimer(sendCodeButton, 60000, 1000);
        timer.start();
    }

    /**
     * A WeChat result with userid 0 has no bound phone. Its openid goes to BindPhoneActivity,
     * nothing is stored and this screen stays open. Any other id is stored and routed the same way
     * as a phone login that already has a password.
     */
    @Override
    public void onWechatLoginSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            long userid = loginBean.getUserid();
            if (userid == 0) { //没有绑定手机号，需要绑定手机号 跳转到绑定手机号界面
                BindPhoneActivity.start(this, loginBean.getWxopenid());
            } else if (userid != 0) {
                ToastUtil.show(this, "登录成功");
                SpUtils.put(this, "isLogin", true);
                SpUtils.saveObject(this, "loginBean", loginBean);
                BaseApplication.loginBean = loginBean;

                boolean isFirstIn = (boolean) SpUtils.get(this, "isNotFirstIn", false);
                if (!isFirstIn) { //没有选择过，就去选择身份
                    ChooseIdentityActivity.start(this);
                } else {//已经选择过，直接跳转到主页面
                    MainActivity.startMainActivity(this);
                }
                ActivityNavigator.getInstance().finishActivity(this, true);
            }
        }
    }


    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

}
