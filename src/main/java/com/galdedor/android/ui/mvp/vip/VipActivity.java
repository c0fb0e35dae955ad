/*
 * Shows the user's VIP balance and combined remaining counts, and offers a recharge popup listing
 * the charge options. Every onResume and every pull-to-refresh asks VipPresenter for the balance
 * and the charge list, and the results return through showBalance and showCharges. showCharges
 * checks the first option, rebuilds the VipPayDialog around the list and stores that option as
 * selectedCharge. Static accessors expose selectedCharge and payPopup outside the activity. Both
 * the open and recharge buttons do nothing until a non-empty charge list has arrived.
 */
package com.galdedor.android.ui.mvp.vip;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.VipBalanceBean;
import com.galdedor.android.bean.VipChargeBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.vipbill.VipBillActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.JsonUtils;
import app.vip.pay.VipPayDialog;
import app.vip.pay.VipPresenter;
import app.vip.pay.VipView;
import app.popup.BasePopup;
import app.util.ActivityNavigator;
import app.util.MoneyFormatter;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * VIP页面.
 */
public class VipActivity extends BaseActivity implements View.OnClickListener, VipView, OnRefreshListener {

    public ImageView backIcon;
    public Button openButton;
    public FrameLayout vipLayout;
    public ImageView noVipIcon;
    public FrameLayout yesVipLayout;
    public TextView moneyText;
    public TextView timesText;

    public ImageView billIcon;

    public Button rechargeButton;

    public SmartRefreshLayout refreshLayout;

    public TextView refreshMoneyText;
    public TextView showMoneyText;

    public VipPresenter presenter;

    public BasePopup payPopup;

    /**
     * The first option after each charge list load, or whatever was last passed to
     * setSelectedCharge.
     */
    public VipChargeBean selectedCharge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // No data is loaded here; onResume does it, so the screen reloads every time it returns to
        // the front, for example after coming back from the bill page.
        bindViews();
        bindListeners();
        initPresenter();
    }

    // 绑定控件
    private void bindViews() {
        backIcon = findViewById(R.id.iv_back);
        openButton = findViewById(R.id.btn_open);
        vipLayout = findViewById(R.id.fl_vip);
        noVipIcon = findViewById(R.id.iv_no_vip);
        yesVipLayout = findViewById(R.id.fl_yes_vip);
        refreshMoneyText = findViewById(R.id.tv_refresh_money);
        showMoneyText = findViewById(R.id.tv_show_money);
        moneyText = findViewById(R.id.tv_money);
        billIcon = findViewById(R.id.iv_vip_bill);
        rechargeButton = findViewById(R.id.btn_recharge);
        timesText = findViewById(R.id.tv_times);
        refreshLayout = findViewById(R.id.srl_vip);
    }

    // 绑定事件
    private void bindListeners() {
        backIcon.setOnClickListener(this);
        openButton.setOnClickListener(this);
        billIcon.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    // 初始化Presenter
    private void initPresenter() {
        presenter = new VipPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    // 刷新会员数据
    private void refreshData() {
        presenter.getBalance(this, true);
        presenter.getChargeList(this, false);

        // The per-use prices are read from SpUtils under "refresh_money" and "show_money", and the
        // literal defaults are used when nothing is stored.
        String refreshMoney = (String) SpUtils.get(this, "refresh_money", "0.002元/次");
        String showMoney = (String) SpUtils.get(this, "show_money", "0.003元/次");
        refreshMoneyText.setText(refreshMoney);
        showMoneyText.setText(showMoney);
    }

    // 显示充值弹窗
    private void showPayPopup() {
        // Before showCharges has built the popup, a tap on open or recharge returns without
        // showing anything.
        if (payPopup == null) {
            return;
        }
        PopupWindow mPopupWindow = payPopup.getPopupWindow();
        // 弹窗出现的动画
        mPopupWindow.setAnimationStyle(R.style.animTranslate);
        // 在根布局中完成PopupWindow的显示
        mPopupWindow.showAtLocation(
            vipLayout, // 根布局
            Gravity.CENTER, // 居中显示
            0, 0);
        // 设置屏幕透明度
        WindowManager.LayoutParams params_1 = getWindow().getAttributes();
        params_1.alpha = 0.3f; // 设置屏幕透明度
        // The activity window is dimmed to alpha 0.3 while the recharge popup is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params_1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_open:
                showPayPopup();
                break;
            case R.id.btn_recharge:
                showPayPopup();
                break;
            case R.id.iv_vip_bill:
                VipBillActivity.start(this);
                break;
            default:
                break;
        }
    }

    // 展示充值列表
    @Override
    public void showCharges(List<VipChargeBean> bean) {
        // A null or empty list leaves the previous popup and selection in place.
        if (bean != null && bean.size() > 0) {
            for (VipChargeBean item : bean) {
                item.setChecked(false);
            }
            // After every flag is cleared, only the first entry ends up checked; with three
            // options, only index 0 is checked.
            bean.get(0).setChecked(true);

            // PopupWindow
            createPayPopup(bean);

            selectedCharge = bean.get(0);
        }
    }

    // 创建充值弹窗
    private void createPayPopup(List<VipChargeBean> bean) {
        // A new dialog replaces the old one on every load, so the popup always shows the latest
        // list.
        payPopup =
            new VipPayDialog(this, this, R.layout.layout_pay_vip, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, bean);
    }

    // 获取选中的充值金额
    public static VipChargeBean getSelectedCharge(VipActivity activity) {
        return activity.selectedCharge;
    }

    // 设置选中的充值金额
    public static VipChargeBean setSelectedCharge(VipActivity activity, VipChargeBean charge) {
        // Returns the newly stored charge.
        activity.selectedCharge = charge;
        return activity.selectedCharge;
    }

    // 获取充值弹窗
    public static BasePopup getPayPopup(VipActivity activity) {
        return activity.payPopup;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed immediately, before the requests go out, rather than
        // when their results arrive.
        this.refreshLayout.finishRefresh();
        presenter.getBalance(this, false);
        presenter.getChargeList(this, false);
    }

    // 展示余额信息
    @Override
    public void showBalance(VipBalanceBean bean) {
        if (bean != null) {
            // The open button shows only when the balance is zero or below; for example, a balance
            // of 0 shows it and 12.5 hides it.
            if (bean.getMoney() <= 0) {
                openButton.setVisibility(View.VISIBLE);
            } else {
                openButton.setVisibility(View.GONE);
            }

            // Any non-null balance switches to the member layout, even a zero balance.
            noVipIcon.setVisibility(View.GONE);
            yesVipLayout.setVisibility(View.VISIBLE);
            moneyText.setText(MoneyFormatter.format(bean.getMoney()));
            // Shows the sum of the refresh and show counts; for example, 3 and 5 display as "8".
            timesText.setText(String.format("%d", bean.getRefreshCount() + bean.getShowCount()));
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    public static void start(Context context) {
        // Opens this screen from any context through JsonUtils.startActivity.
        JsonUtils.startActivity(context, VipActivity.class);
    }
}
