/*
 * Collects a tenant's rental request (date range, time range, monthly rent, address, plate, tip,
 * name and contact) and submits it through the IssueViewHolder presenter, either as a new request
 * or as an edit of an existing one. onCreate reads the "lanmeTecId" intent extra; a nonzero id
 * loads the stored detail, which arrives in showDetail and pre-fills the form. The address comes
 * from DetailAddressActivity through onActivityResult into selectedPoi. Static setters and getters
 * expose the date and time fields, popups and text views to code outside the activity. Either
 * success callback closes the screen.
 */
package com.galdedor.android.ui.mvp.tenantissue;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galdedor.android.R;
import com.galdedor.android.bean.LanmeTecDetailBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivity;

import app.util.JsonUtils;
import app.lanmetec.picker.DateRangeDialog;
import app.lanmetec.picker.IssueViewHolder;
import app.lanmetec.picker.LanmeTecView;
import app.lanmetec.picker.TimeRangeDialog;
import app.popup.BasePopup;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.ToastUtil;

/**
 * 租客发布求租.
 */
public class LanmeTecActivity extends BaseActivity implements
    View.OnClickListener,
    LanmeTecView {

    public FrameLayout backLayout;
    public FrameLayout dateLayout;
    public FrameLayout timeLayout;
    public EditText moneyInput;
    public FrameLayout addressLayout;
    public EditText plateInput;
    public EditText tipInput;
    public Button issueButton;
    public FrameLayout lanmeTecLayout;

    public BasePopup datePopup;
    public BasePopup timePopup;

    public TextView dateText;
    public TextView timeText;
    public TextView addressText;
    public EditText nameInput;
    public EditText contactInput;

    /**
     * These four stay null until set through the static setters or by showDetail, and the issue
     * button refuses to submit while any of them is empty.
     */
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    /**
     * Passed unchanged as the last argument of every submit call, and no code here assigns it.
     */
    public String remark = "";

    /**
     * Set only by a successful address pick. While it is null, any address shown came from the
     * loaded detail.
     */
    public PoiItem selectedPoi;

    public IssueViewHolder presenter;
    /**
     * 0 means a new request, and any other value is the id of the request being edited. It also
     * decides the close animation in finish.
     */
    public int lanmeTecId;
    /**
     * Kept so that an edit with no new address pick can resend the stored location fields.
     */
    public LanmeTecDetailBean detailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenant_issue);
        // Views must be bound before listeners are attached, and the presenter must exist before
        // loadDetail calls it.
        bindViews();
        bindListeners();
        initPresenter();
        loadDetail();
    }

    // 绑定控件
    private void bindViews() {
        backLayout = findViewById(R.id.fl_back);
        dateLayout = findViewById(R.id.fl_date);
        timeLayout = findViewById(R.id.fl_time);
        moneyInput = findViewById(R.id.et_money);
        addressLayout = findViewById(R.id.fl_address);
        plateInput = findViewById(R.id.et_plate);
        tipInput = findViewById(R.id.et_tip);
        issueButton = findViewById(R.id.btn_issue);
        lanmeTecLayout = findViewById(R.id.fl_tenant_issue);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);
        addressText = findViewById(R.id.tv_address);
        nameInput = findViewById(R.id.et_name);
        contactInput = findViewById(R.id.et_contact);
    }

    // 绑定事件
    private void bindListeners() {
        backLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        issueButton.setOnClickListener(this);
    }

    // 初始化Presenter
    private void initPresenter() {
        presenter = new IssueViewHolder(this);
    }

    // 加载详情
    private void loadDetail() {
        // A missing extra defaults to 0, so the screen opens as a new request.
        lanmeTecId = getIntent().getIntExtra("lanmeTecId", 0);
        // -1 (sent by the home screen) asks for a new request too, which is published as 0.
        if (lanmeTecId == -1) {
            lanmeTecId = 0;
        }
        if (lanmeTecId != 0 && lanmeTecId != -1) {
            // The loaded detail comes back through showDetail, and a failure comes back through
            // showError.
            presenter.getLanmeTecDetail(this, true, String.valueOf(lanmeTecId));
        }
    }

    // 自定义时间弹窗
    private void showDatePicker() {
        // Each tap builds a fresh dialog and replaces the previous reference, so getDatePopup
        // returns the most recently opened one.
        datePopup =
            new DateRangeDialog(this, this, R.layout.layout_date, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        showDatePopup();
    }

    // 自定义时间段弹窗
    private void showTimePicker() {
        // Same pattern as the date picker: a new TimeRangeDialog replaces timePopup on every tap.
        timePopup =
            new TimeRangeDialog(this, this, R.layout.layout_time, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        showTimePopup();
    }

    // 显示日期弹窗
    private void showDatePopup() {
        PopupWindow mPopupWindow = datePopup.getPopupWindow();
        // 弹窗出现的动画
        mPopupWindow.setAnimationStyle(R.style.animTranslate);
        // 在根布局中完成PopupWindow的显示
        mPopupWindow.showAtLocation(
            lanmeTecLayout, // 根布局
            Gravity.CENTER, // 居中显示
            0, 0);
        // 设置屏幕透明度
        WindowManager.LayoutParams params_1 = getWindow().getAttributes();
        params_1.alpha = 0.3f; // 设置屏幕透明度
        // The whole activity window's alpha drops to 0.3 and dimming behind is enabled while the
        // popup is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params_1);
    }

    // 显示时间段弹窗
    private void showTimePopup() {
        PopupWindow mPopupWindow = timePopup.getPopupWindow();
        // 弹窗出现的动画
        mPopupWindow.setAnimationStyle(R.style.animTranslate);
        // 在根布局中完成PopupWindow的显示
        mPopupWindow.showAtLocation(
            lanmeTecLayout, // 根布局
            Gravity.CENTER, // 居中显示
            0, 0);
        // 设置屏幕透明度
        WindowManager.LayoutParams params_1 = getWindow().getAttributes();
        params_1.alpha = 0.3f; // 设置屏幕透明度
        // The same window dimming as the date popup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params_1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3234: 选择地址的请求码, 14: 地址选择完成的结果码
        if (requestCode == 3234 && resultCode == 14) {
            // Only a non-null POI replaces the address text and selectedPoi. Otherwise the
            // previous address, possibly from the loaded detail, stays.
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                addressText.setText(poiItem.getTitle());
                selectedPoi = poiItem;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.fl_date:
                // The soft keyboard is hidden before a picker or the address screen opens.
                KeyboardUtils.hideKeyboard(this);
                showDatePicker();
                break;
            case R.id.fl_time:
                KeyboardUtils.hideKeyboard(this);
                showTimePicker();
                break;
            case R.id.fl_address:
                KeyboardUtils.hideKeyboard(this);
                Intent intent = new Intent(this, DetailAddressActivity.class);
                // Request code 3234 is the one onActivityResult checks for.
                startActivityForResult(intent, 3234);
                break;
            case R.id.btn_issue:
                // Checks run in a fixed order: dates, time range, money, address text, name,
                // contact, plate. The first failing check shows its toast and returns without
                // submitting; for example, a form complete except for the plate shows only
                // "请输入车牌号".
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtil.show(this, "请选择求租时间");
                    return;
                }
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.show(this, "请选择求租时间段");
                    return;
                }
                String money = JsonUtils.getText(moneyInput);
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show(this, "请输入月租金");
                    return;
                }
                // This checks the displayed address text, which can come either from a picked POI
                // or from the loaded detail's poititle.
                if (TextUtils.isEmpty(addressText.getText().toString().trim())) {
                    ToastUtil.show(this, "请选择求租地址");
                    return;
                }
                String name = JsonUtils.getText(nameInput);
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "请输入姓名");
                    return;
                }
                String contact = JsonUtils.getText(contactInput);
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.show(this, "请输入联系方式");
                    return;
                }
                String plate = JsonUtils.getText(plateInput);
                if (TextUtils.isEmpty(plate)) {
                    ToastUtil.show(this, "请输入车牌号");
                    return;
                }

                // Only id 0 submits a new request; every other id goes through updateLanmeTec
                // with that id.
                if (lanmeTecId == 0) {
                    // A new request needs an actual picked POI; text shown without one leads to
                    // the address toast and no submit.
                    if (selectedPoi != null) {
                        // Location fields come from the POI: province, city, ad name, snippet and
                        // title, with latitude and longitude converted to strings. The tip text
                        // and a fixed empty string follow.
                        presenter.issueTenant(this, true, startDate, endDate, startTime, endTime, money, plate,
                            selectedPoi.getProvinceName(), selectedPoi.getCityName(), selectedPoi.getAdName(), selectedPoi.getSnippet(),
                            selectedPoi.getTitle(), String.valueOf(selectedPoi.getLatLonPoint().getLatitude()),
                            String.valueOf(selectedPoi.getLatLonPoint().getLongitude()), JsonUtils.getText(tipInput), "", name, contact,
                            remark);
                    } else {
                        ToastUtil.show(this, "请选择求租地址");
                    }
                } else {
                    if (selectedPoi != null) {
                        presenter.updateLanmeTec(this, true, lanmeTecId, startDate, endDate, startTime,
                            endTime, money,
                            plate, selectedPoi.getProvinceName(), selectedPoi.getCityName(), selectedPoi.getAdName(), selectedPoi.getSnippet(),
                            selectedPoi.getTitle(), String.valueOf(selectedPoi.getLatLonPoint().getLatitude()),
                            String.valueOf(selectedPoi.getLatLonPoint().getLongitude()), JsonUtils.getText(tipInput), "", name, contact,
                            remark);
                    } else {
                        // An edit with no new pick resends the province, city, districts, address,
                        // poititle and coordinates stored in detailBean.
                        presenter.updateLanmeTec(this, true, lanmeTecId, startDate, endDate, startTime,
                            endTime, money,
                            plate, detailBean.getProvince(), detailBean.getCity(), detailBean.getDistricts(),
                            detailBean.getAddress(), detailBean.getPoititle(),
                            String.valueOf(detailBean.getLatitude()), String.valueOf(detailBean.getLongitude()),
                            JsonUtils.getText(tipInput), "", name, contact, remark);
                    }
                }

                break;
            default:
                break;
        }
    }

    // 设置开始日期
    public static String setStartDate(LanmeTecActivity activity, String date) {
        // Each static setter stores the value on the given activity and returns it unchanged.
        activity.startDate = date;
        return date;
    }

    // 设置结束日期
    public static String setEndDate(LanmeTecActivity activity, String date) {
        activity.endDate = date;
        return date;
    }

    // 设置开始时间
    public static String setStartTime(LanmeTecActivity activity, String time) {
        activity.startTime = time;
        return time;
    }

    // 设置结束时间
    public static String setEndTime(LanmeTecActivity activity, String time) {
        activity.endTime = time;
        return time;
    }

    // 获取日期弹窗
    public static BasePopup getDatePopup(LanmeTecActivity activity) {
        // The popup getters return null until the matching picker has been opened once.
        return activity.datePopup;
    }

    // 获取时间段弹窗
    public static BasePopup getTimePopup(LanmeTecActivity activity) {
        return activity.timePopup;
    }

    // 获取日期TextView
    public static TextView getDateText(LanmeTecActivity activity) {
        return activity.dateText;
    }

    // 获取时间TextView
    public static TextView getTimeText(LanmeTecActivity activity) {
        return activity.timeText;
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showDetail(LanmeTecDetailBean detailBean) {
        if (detailBean != null) {
            this.detailBean = detailBean;
            // The date and time labels are shown as "start至end".
            dateText.setText(detailBean.getDate1() + "至" + detailBean.getDate2());
            timeText.setText(detailBean.getTime1() + "至" + detailBean.getTime2());
            // Concatenating with "" turns the money value into text for the input.
            moneyInput.setText(detailBean.getMoney() + "");
            addressText.setText(detailBean.getPoititle());
            plateInput.setText(detailBean.getCarnum());
            tipInput.setText(detailBean.getTips());
            // Copying the loaded ranges into these fields lets submit validation pass without
            // reopening the pickers. Name and contact are not pre-filled, so they must be typed
            // before submitting.
            startDate = detailBean.getDate1();
            endDate = detailBean.getDate2();
            startTime = detailBean.getTime1();
            endTime = detailBean.getTime2();
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show(this, "提交成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void onSaveSuccess() {
        // Shown after an edit is saved, while onSubmitSuccess covers a new request; both then
        // close the screen.
        ToastUtil.show(this, "提交修改成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation applies only to new requests. This includes an incoming -1,
        // because loadDetail rewrote it to 0.
        if (lanmeTecId == 0) {
            LanmeTecActivity.this.overridePendingTransition(R.anim.issue_activity_slience,
                R.anim.issue_activity_out);
        }
    }
}
