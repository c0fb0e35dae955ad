/*
 * Screen for replacing the account's phone number: the user requests a code for the old number and
 * a code for the new number, then submits both numbers with both codes. Clicks go through onClick
 * to PhoneChangePresenter, which answers through the PhoneChangeView methods: setCountdown after a
 * code is sent, showChangeSuccess after the change, and showError on failure. onCreate must find
 * the views before bindClicks attaches listeners. The countdown timers that setCountdown may
 * create are cancelled in onDestroy.
 */
package com.galdedor.android.ui.mvp.myphone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.JsonUtils;
import app.phone.change.PhoneChangePresenter;
import app.phone.change.PhoneChangeView;
import app.util.ButtonCountDownTimer;
import app.util.KeyboardUtils;
import app.util.ToastUtil;
import app.util.ActivityNavigator;

public class MyPhoneActivity extends BaseActivity implements View.OnClickListener, PhoneChangeView {

    public FrameLayout backLayout;

    public EditText oldPhoneEdit;
    public EditText oldCodeEdit;
    public Button oldCodeButton;
    public EditText newPhoneEdit;
    public EditText newCodeEdit;
    public Button newCodeButton;
    public Button sureButton;

    public PhoneChangePresenter presenter;

    /**
     * Both timers stay null until the first code is sent for that number, and each successful send
     * replaces the reference with a fresh timer.
     */
    private ButtonCountDownTimer oldCodeTimer;
    private ButtonCountDownTimer newCodeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone);
        findViews();
        bindClicks();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where no code was ever requested; cancelling stops a
        // running countdown from ticking on the button after the screen is gone.
        if (oldCodeTimer != null) {
            oldCodeTimer.cancel();
        }
        if (newCodeTimer != null) {
            newCodeTimer.cancel();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, MyPhoneActivity.class);
    }

    private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        oldPhoneEdit = findViewById(R.id.et_old_phone);
        oldCodeEdit = findViewById(R.id.et_old_code);
        oldCodeButton = findViewById(R.id.btn_old_code);
        newPhoneEdit = findViewById(R.id.et_new_phone);
        newCodeEdit = findViewById(R.id.et_new_code);
        newCodeButton = findViewById(R.id.btn_new_code);
        sureButton = findViewById(R.id.btn_sure);
    }

    private void bindClicks() {
        backLayout.setOnClickListener(this);
        newCodeButton.setOnClickListener(this);
        oldCodeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new PhoneChangePresenter(this);
    }

    @Override
    public void showChangeSuccess() {
        ToastUtil.show(this, "更换手机号成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void setCountdown(int type) {
        // 0 selects the old-number button and any other value the new one, matching the 0 and 1
        // passed to sendCode in onClick. The timer runs for 60 * 1000 ms with a 1000 ms tick, so
        // the button counts down 60 steps.
        if (type == 0) {
            ToastUtil.show(this, "发送原手机验证码成功");
            oldCodeTimer = new ButtonCountDownTimer(oldCodeButton, 60 * 1000, 1000);
            oldCodeTimer.start();
        } else {
            ToastUtil.show(this, "发送新手机验证码成功");
            newCodeTimer = new ButtonCountDownTimer(newCodeButton, 60 * 1000, 1000);
            newCodeTimer.start();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_old_code:
                presenter.sendCode(this, false, oldPhoneEdit.getText().toString().trim(), 0);
                break;
            case R.id.btn_new_code:
                presenter.sendCode(this, false, newPhoneEdit.getText().toString().trim(), 1);
                break;
            case R.id.btn_sure:
                // No input is checked here: all four values go straight to the presenter, after
                // the keyboard is hidden.
                String oldPhone = JsonUtils.getText(oldPhoneEdit);
                String newPhone = JsonUtils.getText(newPhoneEdit);
                String oldCode = JsonUtils.getText(oldCodeEdit);
                String newCode = newCodeEdit.getText().toString().trim();
                KeyboardUtils.hideKeyboard(this);
                presenter.changePhone(this, true, oldPhone, oldCode, newPhone, newCode);
                break;
            case R.id.fl_back:
                KeyboardUtils.hideKeyboard(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }
}
