/*
 * Password login screen that sends the phone number and password to a LoginController and reacts
 * to its results through the LoginView methods. onCreate binds views, wires the clicks and the
 * show-password checkbox, creates the controller, styles the agreement text and registers a
 * "bindWX" receiver, which onDestroy removes. Both success callbacks store the LoginBean in
 * preferences and in BaseApplication, then go to identity choice or the main screen.
 * onLoginSuccess first sends a user with userid 0 to phone binding instead. The code button
 * switches to the SMS login screen, and WeChat login waits for the phone-state permission.
 */
package com.galdedor.android.ui.mvp.loginpwd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.bindPhone.BindPhoneActivity;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.forgretpwd.ForgetPwdActivity;
import com.galdedor.android.ui.mvp.login.LoginActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.i.a.c.d.login.LoginView;
import d.i.a.c.d.login.WxLoginReceiver;
import d.i.a.c.d.login.LoginPermissionDenied;
import d.i.a.c.d.login.LoginPermissionGranted;
import d.i.a.c.d.login.LoginController;
import app.util.JsonUtils;
import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

/**
 * 密码登录
 * 验证码登录
 */
public class LoginPwdActivity extends BaseActivity
        implements View.OnClickListener, LoginView, CompoundButton.OnCheckedChangeListener {
    public EditText phoneEdit;
    public EditText pwdEdit;
    public CheckBox showPwdCheckBox;
    public Button loginButton;
    public Button sendCodeButton;
    public Button forgetPwdButton;
    public Button weixinLoginButton;
    public TextView agreementText;
    /**
     * Typed LoginController despite its name; it is null until initPresenter runs in onCreate, so
     * getPresenter returns null before then.
     */
    public LoginController presenter;
    /**
     * Built together with the activity; it gets broadcasts only between registration in onCreate
     * and unregistration in onDestroy.
     */
    public BroadcastReceiver receiver = new WxLoginReceiver(this);

    /**
     * Only this app can deliver "bindWX": from API 33 the receiver is registered as not exported,
     * below 33 the sender must hold the app's own signature permission.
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
     * Five views send clicks to onClick, which tells them apart by view id, and the checkbox
     * reports to onCheckedChanged.
     */
    private void bindClickListeners() {
        forgetPwdButton.setOnClickListener(this);//忘记密码
        weixinLoginButton.setOnClickListener(this);//微信登录
        sendCodeButton.setOnClickListener(this);//验证码登录
        loginButton.setOnClickListener(this);//登录
        showPwdCheckBox.setOnCheckedChangeListener(this);//显示隐藏密码
        agreementText.setOnClickListener(this);//用户协议
    }

    private void initPresenter() {
        presenter = new LoginController(this);
    }

    private void initAgreementText() {
        String agreement = "登录代表您已同意车位帮用户协议、隐私政策，并授权使用账号信息（如昵称、头像等等）";
        SpannableString builder = new SpannableString(agreement);
        // Offsets 11 to 15 and 16 to 20, with an exclusive end, color the user-agreement and
        // privacy-policy words; any change to the text means recomputing both ranges.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF793C")), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF793C")), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(builder);
    }

    private void bindViews() {
        // Each of these ids must exist in activity_login_pwd. A missing id leaves its field null,
        // and bindClickListeners would then throw.
        phoneEdit = findViewById(R.id.et_phone);
        pwdEdit = findViewById(R.id.et_pwd);
        showPwdCheckBox = findViewById(R.id.cb_eye);
        loginButton = findViewById(R.id.btn_login);
        sendCodeButton = findViewById(R.id.btn_code);
        forgetPwdButton = findViewById(R.id.btn_forget);
        weixinLoginButton = findViewById(R.id.btn_wx);
        agreementText = findViewById(R.id.tv_agree);
    }

    /**
     * 启动微信登陆
     */
    private void sendWeixinAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        // The WeChat SDK sends the state value back with the auth response. The app id must
        // already be stored under "wx_login_appid", and it is registered before the request is
        // sent.
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = "galdeDor";
        final String appId = (String) SpUtils.get(this, "wx_login_appid", "");
        final IWXAPI WXapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), appId);
        WXapi.registerApp(appId);
        WXapi.sendReq(req);
    }

    /**
     * Public static accessors that let another class holding this activity reach the controller
     * and the private auth request.
     */
    public static LoginController getPresenter(LoginPwdActivity activity) {
        return activity.presenter;
    }

    public static void startWeixinLogin(LoginPwdActivity activity) {
        activity.sendWeixinAuth();
    }


    /**
     * Any non-null bean counts as logged in, with no password or userid check. It is stored, then
     * routed by the identity-choice flag, and this screen finishes.
     */
    @Override
    public void onBindSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            SpUtils.put(this, "isLogin", true);
            ToastUtil.show(this, "登录成功");
            SpUtils.saveObject(this, "loginBean", loginBean);
            BaseApplication.loginBean = loginBean;

            // The flag defaults to false, so when nothing is stored the user goes to
            // ChooseIdentityActivity.
            boolean isFirstIn = (boolean) SpUtils.get(this, "isNotFirstIn", false);
            if (!isFirstIn) { //没有选择过，就去选择身份
                ChooseIdentityActivity.start(this);
            } else {//已经选择过，直接跳转到主页面
                MainActivity.startMainActivity(this);
            }
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }


    /**
     * Checked shows the password as plain text and unchecked masks it again. The field keeps its
     * text either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget:
                ForgetPwdActivity.start(this);
                break;
            case R.id.btn_wx://微信登录
                // WeChat login waits for the READ_PHONE_STATE runtime permission, and both
                // callbacks are given this activity.
                AndPermission.with(this).runtime().permission("android.permission.READ_PHONE_STATE")
                        .onGranted(new LoginPermissionGranted(this))
                        .onDenied(new LoginPermissionDenied(this)).start();
                break;
            case R.id.btn_code:
                // LoginActivity.start clears the stored isLogin flag and opens the SMS screen,
                // then this screen finishes.
                LoginActivity.start(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_login:
                String phone = JsonUtils.getText(phoneEdit);
                String pwd = JsonUtils.getText(pwdEdit);
                // The phone number and password go to the controller unchecked here, with an empty
                // string as the last argument.
                presenter.login(this, true, phone, pwd, "");
                break;
            case R.id.tv_agree:
                // The agreement page opens only when a non-empty URL is stored under "url_user".
                String url_user = (String) SpUtils.get(this, "url_user", "");
                if (!TextUtils.isEmpty(url_user)) {
                    WebViewActivity.start(this, url_user, "用户协议、隐私政策");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd);
        // Views are bound before listeners and text setup, which use the view fields.
        bindViews();
        bindClickListeners();
        initPresenter();
        initAgreementText();
        // Matches the unregisterReceiver call in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerLoginReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Unlike LoginActivity.start, this leaves the isLogin preference unchanged.
     */
    public static void start(Context context) {
        JsonUtils.startActivity(context, LoginPwdActivity.class);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            long userid = loginBean.getUserid();
            // With userid 0 the WeChat openid goes to BindPhoneActivity. Nothing is stored and
            // this screen stays open.
            if (userid == 0) { //没有绑定手机号，需要绑定手机号 跳转到绑定手机号界面
                BindPhoneActivity.start(this, loginBean.getWxopenid());
            } else if (userid != 0) {
                ToastUtil.show(this, "登录成功");
                SpUtils.put(this, "isLogin", true);
                SpUtils.saveObject(this, "loginBean", loginBean);
                BaseApplication.loginBean = loginBean;

                // Same routing as onBindSuccess: when nothing is stored, the false default leads
                // to ChooseIdentityActivity.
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
