/*
 * Runs the VIP purchase screen: it reads one double amount from the launching intent, shows it,
 * and starts with the wallet selected. Taps on the three option layouts leave one check box
 * checked and set payType to 0 (wallet), 1 (Alipay) or 2 (WeChat), a numbering that differs from
 * the order payment screen, where wallet is 3. The confirm button opens the wallet dialog or calls
 * VipPayPresenter with the amount, and the VipPayView callbacks start the WeChat request or a
 * VipAlipayTask thread. onCreate publishes the activity in the static instance field and registers
 * a payWX receiver; onDestroy undoes both.
 */
package com.galdedor.android.ui.mvp.payvip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.AliBean;
import com.galdedor.android.bean.WXBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.JsonUtils;
import app.api.AppConstants;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.pay.vip.VipPayView;
import app.pay.vip.VipPayResultHandler;
import app.pay.vip.VipAlipayTask;
import app.pay.vip.VipPayResultReceiver;
import app.pay.vip.VipDismissClickListener;
import app.pay.vip.VipRetryClickListener;
import app.pay.vip.VipPayPresenter;

/**
 * vip 支付类
 *
 */
public class PayVipActivity extends BaseActivity implements View.OnClickListener, VipPayView {

    /**
     * Points at the most recently created screen; onDestroy clears it only while it still points
     * at the one being destroyed, so an older screen closing after a newer one opened leaves the
     * newer reference in place.
     */
    public static PayVipActivity instance;

    // 声明控件
    public IWXAPI wxApi;
    public FrameLayout backLayout;
    public TextView moneyText;
    public FrameLayout walletLayout;
    public CheckBox walletCheck;
    public FrameLayout wxLayout;
    public CheckBox wxCheck;
    public FrameLayout aliLayout;
    public CheckBox aliCheck;
    public Button sureButton;

    // 声明变量
    public double vipMoney;
    public static final int PAY_CODE = 19;
    /**  0-钱包支付 1-支付宝支付 2-微信支付 */
    public int payType = 0;

    /**
     * 支付管理类对象
     */
    public VipPayPresenter payManager;

    /**
     * Built with the activity object, before onCreate runs, so registerPayReceiver can use the
     * receiver at once.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new VipPayResultHandler(PayVipActivity.this);
    public BroadcastReceiver payReceiver = new VipPayResultReceiver(PayVipActivity.this);

    /**
     * 注册广播
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        // Same action string as the order payment screen's receiver, so while both screens are
        // alive each receiver gets a payWX broadcast.
        filter.addAction("payWX");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, filter);
        }
    }


    /**
     * 填充要显示在界面上的数据
     */
    private void fillData() {

        // A missing extra, or one stored as a type other than double, yields 0, shown as 0.0.
        vipMoney = getIntent().getDoubleExtra("vip_money", 0);

        // String concatenation uses Double.toString, so an amount of 30 shows as 30.0.
        moneyText.setText(vipMoney + "");

        // 默认使用钱包支付
        walletCheck.setChecked(true);
        aliCheck.setChecked(false);
        wxCheck.setChecked(false);

        // The boxes can't be tapped directly, so taps reach their parent layouts and the check
        // state changes only in onClick, staying in step with payType.
        aliCheck.setClickable(false);
        wxCheck.setClickable(false);
        walletCheck.setClickable(false);
    }

    /**
     * 初始化点击事件
     */
    private void bindClickListeners() {
        backLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        walletLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
    }

    /**
     * 初始化支付管理类
     */
    private void initPayManager() {
        payManager = new VipPayPresenter(this);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        moneyText = findViewById(R.id.tv_money);
        walletLayout = findViewById(R.id.fl_wallet);
        walletCheck = findViewById(R.id.cb_wallet);
        wxLayout = findViewById(R.id.fl_wx);
        wxCheck = findViewById(R.id.cb_wx);
        aliLayout = findViewById(R.id.fl_ali);
        aliCheck = findViewById(R.id.cb_ali);
        sureButton = findViewById(R.id.btn_sure);
    }

    /**
     * 显示钱包支付显示框
     */
    private void showWalletPayDialog() {
        // 新建一个弹出式窗体对象，这个还不能显示，必须动作触发，在下面
        AlertDialog.Builder builder = new AlertDialog.Builder(PayVipActivity.this);
        builder.setTitle("");
        builder.setMessage("确认使用钱包支付");
        builder.setPositiveButton("", new VipDismissClickListener(PayVipActivity.this));
        builder.setNegativeButton("", new VipRetryClickListener(PayVipActivity.this));
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用。
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 95% of the display width, truncated; a 720 px display gives 684 px.
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }


    /**
     * Static accessors give code holding a reference the handler, amount and presenter.
     */
    public static Handler getHandler(PayVipActivity activity) {
        return activity.mHandler;
    }

    public static double getVipMoney(PayVipActivity activity) {
        return activity.vipMoney;
    }

    public static VipPayPresenter getPayManager(PayVipActivity activity) {
        return activity.payManager;
    }

    /**
     * 开始支付宝支付
     *
     * @param orderInfo ali 数据
     */
    private void startAliPay(String orderInfo) {

        // Each call starts a new thread for the Alipay task and returns at once.
        Runnable payRunnable = new VipAlipayTask(PayVipActivity.this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Unlike the order payment screen, this one stays open when the success screen starts.
     */
    @Override
    public void onPayComplete() {
        ToastUtil.show(PayVipActivity.this, "");

        //  跳转到支付成功界面
        PaySuccessActivity.start(PayVipActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //  点击返回按钮
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            // 点击钱包按钮
            case R.id.fl_wallet:
                // Each option case checks one box and clears the other two before setting the
                // matching payType.
                walletCheck.setChecked(true);
                aliCheck.setChecked(false);
                wxCheck.setChecked(false);
                payType = 0;
                break;
            // 点击支付宝按钮
            case R.id.fl_ali:
                walletCheck.setChecked(false);
                aliCheck.setChecked(true);
                wxCheck.setChecked(false);
                payType = 1;
                break;
            // 点击微信按钮
            case R.id.fl_wx:
                walletCheck.setChecked(false);
                aliCheck.setChecked(false);
                wxCheck.setChecked(true);
                payType = 2;
                break;
            // 点击确认按钮
            case R.id.btn_sure:
                // Wallet (0) only opens the dialog; Alipay and WeChat send payType and the amount
                // as text, e.g. 30.0 becomes "30.0", with the fixed value "11"; other values do
                // nothing.
                if (payType == 0) {
                    showWalletPayDialog();
                } else if (payType == 1) {
                    payManager.payAlipay(this, true, String.valueOf(payType), String.valueOf(vipMoney), "11");
                } else if (payType == 2) {
                    payManager.payWechat(this, true, String.valueOf(payType), String.valueOf(vipMoney), "11");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);

        instance = this;
        initViews();
        bindClickListeners();
        initPayManager();
        registerPayReceiver();
        fillData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        if (instance == this)
            instance = null;
    }

    /**
     * 启动 VIP 支付页面
     *
     * @param context  上下文
     * @param vipMoney VIP 金额
     */
    public static void start(Context context, double vipMoney) {
        Intent intent = new Intent(context, PayVipActivity.class);
        // Stored as a double under vip_money, the key and type that fillData reads with
        // getDoubleExtra.
        intent.putExtra("vip_money", vipMoney);
        context.startActivity(intent);
    }

    /**
     * 开始微信支付
     *
     * @param bean wx 数据
     */
    private void startWxPay(WXBean bean) {
        // The app id is stored in AppConstants.emptyText, then used to create and register the
        // WeChat API before the request is built.
        AppConstants.emptyText = bean.getAppid();
        wxApi = WXAPIFactory.createWXAPI(PayVipActivity.this, bean.getAppid(), true);
        wxApi.registerApp(bean.getAppid());

        ToastUtil.show(PayVipActivity.this, "");

        // Request 信息整合
        try {
            // Fields are copied from the bean one-to-one; sendReq hands the request to the WeChat
            // app.
            PayReq request = new PayReq();
            //应用id
            request.appId = bean.getAppid();
            //商户号
            request.partnerId = bean.getPartnerid();
            //预支付交易会话ID
            request.prepayId = bean.getPrepayid();
            //随机字符串
            request.nonceStr = bean.getNoncestr();
            //时间戳
            request.timeStamp = bean.getTimestamp();
            //订单详情
            request.packageValue = bean.getPackageX();
            //签名
            request.sign = bean.getSign();
            //将请求提交至微信，这一行相当于跳转到微信支付页面
            wxApi.sendReq(request);

        } catch (Exception e) {
            JsonUtils.newBuilder("").append(e.getMessage()).toString();
        }
    }


    @Override
    public void onWxResult(WXBean bean) {
        // A null bean is dropped without a request or a message.
        if (bean != null) {
            startWxPay(bean);
        }
    }

    @Override
    public void onAliResult(AliBean bean) {
        // Only a non-null bean's order info string starts an Alipay thread.
        if (bean != null) {
            startAliPay(bean.getOrderInfoStr());
        }
    }

    @Override
    public void showError(String message) {
        // Presenter errors are shown as a toast.
        ToastUtil.show(PayVipActivity.this, message);
    }

}
