/*
 * Screen for setting or changing the login password after verifying a phone number with a code. On
 * creation it reads BaseApplication.loginBean to decide whether the account already has a
 * password, and that choice sets the title and isSettingPwd. The code button and the confirm
 * button both call BindPhonePresenter. The presenter answers through BindPhoneView: showSuccess
 * starts the resend countdown, and startCountdown reports the finished password change and closes
 * the screen. The confirm input is checked locally before bindPhone is called.
 */
package com.galdedor.android.ui.mvp.mypwd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;

import app.util.JsonUtils;
import app.phone.bind.BindPhoneView;
import app.phone.bind.BindPhonePresenter;
import app.util.ButtonCountDownTimer;
import app.util.KeyboardUtils;
import app.util.ToastUtil;
import app.util.ActivityNavigator;
import app.util.PhoneUtil;

public class MyPwdActivity extends BaseActivity implements View.OnClickListener, BindPhoneView {

    public FrameLayout backLayout;
    public TextView pwdTitleView;
    public LinearLayout setLayout;
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button sendCodeButton;
    public EditText newPwdEdit;
    public EditText repeatPwdEdit;
    public Button sureButton;

    public BindPhonePresenter presenter;
    /**
     * True means the account has no password yet. refreshPwdTitle sets it from the login data in
     * onCreate, and startCountdown uses it only to pick the success message.
     */
    public boolean isSettingPwd = true;
    private ButtonCountDownTimer timerCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pwd);
        findViews();
        bindClicks();
        initPresenter();
        refreshPwdTitle();
    }

    @Override
    public void onDestroy() {
        if (timerCount != null) {
            timerCount.cancel();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, MyPwdActivity.class);
    }

    private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        pwdTitleView = findViewById(R.id.tv_pwd);
        setLayout = findViewById(R.id.ll_set);
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.btn_code);
        newPwdEdit = findViewById(R.id.et_new_set);
        repeatPwdEdit = findViewById(R.id.et_repeat_set);
        sureButton = findViewById(R.id.btn_sure);
    }

    private void bindClicks() {
        backLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new BindPhonePresenter(this);
    }

    @Override
    public void startCountdown() {
        // Both branches show a toast and close the screen; isSettingPwd changes only the message.
        if (isSettingPwd) {
            ToastUtil.show(this, "设置成功");
            ActivityNavigator.getInstance().finishActivity(this, true);
        } else {
            ToastUtil.show(this, "修改成功");
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    private void refreshPwdTitle() {
        LoginBean loginBean = BaseApplication.loginBean;
        // A missing loginBean is treated like an account without a password, so the screen falls
        // back to the set-password title and mode.
        if (loginBean != null && loginBean.isLoginPwd()) {
            pwdTitleView.setText("修改密码");
            isSettingPwd = false;
        } else {
            pwdTitleView.setText("设置密码");
            isSettingPwd = true;
        }
    }

    @Override
    public void showSuccess() {
        ToastUtil.show(this, "发送原手机验证码成功");
        // Counts down 60 * 1000 ms in 1000 ms steps on the code button; onDestroy cancels it if it
        // is still running.
        timerCount = new ButtonCountDownTimer(sendCodeButton, 60 * 1000, 1000);
        timerCount.start();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                KeyboardUtils.hideKeyboard(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_sure:
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and returns, so each tap shows at most one message. The keyboard is hidden
                // before any check runs.
                KeyboardUtils.hideKeyboard(this);
                String phone = JsonUtils.getText(phoneEdit);
                String code = JsonUtils.getText(codeEdit);
                String newPwd = JsonUtils.getText(newPwdEdit);
                String repeatPwd = JsonUtils.getText(repeatPwdEdit);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号码");
                    return;
                }
                if (!PhoneUtil.isPhoneNumber(phone)) {
                    ToastUtil.show(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.show(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(repeatPwd)) {
                    ToastUtil.show(this, "请确认密码");
                    return;
                }
                // Only the new password's length is checked, and the repeat must then match it
                // exactly. For example, 5 characters are rejected, 6 to 16 characters pass, and 17
                // are rejected.
                if (newPwd.length() < 6 || newPwd.length() > 16) {
                    ToastUtil.show(this, "请输入6-16位设置密码");
                    return;
                }
                if (!TextUtils.equals(newPwd, repeatPwd)) {
                    ToastUtil.show(this, "两次密码输入不一致");
                    return;
                }
                presenter.bindPhone(this, true, phone, code, newPwd);
                break;
            case R.id.btn_code:
                // The phone text is only trimmed here, without the empty or format checks that the
                // confirm path applies.
                presenter.sendCode(this, false, phoneEdit.getText().toString().trim());
                break;
        }
    }
}
