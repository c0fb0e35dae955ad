/*
 * Second step of password recovery: it receives the phone number and verification code from
 * ForgetPwdActivity as intent extras, asks for a new password twice, and sends all three through
 * VerifyPresenter.submitMulti. The local checks run in order and stop at the first failure with a
 * toast. onVerifyDoneWithDetails, the callback this screen acts on, closes the first step, which
 * it finds through ForgetPwdActivity.instance, and then this screen.
 */
package com.galdedor.android.ui.mvp.forgretpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.verify.VerifyPresenter;
import app.verify.VerifyView;
import app.util.JsonUtils;

public class ForgetPwdTwoActivity extends BaseActivity implements View.OnClickListener, VerifyView {

    public FrameLayout backLayout;
    public EditText passwordInput, confirmInput;
    public Button confirmButton;

    /**
     * Filled from the "phone" and "code" extras; they are null if the activity was started without
     * them, since getStringExtra returns null for a missing key.
     */
    public String phone, code;

    public VerifyPresenter presenter;

    private void readIntentExtras() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new VerifyPresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        passwordInput = findViewById(R.id.et_pwd);
        confirmInput = findViewById(R.id.et_sure);
        confirmButton = findViewById(R.id.btn_sure);
    }

    /**
     * These extra keys must match the ones readIntentExtras reads.
     */
    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, ForgetPwdTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    @Override
    public void onVerifyDone() {
        // has no way to use in this activity.
    }


    @Override
    public void onVerifyDoneWithDetails() {
        // reset password successfully.
        ToastUtil.show(this, "重新设置密码成功");
        // Closing the first step as well means that finishing here leaves neither recovery screen
        // behind.
        ActivityNavigator.getInstance().finishActivity(ForgetPwdActivity.instance, true);
        ActivityNavigator.getInstance().finishActivity(this, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back.
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;

            // confirm and submit.
            case R.id.btn_sure:
                // get password and confirm.
                String password = JsonUtils.getText(passwordInput);
                String confirm = JsonUtils.getText(confirmInput);

                // check the input.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, "请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(confirm)) {
                    ToastUtil.show(this, "请输入确认密码");
                    return;
                }

                // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail. Only
                // password is measured, because the next check requires confirm to equal it.
                if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.show(this, "请输入6-16位设置密码");
                    return;
                }

                // TextUtils.equals compares content, so two separately read strings with the same
                // characters match.
                if (!TextUtils.equals(password, confirm)) {
                    ToastUtil.show(this, "两次密码输入不一致");
                    return;
                }

                // submit.
                presenter.submitMulti(this, true, phone, code, password);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_two);

        initViews();
        bindListeners();
        initPresenter();
        // readIntentExtras runs last but still inside onCreate, so phone and code are set before
        // any click can be handled.
        readIntentExtras();
    }


    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

}
