/*
 * First step of password recovery: the user enters a phone number, asks for a verification code,
 * types the code and moves on to ForgetPwdTwoActivity. The send tap goes to
 * VerifyPresenter.submitSingle, and the onVerifyDone callback toasts and runs a 60-second
 * countdown on the send button. The confirm tap only checks that both fields are non-empty before
 * passing phone and code forward; the code itself is not checked on this screen. The static
 * instance field lets the second step finish this screen once the password is reset.
 */
package com.galdedor.android.ui.mvp.forgretpwd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.ActivityNavigator;
import app.util.ButtonCountDownTimer;
import app.util.ToastUtil;
import app.verify.VerifyPresenter;
import app.verify.VerifyView;
import app.util.JsonUtils;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, VerifyView  {

    public FrameLayout backLayout;
    public EditText phoneInput, codeInput;
    public Button sendCodeButton, confirmButton;

    /**
     * Set in onCreate and read by ForgetPwdTwoActivity so it can close this screen. It refers to
     * the most recently created instance until that instance is destroyed.
     */
    public static ForgetPwdActivity instance;
    public VerifyPresenter presenter;
    /**
     * Created on each onVerifyDone call and cancelled in onDestroy; it is null until the first
     * send succeeds.
     */
    private ButtonCountDownTimer countDownTimer;

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new VerifyPresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.btn_code);
        confirmButton = findViewById(R.id.btn_sure);
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, ForgetPwdActivity.class);
    }

    @Override
    public void onVerifyDone() {
        // send verify code successfully.
        ToastUtil.show(this, "发送验证码成功，请注意查收");

        // count down on the send button.
        countDownTimer = new ButtonCountDownTimer(sendCodeButton, 60000L, 1000L);
        // 60000 ms in total with a 1000 ms interval gives sixty one-second ticks on
        // sendCodeButton.
        countDownTimer.start();
    }

    @Override
    public void onVerifyDoneWithDetails() {
        // has no way to use in this activity.
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back.
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;

            // send verify code.
            case R.id.btn_code:
                // This path trims the raw text directly instead of using JsonUtils.getText, and
                // passes the phone to the presenter without a local empty check.
                String singlePhone = phoneInput.getText().toString().trim();
                presenter.submitSingle(this, false, singlePhone);
                break;

            // confirm(click -> next).
            case R.id.btn_sure:
                String phone = JsonUtils.getText(phoneInput);
                String code = JsonUtils.getText(codeInput);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }

                // the next step needs the phone number and the verify code.
                ForgetPwdTwoActivity.start(this, phone, code);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        instance = this;

        initViews();
        bindListeners();
        initPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onDestroy() {
        // The identity check stops a newer instance, already stored by its own onCreate, from
        // being cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        // Cancelling stops the countdown from ticking against this screen's button after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
