/*
 * Screen that collects an Alipay account and a real name and hands them to AlipayBindPresenter for
 * binding. onCreate inflates the layout, looks up the views, wires clicks to this activity and
 * builds the presenter, in that order, because the listeners need the views and a click needs the
 * presenter. The presenter reports back through showError, which only shows a toast, or
 * onBindSuccess, which shows a toast and closes the screen.
 */
package com.galdedor.android.ui.mvp.bindAlipay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.profile.alipay.AlipayBindPresenter;
import app.profile.alipay.AlipayBindView;

import app.util.JsonUtils;

/**
 * 描述：绑定支付宝界面
 */
public class BindAlipayActivity extends BaseActivity implements View.OnClickListener, AlipayBindView{

    public FrameLayout flBack;
    public EditText alipayInput;
    public EditText nameInput;
    public Button bindButton;

    public AlipayBindPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);

        initViews();
        initListeners();
        initPresenter();
    }

    // 初始化视图
    private void initViews() {
        flBack = findViewById(R.id.fl_back);
        alipayInput = findViewById(R.id.et_alipay);
        nameInput = findViewById(R.id.et_name);
        bindButton = findViewById(R.id.btn_bind);
    }

    // 初始化事件监听器
    private void initListeners() {
        flBack.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    // 初始化逻辑处理类
    private void initPresenter() {
        // The presenter receives this activity as its AlipayBindView, so its results come back
        // into showError and onBindSuccess below.
        presenter = new AlipayBindPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onBindSuccess() {
        ToastUtil.show(this, "绑定支付宝成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;

            case R.id.btn_bind:

                // Both fields are read at the moment of the tap, so whatever is typed when the
                // button is pressed is what the presenter receives.
                String alipay = JsonUtils.getText(alipayInput);
                String name = JsonUtils.getText(nameInput);
                presenter.bindAlipay(this, true, alipay, name);
                break;
        }
    }

    /**
     * 跳转到绑定支付宝界面
     *
     * @param context 这里传入页面上下文
     */
    public static void start(Context context)
    {
        // Static entry point so callers need not build the Intent themselves; the screen takes no
        // extras.
        JsonUtils.startActivity(context, BindAlipayActivity.class);
    }

}
