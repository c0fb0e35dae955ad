/*
 * Password-setting screen started with "phone" and "code" extras. It checks two input fields and
 * then hands phone, code and password to VerifyPresenter.verify, whose outcome returns through
 * showSuccess or showError. After a success, and also when the user skips, the "isNotFirstIn"
 * preference picks the next screen: false or absent opens ChooseIdentityActivity, otherwise
 * MainActivity opens, and then this activity is closed.
 */
package com.galdedor.android.ui.mvp.setpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;

import app.ui.verify.VerifyView;
import app.ui.verify.VerifyPresenter;
import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.util.JsonUtils;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener, VerifyView {
    public EditText pwdInput;
    public EditText pwdConfirmInput;
    public Button sureButton;
    public Button jumpButton;
    public VerifyPresenter presenter;
    public String phone;
    public String code;

    /**
     * getStringExtra gives null for a missing key, so starting this screen without start leaves
     * phone and code null for verify.
     */
    private void initIntentData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    private void setListeners() {
        jumpButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new VerifyPresenter(this);
    }

    private void initViews() {
        pwdInput = findViewById(R.id.et_pwd_set);
        pwdConfirmInput = findViewById(R.id.et_pwd_sure);
        sureButton = findViewById(R.id.btn_sure);
        jumpButton = findViewById(R.id.btn_jump);
    }

    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    @Override
    public void showSuccess() {
        ToastUtil.show(this, "设置成功");
        // The default false means a missing preference is handled as a first entry and routes to
        // ChooseIdentityActivity.
        boolean isNotFirstIn = (boolean) SpUtils.get(this, "isNotFirstIn", false);
        if (!isNotFirstIn) {
            ChooseIdentityActivity.start(this);
        } else {
            MainActivity.startMainActivity(this);
        }
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The checks run in order: empty password, empty confirmation, length 6 to 16
                // inclusive, then mismatch. The first failure shows a toast and returns, so verify
                // runs only if all pass. A 5-character password is rejected, while a 16-character
                // one passes. Length is checked on pwd only, because equality then forces the same
                // length on the confirmation.
                String pwd = JsonUtils.getText(pwdInput);
                String pwdSure = JsonUtils.getText(pwdConfirmInput);
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(pwdSure)) {
                    ToastUtil.show(this, "请输入确认密码");
                    return;
                }
                if (pwd.length() < 6 || pwd.length() > 16) {
                    ToastUtil.show(this, "请输入6-16位设置密码");
                    return;
                }
                if (!TextUtils.equals(pwd, pwdSure)) {
                    ToastUtil.show(this, "两次密码输入不一致");
                    return;
                }
                // The screen stays open after this call; it moves on only when the presenter calls
                // showSuccess.
                presenter.verify(this, true, phone, code, pwd);
                break;
            case R.id.btn_jump:
                // Skipping sets no password but uses the same routing as showSuccess, so both
                // branches need to change together.
                boolean isNotFirstIns = (boolean) SpUtils.get(this, "isNotFirstIn", false);
                if (!isNotFirstIns) {
                    ChooseIdentityActivity.start(this);
                } else {
                    MainActivity.startMainActivity(this);
                }
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        initViews();
        setListeners();
        // The presenter and the extras are both ready before any click can reach onClick.
        initPresenter();
        initIntentData();
    }

    /**
     * On failure the screen stays open with the typed passwords kept, so the user can retry.
     */
    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

}
