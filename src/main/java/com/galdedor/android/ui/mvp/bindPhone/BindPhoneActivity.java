/*
 * Screen that links a phone number to a WeChat login. It requests an SMS code, then submits the
 * phone, the code and the WeChat open id to LoginPresenter. The open id arrives as an Intent extra
 * written by start and is read before the views are set up. A successful code request starts a
 * 60-second countdown on the code button. A successful bind stores the login state and sends the
 * user to password setup, identity choice or the main screen, using the isNotFirstIn flag that
 * ChooseIdentityActivity saves.
 */
package com.galdedor.android.ui.mvp.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;
import com.galdedor.android.ui.mvp.setpwd.SetPwdActivity;

import app.util.ActivityNavigator;
import app.util.ButtonCountDownTimer;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.profile.login.LoginPresenter;
import app.profile.login.LoginView;

import app.util.JsonUtils;

/**
 * 描述：绑定手机号界面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, LoginView{

    public EditText phoneInput;
    public EditText codeInput;
    public Button codeButton;
    public Button loginButton;

    public LoginPresenter presenter;

    public String wxOpenId;
    private CountDownTimer codeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        readIntentExtras();
        initViews();
        initListeners();
        initPresenter();
    }

    private void readIntentExtras() {
        // Null if the activity was started without this extra; the null is then passed to the bind
        // request unchanged.
        wxOpenId = getIntent().getStringExtra("wxOpenId");
    }


    private void initViews() {
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.btn_code);
        loginButton = findViewById(R.id.btn_login);
    }

    private void initListeners() {
        codeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this,message);
    }

    @Override
    public void onLoginSuccess() {
        ToastUtil.show(this, "获取验证码成功,请注意查收短信");
        // The countdown runs on codeButton for 60 seconds at one-second intervals, and the timer
        // is kept in a field so onDestroy can cancel it.
        codeTimer = new ButtonCountDownTimer(codeButton, 60000L, 1000L).start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from touching codeButton after the activity is gone; the
        // field is null if no code was ever requested.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginData(LoginBean loginBean) {
        ToastUtil.show(this, "绑定成功");
        // The login is kept in three places: the isLogin flag, the static
        // BaseApplication.loginBean, and a saved copy under loginBean, which
        // ChooseIdentityActivity reloads when the static one is null.
        SpUtils.put(this, "isLogin", true);
        BaseApplication.loginBean = loginBean;
        SpUtils.saveObject(this, "loginBean", loginBean);
        if(!loginBean.isLoginPwd()){
            /**没有登录密码, 跳转到设置账户密码页面*/
            SetPwdActivity.start(BindPhoneActivity.this, JsonUtils.getText(phoneInput), codeInput.getText().toString().trim());
            ActivityNavigator.getInstance().finishActivity(this, true);
        }else {
            // The flag defaults to false when it was never stored, so a first login goes to
            // identity choice.
            Boolean isFirstIn = (Boolean) SpUtils.get(this,"isNotFirstIn",Boolean.valueOf(false));
            if(!isFirstIn){
                /**首次成功登录跳转到选择身份*/
                ChooseIdentityActivity.start(BindPhoneActivity.this);
            }else {
                /**已经选择过身份成功登录跳转到首页*/
                MainActivity.startMainActivity(BindPhoneActivity.this);
            }
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_code:
                presenter.requestLogin(this,true,phoneInput.getText().toString().trim());
                break;

            case R.id.btn_login:
                presenter.loginWithAccount(this,true,JsonUtils.getText(phoneInput),JsonUtils.getText(codeInput),wxOpenId);
                break;

        }
    }

    public static void start(Context context,String wxOpenId)
    {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wxOpenId",wxOpenId);
        context.startActivity(intent);
    }

}
