/*
 * Displays one order's details, loads them through the presenter and redraws the screen according
 * to the order's status and whether the logged-in user owns the place. The order id arrives as an
 * intent extra, and onResume asks the presenter for the detail. The detail comes back through
 * showOrderDetail, which fills the text views, shows or hides rows and buttons, and starts a
 * countdown timer for the statuses that have one. Button clicks open confirmation dialogs whose
 * listeners are built with this activity; the result callbacks show a toast and fetch the detail
 * again, so the new status redraws the screen. Picking a red envelope returns through
 * onActivityResult, which lowers the shown amount and sets a flag so the next onResume skips one
 * fetch.
 */
package com.galdedor.android.ui.mvp.orderDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.OrderDetailBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.pay.PayActivity;
import com.galdedor.android.ui.mvp.redenvelope.RedEnvelopeActivity;

import orderdetail.DismissDialogListener2;
import orderdetail.CancelOrderPositiveListener;
import orderdetail.ConfirmOrderPositiveListener;
import orderdetail.DismissDialogListener;
import orderdetail.OfflineAgreePositiveListener;
import orderdetail.OfflineApplyPositiveListener;
import orderdetail.DismissDialogListener4;
import orderdetail.OfflineRejectPositiveListener;
import orderdetail.OrderDetailPresenter;
import orderdetail.OrderDetailView;
import orderdetail.TimeCountdownTimer4;
import orderdetail.TimeCountdownTimer3;
import orderdetail.TimeCountdownTimer2;
import orderdetail.TimeCountdownTimer;
import orderdetail.DismissDialogListener5;
import orderdetail.ReceiptPositiveListener;
import orderdetail.DismissDialogListener3;
import orderdetail.RejectOrderPositiveListener;
import orderdetail.TimeCountdownTimer6;
import orderdetail.TimeCountdownTimer5;
import app.util.ActivityNavigator;
import app.util.MoneyFormatter;
import app.util.SpUtils;
import app.util.ToastUtil;

/**
 * Implements the view interface that the presenter is built with, and acts as the one click
 * listener for every bound view, telling them apart by id in onClick.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnClickListener {

    /**
     * Id of the order on screen; filled from the "orderId" extra in readIntentExtras and passed to
     * every presenter fetch and to PayActivity. It stays null if the screen was opened without
     * that extra.
     */
    public String orderId;

    /**
     * Created in onCreate before the first onResume, which needs it for the first fetch.
     */
    public OrderDetailPresenter presenter;

    /**
     * Countdown for the current status. showOrderDetail cancels it before each redraw and
     * onDestroy cancels it, and each redraw assigns at most one new timer, so no more than one
     * timer started here is left running.
     */
    public CountDownTimer countDownTimer;

    /**
     * Countdown label. Statuses 0 and 3 show it, statuses 2 and 4 to 8 hide it, and status 1
     * leaves it as the previous status set it.
     */
    public TextView lastTimeText;

    /**
     * Last non-null detail passed to showOrderDetail; it is null until the first response, which
     * the contact click checks before reading it.
     */
    public OrderDetailBean orderDetail;

    public FrameLayout orderDetailLayout;
    public LinearLayout backgroundLayout;
    public FrameLayout backLayout;
    public TextView stateText;
    public TextView msgText;
    public TextView nameText;
    public FrameLayout carNumLayout;
    public TextView carNumText;
    public TextView contactText;
    public FrameLayout addressLayout;
    public FrameLayout placeLayout;
    public FrameLayout carNumTenantLayout;
    public FrameLayout redBagLayout;
    public TextView redBagText;


    public TextView dateText;
    public TextView addressText;

    public TextView addressNameText;

    public TextView placeNameText;
    public TextView placeText;
    public TextView placePoiTitleText;

    public TextView plateNameText;
    public TextView plateNumText;

    public TextView monthMoneyText;
    public TextView moneyText;
    public TextView orderNumText;
    public TextView orderTimeText;
    public TextView payTimeText;

    public LinearLayout agreeLayout;
    public Button checkButton;
    public Button uncheckButton;

    public TextView whoText;

    public LinearLayout contactLayout;
    public Button offOnlineButton;
    public Button cancelButton;
    public Button payButton;
    public Button receiptButton;

    /**
     * Id and amount of the chosen envelope are filled only by a successful picker result in
     * onActivityResult; until then both are 0, and both are passed to PayActivity as strings.
     */
    public int redEnvelopeId;   // 红包id
    public double redMoney;     // 红包金额
    /**
     * Assigned only in status 3, the one branch that can show payButton, so payment and the
     * reduced amount use the figure from the latest status-3 detail.
     */
    public double askMoney;     // 订单金额
    /**
     * Set only in onActivityResult and consumed by the very next onResume, which clears it instead
     * of fetching; a fetch at that point would redraw moneyText with the unreduced amount.
     */
    public boolean skipNextRefresh = false;  // 选择红包返回后跳过一次刷新

    /**
     * Set to true by status 0 and to false by status 7; every other status keeps the previous
     * value. It decides whether the check and uncheck buttons act on the order itself or on an
     * offline-trade request.
     */
    public boolean canConfirm = true;  // 默认可以同意订单

    /**
     * Refers to the most recently created detail screen; set in onCreate and cleared in onDestroy
     * only while it still refers to that same activity.
     */
    public static OrderDetailActivity instance;


    /**
     * The timer is cancelled so its ticks stop reaching this activity once it is destroyed. The
     * static reference is cleared only if it still equals this: when a newer detail screen was
     * created before this one is destroyed, instance already points at the newer one and must keep
     * it.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    /**
     * Starts the screen for one order. The "orderId" key must match the key readIntentExtras
     * reads, or the screen fetches with a null id.
     */
    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters: views must be found before listeners are bound to them, and both
     * the presenter and orderId must be set before onResume, which runs after onCreate and issues
     * the first fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        instance = this;

        findViews();
        bindClickListeners();
        createPresenter();
        readIntentExtras();
    }

    /**
     * Fetches again each time the screen returns to the foreground, passing true as the
     * presenter's flag, so changes made elsewhere show up. After a red-envelope pick exactly one
     * fetch is skipped and the flag cleared, which keeps the locally reduced amount on screen; the
     * resume after that fetches as usual.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!skipNextRefresh) {
            presenter.getOrderDetail(this, true, this.orderId);
        }
        else {
            skipNextRefresh = false;
        }
    }

    //region Input: 接收参数
    private void readIntentExtras() {
        // Reads the id stored by start(); getStringExtra returns null when the extra is absent.
        Intent intent = getIntent();
        this.orderId = intent.getStringExtra("orderId");
    }
    //endregion

    //region Initialize: 初始化

    private void findViews() {
        // Each id must exist in activity_order_detail; a missing one leaves its field null and the
        // first call on it throws, since later methods use these fields directly.
        orderDetailLayout = findViewById(R.id.fl_order_detail);
        backgroundLayout = findViewById(R.id.ll_bg);
        backLayout = findViewById(R.id.fl_back);
        stateText = findViewById(R.id.tv_state);
        lastTimeText = findViewById(R.id.tv_last_time);
        msgText = findViewById(R.id.tv_msg);
        nameText = findViewById(R.id.tv_name);
        carNumLayout = findViewById(R.id.fl_car_num);
        carNumText = findViewById(R.id.tv_car_num);
        contactText = findViewById(R.id.tv_contact);
        dateText = findViewById(R.id.tv_date);
        addressLayout = findViewById(R.id.fl_address);
        addressNameText = findViewById(R.id.tv_address_name);
        addressText = findViewById(R.id.tv_address);
        placeLayout = findViewById(R.id.fl_place);
        placeNameText = findViewById(R.id.tv_place_nam);
        placeText = findViewById(R.id.tv_place);
        placePoiTitleText = findViewById(R.id.tv_place_poi_title);
        carNumTenantLayout = findViewById(R.id.fl_car_num_tenant);
        plateNameText = findViewById(R.id.tv_plate_name);
        plateNumText = findViewById(R.id.tv_plate_num);
        monthMoneyText = findViewById(R.id.tv_money_month);
        redBagLayout = findViewById(R.id.fl_red_bag);
        redBagText = findViewById(R.id.tv_red_bag);
        moneyText = findViewById(R.id.tv_money);
        orderNumText = findViewById(R.id.tv_order_num);
        orderTimeText = findViewById(R.id.tv_order_time);
        payTimeText = findViewById(R.id.tv_pay_time);

        // Action area: showOrderDetail switches the visibility of these views per status and per
        // side.
        agreeLayout = findViewById(R.id.ll_agree);
        checkButton = findViewById(R.id.btn_check);
        uncheckButton = findViewById(R.id.btn_un_check);
        contactLayout = findViewById(R.id.ll_contact);
        whoText = findViewById(R.id.tv_who);
        offOnlineButton = findViewById(R.id.btn_off_online);
        cancelButton = findViewById(R.id.btn_cancel);
        payButton = findViewById(R.id.btn_pay);
        receiptButton = findViewById(R.id.btn_receipt);

    };

    private void bindClickListeners() {
        // All nine views share this activity as their listener and onClick tells them apart by id,
        // so a view added here also needs a case there.
        backLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        receiptButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        uncheckButton.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        redBagLayout.setOnClickListener(this);
        offOnlineButton.setOnClickListener(this);
    }

    private void createPresenter() {
        // The presenter is constructed with this activity, which implements OrderDetailView, so
        // the overridden view methods below are its way back to the screen.
        presenter = new OrderDetailPresenter(this);
    }
    //endregion

    //region Getter: 必要的Get方法
    public static String getOrderId(OrderDetailActivity activity) {
        // Static accessors hand out the order id, presenter and countdown label of a given
        // activity to code that holds a reference to it.
        return activity.orderId;
    }

    public static OrderDetailPresenter getPresenter(OrderDetailActivity activity) {
        return activity.presenter;
    }

    public static TextView getLastTimeText(OrderDetailActivity activity) {
        return activity.lastTimeText;
    }
    //endregion

    //region View: 实现接口的方法

    //region UI
    @Override
    public void showToast(String message) {
        // Shows the given message as a toast on this activity.
        ToastUtil.show(this, message);
    }
    //endregion

    //region UserAction: 用户操作
    @Override
    public void onClick(View v) {
        // Back, red envelope, pay and contact act at once; receipt, offline apply, check, uncheck
        // and cancel each open a confirmation dialog first.
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.fl_red_bag:
                // Type 2 is passed on to the envelope picker as given; request code 5234 is the
                // value onActivityResult matches to apply the chosen envelope.
                Intent intent = new Intent(this, RedEnvelopeActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 5234);
                break;
            case R.id.btn_pay:
                // An empty envelope label means no envelope, so 0 is sent; otherwise the amount
                // picked in onActivityResult is used. Example: askMoney 300 and a picked envelope
                // of 20 send "300.0", "20.0", the order id and the envelope id as strings, with
                // the full amount sent next to the envelope amount rather than their difference.
                String redStr = redBagText.getText().toString().trim();
                double red;
                if (TextUtils.isEmpty(redStr)) {
                    red = 0;
                } else {
                    red = redMoney;
                }
                PayActivity.start(this, String.valueOf(askMoney), String.valueOf(red), orderId, String.valueOf(redEnvelopeId));
                break;
            case R.id.btn_receipt:
                showReceiptDialog();
                break;
            case R.id.btn_off_online:
                showOfflineApplyDialog();
                break;
            case R.id.btn_check:
                // canConfirm reflects the last status seen: true after status 0 and false after
                // status 7. The same pair of buttons therefore either confirms or rejects the
                // order, or agrees to or rejects an offline-trade request.
                if (canConfirm) {
                    showConfirmOrderDialog();
                } else {
                    showOfflineAgreeDialog();  // 同意线下交易
                }
                break;
            case R.id.btn_un_check:
                if (canConfirm) {
                    showUncheckRejectDialog();
                } else {
                    showOfflineRejectDialog();  // 拒绝线下交易
                }
                break;
            case R.id.ll_contact:
                if (orderDetail == null) break;  // the detail has not come back
                // If the logged-in user posted the place, the chat partner is the car user;
                // otherwise it is the place owner. The nickname and face URL come from the
                // matching nested user object of the stored detail.
                if (orderDetail.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                    ChatActivity.launch(this, orderDetail.getCaruserid(), orderDetail.getCaruser().getNickname(), orderDetail.getCaruser().getFaceurl());
                } else {
                    ChatActivity.launch(this, orderDetail.getPlaceuserid(), orderDetail.getPlaceuser().getNickname(), orderDetail.getPlaceuser().getFaceurl());
                }
                break;
            case R.id.btn_cancel:
                showCancelOrderDialog();
                break;
            default: break;
        }
    }

    /**
     * Acts only when the picker answers request 5234 with result code 16; any other result changes
     * nothing. Missing extras default to 0 for both the amount and the id. Example: askMoney 300
     * and a picked 20 set the envelope label to "20.0" and moneyText to
     * MoneyFormatter.format(280.0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5234 && resultCode == 16) {
            redMoney = data.getDoubleExtra("money", 0);
            redEnvelopeId = data.getIntExtra("redid", 0);
            redBagText.setText("" + redMoney + "");
            double endMoney = askMoney - redMoney;
            moneyText.setText("" + MoneyFormatter.format(endMoney));
            // Android delivers the result before onResume, so this flag makes that very next
            // onResume skip its fetch, which would otherwise redraw moneyText with the full
            // amount.
            skipNextRefresh = true;
        }
    }

    // 同意线下交易对话框
    private void showOfflineAgreeDialog() {
        // The message is read from shared preferences under "offline_agree", falling back to the
        // built-in warning when nothing is stored; the cast expects a String to have been saved
        // under that key.
        String message = (String) SpUtils.get(OrderDetailActivity.this, "offline_agree", "线下交易存在一定风险，平台不做任何担保，是否继续线下交易？");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(message);
        // Both listeners get this activity. The negative listener class is the same one the
        // offline apply dialog uses.
        builder.setPositiveButton("", new OfflineAgreePositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Resizing happens after show(): the attributes are read from the dialog's window and
        // written back with 95% of the display width and centred gravity. Example: a display 1080
        // px wide gives (int)(1080 * 0.95) = 1026 px.
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    // 同意订单对话框
    private void showConfirmOrderDialog(){
        // Opened by the check button while canConfirm is true. Its negative listener class is
        // shared with the cancel dialog, and it uses the same 95% width sizing as the other
        // dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("确定同意订单吗？");
        builder.setPositiveButton("", new ConfirmOrderPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener2(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;    //屏幕居中
        dialogWindow.setAttributes(p);
    }

    // 拒绝订单对话框
    private void showUncheckRejectDialog() {
        // Reject path while canConfirm is true; same build and sizing steps as the confirm dialog,
        // with its own negative listener class.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new RejectOrderPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener3(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    // 拒绝线下交易对话框
    private void showOfflineRejectDialog() {
        // Reject path while canConfirm is false, that is after a status-7 detail was shown; its
        // listeners are built with this activity like the others.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new OfflineRejectPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener4(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;    //屏幕居中
        dialogWindow.setAttributes(p);
    }

    // btn_receipt 的确认对话框
    private void showReceiptDialog() {
        // Opened by receiptButton, which only the non-owner branch of status 1 makes visible;
        // every other branch hides it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new ReceiptPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener5(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;    //屏幕居中
        dialogWindow.setAttributes(p);
    }

    // 申请线下交易对话框
    private void showOfflineApplyDialog() {
        // The preference key "offline_tip" overrides the default warning text. The dialog is
        // opened by offOnlineButton, which only the non-owner branch of status 3 shows.
        String message = (String) SpUtils.get(OrderDetailActivity.this, "offline_tip", "线下交易存在一定风险，平台不做任何担保，是否申请线下交易？");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton("", new OfflineApplyPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    // 用户点击取消按钮 对话框
    private void showCancelOrderDialog() {
        // Opened by cancelButton. Statuses 1, 2, 4, 5, 6 and 8 hide that button, while statuses 0,
        // 3 and 7 leave it as the previous redraw left it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new CancelOrderPositiveListener(this));
        builder.setNegativeButton("", new DismissDialogListener2(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }
    //endregion

    //region Business: 事件处理
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        if (countDownTimer != null) countDownTimer.cancel();
        if (orderDetailBean != null) {
            // Stored before the switch, so the contact button works for every status, including
            // ones the switch does not handle.
            orderDetail = orderDetailBean;
            switch (orderDetailBean.getStatus()) {
                // Status 0 sets canConfirm, so the check and uncheck pair acts on the order
                // itself, shows the countdown label and starts the first timer pair. Remaining
                // seconds become milliseconds with a 1000 ms interval: 90 seconds gives 90000 ms,
                // ticking about once a second.
                case 0: {
                    canConfirm = true;
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {   // 发布人是自己
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.VISIBLE);
                        // Each status and side that counts down uses its own timer class, built
                        // with this activity, the remaining time in ms and a 1000 ms interval.
                        // CountDownTimer.start() returns the timer itself, which is kept so the
                        // next redraw or onDestroy can cancel it.
                        countDownTimer = new TimeCountdownTimer(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        // The place price is cast to int, so a fractional value loses its fraction
                        // (299.9 shows as 299), while the order amount below is concatenated as
                        // returned.
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        // The owner side hides every payment control and the tenant-only plate and
                        // address rows; agreeLayout and cancelButton are left as they were.
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                    } else {
                        // The other party sees the waiting-for-owner headline and the owner's
                        // contact. The car and place rows and every action except cancel are
                        // hidden.
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("等待业主确认订单");
                        lastTimeText.setVisibility(View.VISIBLE);
                        countDownTimer = new TimeCountdownTimer2(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        redBagLayout.setVisibility(View.GONE);
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                // Status 1 starts timers three and four without touching the countdown label's
                // visibility, so the label keeps whatever the previous status set. Pay time is
                // filled here and in status 5 only.
                case 1: {
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        countDownTimer = new TimeCountdownTimer3(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText(orderDetailBean.getPaytime());
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        countDownTimer = new TimeCountdownTimer4(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        // The envelope row appears only when the detail carries a red envelope.
                        // Its amount only fills the label; redMoney and redEnvelopeId are not
                        // changed here.
                        if (orderDetailBean.getRed() != null) {
                            redBagText.setText(orderDetailBean.getRed().getMoney() + "");
                            redBagLayout.setVisibility(View.VISIBLE);
                        } else {
                            redBagLayout.setVisibility(View.GONE);
                        }
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText(orderDetailBean.getPaytime());
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        // The receipt button is shown only here, for the non-owner in status 1.
                        receiptButton.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Status 2 starts no timer and hides the countdown label; both sides get details
                // only, with every action button hidden.
                case 2: {
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        redBagLayout.setVisibility(View.GONE);
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                    }
                    break;
                }
                // Status 3 is the only status that records askMoney, which btn_pay and
                // onActivityResult use. It restarts the countdown with timers five and six and
                // shows the label.
                case 3: {
                    this.askMoney = orderDetailBean.getAskmoney();
                    // The owner side hides the payment controls and tenant rows but leaves
                    // agreeLayout's state from the branch hiding above and cancelButton untouched.
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        countDownTimer = new TimeCountdownTimer5(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        lastTimeText.setVisibility(View.VISIBLE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                    } else {
                        // For the non-owner this branch holds the only VISIBLE calls for pay,
                        // offline apply and the red-envelope row, so these three controls appear
                        // only in this state.
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        countDownTimer = new TimeCountdownTimer6(this, orderDetailBean.getRemainsecond() * 1000, 1000).start();
                        lastTimeText.setVisibility(View.VISIBLE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        // shown again when the order comes back to payment (hidden at 0 and 7)
                        payButton.setVisibility(View.VISIBLE);
                        offOnlineButton.setVisibility(View.VISIBLE);
                        redBagLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Status 4, like 2, 6 and 8, has no timer and hides the label and every action
                // button on both sides; the branches differ only in which party's details fill the
                // rows.
                case 4: {
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        redBagLayout.setVisibility(View.GONE);
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                    }
                    break;
                }
                // Same as status 4, except that pay time is filled and the non-owner sees the
                // envelope row when the detail carries one.
                case 5: {
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText(orderDetailBean.getPaytime());
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        if (orderDetailBean.getRed() != null) {
                            redBagText.setText(orderDetailBean.getRed().getMoney() + "");
                            redBagLayout.setVisibility(View.VISIBLE);
                        } else {
                            redBagLayout.setVisibility(View.GONE);
                        }
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText(orderDetailBean.getPaytime());
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                    }
                    break;
                }
                // Same layout as status 4: no timer, no action buttons, both sides details only.
                case 6: {
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        redBagLayout.setVisibility(View.GONE);
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                    }
                    break;
                }
                // Status 7 clears canConfirm, so the check and uncheck buttons open the offline
                // agree and reject dialogs. Both sides show the offline-trade headline, but only
                // the owner gets agreeLayout; the other party has it hidden.
                case 7: {
                    canConfirm = false;
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("申请线下交易");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");


                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.VISIBLE);  // hidden at 3
                    } else {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("申请线下交易");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText(orderDetailBean.getAskmoney() + "");
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                    }
                    break;
                }
                case 8: {
                    // Owner branch: no timer and every action hidden, the same as status 4.
                    if (orderDetailBean.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_icon_head_place);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getCarName());
                        carNumText.setText(orderDetailBean.getCarNum());
                        contactText.setText(orderDetailBean.getCarContact());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        placeText.setText(orderDetailBean.getPlace().getPlacenum());
                        placePoiTitleText.setText(orderDetailBean.getPlace().getPoititle());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        redBagLayout.setVisibility(View.GONE);
                        carNumTenantLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        // Other party: the owner's details fill the rows and every action is
                        // hidden, the same as status 4.
                        backgroundLayout.setBackgroundResource(R.drawable.order_detail_head_car);
                        stateText.setText("");
                        lastTimeText.setVisibility(View.GONE);
                        msgText.setText("");
                        nameText.setText(orderDetailBean.getPlaceuser().getNickname());
                        contactText.setText(orderDetailBean.getPlaceuser().getPhone());
                        dateText.setText(orderDetailBean.getPlace().getDate1() + ""  + orderDetailBean.getPlace().getDate2());
                        addressText.setText(orderDetailBean.getPlace().getAddress());
                        plateNumText.setText(orderDetailBean.getPlace().getPlacenum());
                        monthMoneyText.setText((int) orderDetailBean.getPlace().getMoney() + "");
                        redBagLayout.setVisibility(View.GONE);
                        moneyText.setText("" + orderDetailBean.getAskmoney());
                        orderNumText.setText(orderDetailBean.getOrdernum());
                        orderTimeText.setText(orderDetailBean.getInstime());
                        payTimeText.setText("");
                        whoText.setText("");

                        carNumLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        agreeLayout.setVisibility(View.GONE);
                        receiptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        offOnlineButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                    }
                    break;
                }
                // Unknown statuses redraw nothing, though orderDetail was already replaced and the
                // timer cancelled.
                default: break;
            }
        }
    }

    /**
     * "1" and any other value, null included, pick different toasts; either way the detail is
     * fetched again with flag false, so the screen follows the new status.
     */
    @Override
    public void onAgreeResult(String result) {
        if (TextUtils.equals(result, "1")) {
            ToastUtil.show(this, "");
        } else {
            ToastUtil.show(this, "");
        }
        presenter.getOrderDetail(this, false, this.orderId);
    }

    /**
     * Shows its toast, then fetches with flag false; the redraw after status 7 is left sets
     * canConfirm and the buttons from the new status.
     */
    @Override
    public void onOfflineRejected() {  // 拒绝线下交易回调
        ToastUtil.show(this, "已拒绝线下交易");
        presenter.getOrderDetail(this, false, this.orderId);
    }

    /**
     * Same pattern: toast, then a fresh fetch whose status drives the redraw.
     */
    @Override
    public void onOfflineAgreed() {
        ToastUtil.show(this, "已同意线下交易");
        presenter.getOrderDetail(this, false, this.orderId);
    }

    /**
     * After the offline apply dialog, the fresh fetch redraws the screen from the order's new
     * status.
     */
    @Override
    public void onOfflineApplied() {
        ToastUtil.show(this, "申请线下交易成功");
        presenter.getOrderDetail(this, false, this.orderId);
    }

    /**
     * After cancelling, the fresh fetch redraws the screen; statuses that hide cancelButton keep
     * it from being pressed again.
     */
    @Override
    public void onOrderCancelled() {
        ToastUtil.show(this, "取消订单成功");
        presenter.getOrderDetail(this, false, this.orderId);
    }

    /**
     * Toast and a fresh fetch with flag false, like the other result callbacks.
     */
    @Override
    public void onOfflineRequestCancelled() {
        ToastUtil.show(this, "");
        presenter.getOrderDetail(this, false, this.orderId);
    }
    //endregion
    //endregion
}
