/*
 * Runs the order payment screen: it reads the order amount, red-packet amount, order id and red id
 * from the launching intent, shows the amount, the discount and their difference, and lets the
 * user pick wallet, Alipay or WeChat. Option taps update payType and the check icons, and the pay
 * button reads payType to open a wallet confirmation dialog or call PayPresenter's payWechat or
 * payAlipay. WeChat and Alipay data come back through the PayView callbacks onWxResult and
 * onAliResult, which start the WeChat SDK request or an AlipayTask thread. onCreate must find
 * views before it binds listeners and fills data, and onDestroy unregisters the payWX receiver
 * that onCreate registers.
 */
package com.galdedor.android.ui.mvp.pay;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.pay.order.PayView;
import app.pay.order.PayResultHandler;
import app.pay.order.PayResultReceiver;
import app.pay.order.AlipayTask;
import app.pay.order.DismissClickListener;
import app.pay.order.RetryClickListener;
import app.pay.order.PayPresenter;

import java.math.BigDecimal;

public class PayActivity extends BaseActivity implements View.OnClickListener, PayView {

    // 声明控件
    public IWXAPI wxApi;
    public FrameLayout backLayout;
    public TextView moneyText;
    public TextView redText;
    public TextView sumText;
    public FrameLayout walletLayout;
    public ImageView walletIcon;
    public FrameLayout alipayLayout;
    public ImageView aliIcon;
    public FrameLayout weixinLayout;
    public ImageView weixinIcon;
    public LinearLayout payLayout;
    public TextView payMoneyText;

    public PayPresenter payManager;

    // 声明变量
    public double money;
    public double redMoney;
    public String orderId;
    public String redId;
    /**
     * Starts as 2, so pressing pay before choosing goes to WeChat; onClick rewrites it on each
     * option tap and reads it on the pay tap.
     */
    public int payType = 2;  // 1 支付宝  ,   2 微信, 3 钱包
    public static final int PAY_CODE = 19;
    /**
     * Broadcast action the pay receiver listens for; registerPayReceiver adds only this action to
     * its filter.
     */
    private static final String PAY_KEY = "payWX";

    /**
     * Field initializers run when the activity object is built, before onCreate, so the receiver
     * already exists when registerPayReceiver uses it.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new PayResultHandler(PayActivity.this);
    public BroadcastReceiver payReceiver = new PayResultReceiver(PayActivity.this);

    /**
     * 注册广播
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PAY_KEY);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps don't reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver,filter);
        }
    }


    /**
     * 填充界面数据
     */
    private void fillData() {
        //  获取意图中存储的数据
        money = Double.parseDouble(getIntent().getStringExtra("money"));
        // Both amounts come in as strings from start; Double.parseDouble throws if an extra is
        // missing (null) or not numeric, so callers must pass number text such as "12.5".
        redMoney = Double.parseDouble(getIntent().getStringExtra("red"));
        orderId = getIntent().getStringExtra("orderId");
        redId = getIntent().getStringExtra("redId");

        moneyText.setText(JsonUtils.newBuilder("").append(money).toString());
        redText.setText(JsonUtils.newBuilder("").append(subtractMoney(redMoney,0.0)).toString());
        // The total is money minus redMoney done in BigDecimal: with money "0.3" and red "0.1"
        // this shows 0.2, where plain double subtraction gives 0.19999999999999998. There is no
        // lower bound, so a red amount above money shows a negative sum.
        sumText.setText(JsonUtils.newBuilder("").append(subtractMoney(money,redMoney)).toString());
        // The pay button shows the same difference, as plain Double.toString text.
        payMoneyText.setText(subtractMoney(money,redMoney)+"");
    }

    /**
     * 初始化点击事件
     */
    private void bindClickListeners() {
        backLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
    }

    /**
     * 初始化支付管理类
     */
    private void initPayManager() {
        payManager = new PayPresenter(PayActivity.this);
    }

    /**
     * 初始化views
     */
    private void initViews() {
        //选择支付方式
        backLayout = findViewById(R.id.fl_back);
        moneyText = findViewById(R.id.tv_money);
        redText = findViewById(R.id.tv_red);
        sumText = findViewById(R.id.tv_sum);
        walletLayout = findViewById(R.id.fl_wallet);
        walletIcon = findViewById(R.id.iv_wallet);
        alipayLayout = findViewById(R.id.fl_alipay);
        aliIcon = findViewById(R.id.iv_ali);
        weixinLayout = findViewById(R.id.fl_weixinpay);
        weixinIcon = findViewById(R.id.iv_weixin);
        payLayout = findViewById(R.id.ll_pay);
        payMoneyText = findViewById(R.id.tv_pay_money);
    }

    /**
     *  显示钱包支付的消息框
     */
    private void showWalletPayDialog() {
        // 新建一个弹出式窗体对象，这个还不能显示，必须动作触发，在下面
        AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
        builder.setTitle("");
        builder.setMessage("确认使用钱包支付");
        builder.setPositiveButton("", new DismissClickListener(PayActivity.this));
        builder.setNegativeButton("", new RetryClickListener(PayActivity.this));
        AlertDialog dialog = builder.create();
        // The window attributes are changed after show(), so the width and gravity set below
        // replace the layout the dialog was shown with.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 95% of the display width truncated to int, e.g. a 1080 px display gives 1026
        // px.
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }


    /**
     * These static accessors hand the handler, pay type, order id, red id and presenter to any
     * code holding an activity reference.
     */
    public static Handler getHandler(PayActivity activity) {
        return activity.mHandler;
    }

    public static int getPayType(PayActivity activity) {
        return activity.payType;
    }

    public static String getOrderId(PayActivity activity) {
        return activity.orderId;
    }

    public static String getRedId(PayActivity activity) {
        return activity.redId;
    }

    public static PayPresenter getPayManager(PayActivity activity) {
        return activity.payManager;
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View v) {
        // Only the five views bound in bindClickListeners reach here; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            // Each option case sets payType and checks its own icon while unchecking the other
            // two, so one method looks selected after an option tap.
            case R.id.fl_wallet:
                payType = 3;
                aliIcon.setImageResource(R.drawable.base_icon_un_checked);
                weixinIcon.setImageResource(R.drawable.base_icon_un_checked);
                walletIcon.setImageResource(R.drawable.base_icon_checked);
                break;
            case R.id.fl_alipay:
                payType = 1;
                aliIcon.setImageResource(R.drawable.base_icon_checked);
                weixinIcon.setImageResource(R.drawable.base_icon_un_checked);
                walletIcon.setImageResource(R.drawable.base_icon_un_checked);
                break;
            case R.id.fl_weixinpay:
                payType = 2;
                aliIcon.setImageResource(R.drawable.base_icon_un_checked);
                weixinIcon.setImageResource(R.drawable.base_icon_checked);
                walletIcon.setImageResource(R.drawable.base_icon_un_checked);
                break;
            case R.id.ll_pay:
                // Wallet (3) only opens the confirmation dialog; WeChat (2) and Alipay (1) pass
                // payType as text plus orderId and redId to the presenter; any other value does
                // nothing.
                if(payType == 3){
                    showWalletPayDialog();
                } else if (payType == 2){
                    payManager.payWechat(this, true,String.valueOf(payType),orderId,redId);
                } else if (payType == 1){
                    payManager.payAlipay(this, true,String.valueOf(payType),orderId,redId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        // initViews must run first because bindClickListeners and fillData dereference the fields
        // it sets.
        initViews();
        bindClickListeners();
        initPayManager();
        registerPayReceiver();
        fillData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerPayReceiver in onCreate, so the receiver stays registered for the
        // whole life of the screen.
        unregisterReceiver(payReceiver);
    }

    /**
     * 启动支付页面
     * @param context
     * @param money 金额
     * @param red 红包金额
     * @param orderId 订单 id
     */
    public static void start(Context context, String money, String red, String orderId, String redId) {
        // Extra keys must match the ones fillData reads; money and red travel as strings and are
        // parsed there.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("red", red);
        intent.putExtra("orderId", orderId);
        intent.putExtra("redId", redId);
        context.startActivity(intent);
    }

    /**
     * 开始微信支付
     * @param bean wx 数据
     */
    private void startWxPay(WXBean bean) {
        // The server-provided app id is stored in AppConstants.emptyText, then used to create the
        // WeChat API and register the app before any request is sent.
        AppConstants.emptyText = bean.getAppid();
        wxApi = WXAPIFactory.createWXAPI(PayActivity.this, bean.getAppid(), true);
        wxApi.registerApp(bean.getAppid());

        ToastUtil.show(PayActivity.this,"");

        // Request 信息整合
        try {
            // Each PayReq field is copied one-to-one from the bean; sendReq hands the request to
            // the WeChat app.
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
        }catch (Exception e){
            JsonUtils.newBuilder("").append(e.getMessage()).toString();
        }
    }

    /**
     * 开始支付宝支付
     * @param orderInfo ali 数据
     */
    private void startAliPay(String orderInfo) {

        // AlipayTask runs on a new thread, one per call, so this method returns to the caller at
        // once.
        Runnable payRunnable = new AlipayTask(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onAliResult(AliBean bean) {
        // A null bean is ignored and no payment starts.
        if (bean != null) {
            startAliPay(bean.getOrderInfoStr());
        }
    }

    @Override
    public void onPayComplete() {
        ToastUtil.show(PayActivity.this, "");
        // The payment screen finishes first, then the success screen is started with this activity
        // as context.
        ActivityNavigator.getInstance().finishActivity(this, true);
        //  跳转到支付成功界面
        PaySuccessActivity.start(this);
    }

    /**
     * 作减法
     */
    public static double subtractMoney(Double d1, Double d2) {
        // Double.toString gives the shortest decimal text, so 0.1 becomes exactly 0.1 rather than
        // the long binary expansion new BigDecimal(0.1) would hold; the exact difference is then
        // turned back into a double. A null argument fails here on unboxing.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public void onWxResult(WXBean bean) {
        // Same null guard as onAliResult: without a bean no WeChat request is made.
        if(bean != null){
            startWxPay(bean);
        }
    }

    @Override
    public void showError(String message) {
        // Errors reported through PayView are shown as a toast with the given message.
        ToastUtil.show(PayActivity.this,message);
    }


}
