/*
 * Withdrawal form that checks an entered amount against the balance received from the caller and
 * submits it through the presenter. initData reads the balance from the "money" extra and asks for
 * user info. showUserInfo then sets alipayBound, and onClick consults it before any submission. A
 * text watcher switches the submit button between its active and grey look as the field fills or
 * empties. The presenter's hideLoading callback is handled as a finished submission: a toast is
 * shown and the screen closes.
 */
package com.galdedor.android.ui.mvp.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.UserInfoBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.bindAlipay.BindAlipayActivity;

import app.user.UserInfoView;
import app.user.UserInfoPresenter;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

public class WithDrawActivity extends BaseActivity implements
        View.OnClickListener, UserInfoView, TextWatcher {

    public FrameLayout backView;
    public FrameLayout wayView;
    public EditText moneyEdit;
    public TextView moneyView;
    public Button allButton;
    public Button withdrawButton;
    public TextView aliText;
    public ImageView aliIcon;
    public TextView tipText;

    /**
     * Balance from the "money" extra, 0 when the extra is absent; used as the upper limit for
     * input.
     */
    public double money;
    public UserInfoPresenter presenter;
    //标示是否绑定支付宝
    public boolean alipayBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        findViews();
        setListeners();
        initPresenter();
        initData();
    }

    public static void start(Context context, double money) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_all:
                // "%s" gives Double's string form, so a balance of 100 shows as "100.0" and 12.5
                // as "12.5".
                moneyEdit.setText(String.format("%s", money));
                break;
            case R.id.btn_withdraw:
                if (!alipayBound) {
                    ToastUtil.show(this, "请先绑定支付宝账号");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                //提交数据时 金额大于余额时需要有提示
                double curInputMoney;
                // Text that does not parse, including an empty field, throws NumberFormatException
                // and gets the same message as a zero amount.
                try {
                    curInputMoney = Double.parseDouble(moneyEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请输入比零大的金额");
                    return;
                }
                // Example: with a balance of 50, an input of 60 is rejected here, while 50 passes.
                if (curInputMoney > money) {
                    ToastUtil.show(this, "提现金额不能大于余额");
                    return;
                }
                if (curInputMoney == 0) {
                    ToastUtil.show(this, "请输入比零大的金额");
                    return;
                }
                // The amount goes out as a double's string form, so an input of "20" is sent as
                // "20.0".
                presenter.loadUserInfoByName(this, true, String.valueOf(curInputMoney));
                break;
            case R.id.fl_way:
                BindAlipayActivity.start(this);
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean != null) {
            // An id that is empty, null or shorter than 5 characters is treated as not bound.
            if (TextUtils.isEmpty(bean.getAlipayId()) || bean.getAlipayId().length() < 5) {
                aliText.setText("请绑定提现账户");
                // The way row is clickable only while unbound, so tapping it opens
                // BindAlipayActivity; once bound, taps are ignored.
                wayView.setClickable(true);                     //可点击
                aliIcon.setVisibility(View.GONE);               //隐藏图标
                alipayBound = false;
            } else {
                aliText.setText("支付宝");
                wayView.setClickable(false);
                aliIcon.setVisibility(View.VISIBLE);
                alipayBound = true;
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入框文本变化
        if (s.length() > 0) {
            //提现金额不能为空
            withdrawButton.setClickable(true);
            withdrawButton.setBackgroundResource(R.drawable.base_btn_bg);
            withdrawButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (s.length() == 0) {
            withdrawButton.setClickable(false);
            withdrawButton.setBackgroundResource(R.drawable.base_btn_bg_gray_two);
            withdrawButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void hideLoading() {
        ToastUtil.show(this, "提交成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    private void initData() {
        // The balance is shown as plain String.valueOf, for example "50.0".
        money = this.getIntent().getDoubleExtra("money", 0);
        // setOnClickListener in setListeners makes the button clickable, so initData must run
        // after it for this disabled state to stick until text is typed.
        withdrawButton.setClickable(false);         // 优化操作 默认不可用状态 有金额后可用
        moneyView.setText(String.valueOf(money));
        presenter.loadUserInfo(this, true);

        // The tip text comes from SpUtils under "withdraw_tip", with an empty default.
        String tip = (String) SpUtils.get(this, "withdraw_tip", "");
        tipText.setText(tip);

    }

    private void setListeners() {
        backView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        wayView.setOnClickListener(this);
        allButton.setOnClickListener(this);
        moneyEdit.addTextChangedListener(this);
    }

    private void initPresenter() {
        presenter = new UserInfoPresenter(this);
    }

    private void findViews() {
        backView = findViewById(R.id.fl_back);
        wayView = findViewById(R.id.fl_way);
        moneyView = findViewById(R.id.tv_money);
        allButton = findViewById(R.id.btn_all);
        withdrawButton = findViewById(R.id.btn_withdraw);
        moneyEdit = findViewById(R.id.et_money);
        aliText = findViewById(R.id.tv_ali);
        aliIcon = findViewById(R.id.iv_ali);
        tipText = findViewById(R.id.tv_withdraw_tip);
    }
}
