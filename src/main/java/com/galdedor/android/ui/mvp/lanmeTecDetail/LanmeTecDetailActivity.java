/*
 * Loads one car request by the id extra, fills the views in showIssueDetail and keeps the bean
 * that the save and contact taps need. Save taps send the extra id with direction "2"; the label
 * changes only in showOwnerSubmitSuccess and showTenantSubmitSuccess. A contact tap first loads
 * the viewer's verification through the presenter's uploadModel, and onAttestLoaded chooses
 * between chat and the verification dialog. getAttestExtra exposes the stored state.
 */
package com.galdedor.android.ui.mvp.lanmeTecDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.AddOrderBean;
import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.LanmeTecDetailBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import java.util.List;

import app.mine.AttestCallback;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import d.i.a.c.d.issue.DismissClickListener;
import d.i.a.c.d.issue.IssuePresenter;
import d.i.a.c.d.issue.IssueView;
import d.i.a.c.d.issue.MelmeVexClickListener;

/**
 * Detail of one car request, chosen by the "lanmeTecId" extra. The request can be saved or
 * unsaved; contacting its publisher by chat needs the viewer's owner verification, and without it
 * a dialog offers MelmeVexActivity.
 */
public class LanmeTecDetailActivity extends BaseActivity implements View.OnClickListener, IssueView, AttestCallback {

    public FrameLayout backLayout;
    public TextView poiTitleText;
    public TextView addressText;
    public TextView moneyText;
    public TextView dateText;
    public TextView timeText;
    public TextView plateText;
    public TextView tipText;
    public TextView saveText;
    public Button contactButton;

    /**
     * Its uploadModel is called directly for the verification load.
     */
    public IssuePresenter presenter;
    /**
     * Null until a non-null detail arrives; until then onClick ignores every view except back.
     */
    public LanmeTecDetailBean detailBean;
    /**
     * Taken from the extra, 0 if it is missing; the load call and both save calls use it.
     */
    public int lanmeTecId;
    /**
     * Set from the detail, then changed only by the two save-reply callbacks.
     */
    public boolean isFocus;
    /**
     * The viewer's owner verification state (-1 none, 0 pending, 1 approved), handed on to
     * MelmeVexActivity.
     */
    public int attestExtra = -1;

    public static void start(Context context, int lanmeTecId) {
        Intent intent = new Intent(context, LanmeTecDetailActivity.class);
        intent.putExtra("lanmeTecId", lanmeTecId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanmetec_detail);

        initViews();
        bindListeners();
        initPresenter();
        // The id must be read before the load call that sends it.
        lanmeTecId = getIntent().getIntExtra("lanmeTecId", 0);
        presenter.loadOwnerIssues(this, true, String.valueOf(lanmeTecId));
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        poiTitleText = findViewById(R.id.tv_poititle);
        addressText = findViewById(R.id.tv_address);
        moneyText = findViewById(R.id.tv_money);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);
        plateText = findViewById(R.id.tv_plate);
        tipText = findViewById(R.id.tv_tip);
        saveText = findViewById(R.id.tv_save);
        contactButton = findViewById(R.id.btn_contact);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
        contactButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new IssuePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_back) {
            ActivityNavigator.getInstance().finishActivity(this, true);
            return;
        }
        // The other actions need the loaded detail.
        if (detailBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_save:
                // Direction "2" marks a car request. The view changes once the server has answered.
                if (isFocus) {
                    // Uses lanmeTecId from the extra, not detailBean's own id.
                    presenter.submitLanmeTec(this, true, String.valueOf(lanmeTecId), "2");
                } else {
                    presenter.submitIssue(this, true, String.valueOf(lanmeTecId), "2");
                }
                break;
            case R.id.btn_contact:
                // The verification state is read anew on each tap; onAttestLoaded decides.
                presenter.uploadModel.loadAttest(this, true, this);
                break;
        }
    }

    // 认证提示
    private void showAttestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Asks the user to finish owner verification first; 取消 dismisses the dialog and 去认证 goes
        // on to verification.
        builder.setMessage("请先完成业主信息认证");
        builder.setNegativeButton("取消", new DismissClickListener(this));
        builder.setPositiveButton("去认证", new MelmeVexClickListener(this));
        // A new dialog is built on every call, and nothing keeps a reference to it.
        builder.create().show();
    }

    private void showFocus() {
        saveText.setText(isFocus ? "已收藏" : "收藏");
    }

    @Override
    public void onAttestLoaded(AttestBean bean) {
        // A null bean does nothing: no chat opens and no dialog shows.
        if (bean != null) {
            // Stored before the branch, so getAttestExtra returns the latest state whichever way
            // the branch goes.
            attestExtra = bean.getPlace();
            // Only 1 opens chat; any other value, such as 0 for a pending verification, shows the
            // dialog.
            if (attestExtra == 1) {
                // detailBean is non-null here because onClick starts the verification load only
                // after its null check.
                ChatActivity.launch(this, detailBean.getUserid(), detailBean.getNickname(), detailBean.getFaceUrl());
            } else {
                showAttestDialog();
            }
        }
    }

    /**
     * No presenter call reaches this.
     */
    @Override
    public void showOwnerIssues(List<EvbeBexBean> issueBeanList) {
    }

    @Override
    public void showIssueDetail(LanmeTecDetailBean javaBean) {
        if (javaBean != null) {
            detailBean = javaBean;
            poiTitleText.setText(javaBean.getPoititle());
            addressText.setText(javaBean.getAddress());
            // Appending "" turns the number into text.
            moneyText.setText(javaBean.getMoney() + "");
            dateText.setText(javaBean.getDate1() + "至" + javaBean.getDate2());
            timeText.setText(javaBean.getTime1() + "至" + javaBean.getTime2());
            // This label shows the car number, where the place screen shows the place number.
            plateText.setText(javaBean.getCarnum());
            tipText.setText(javaBean.getTips());
            // The server's saved state replaces any earlier local value.
            isFocus = javaBean.isFocus();
            showFocus();
        }
    }

    /**
     * Reply to removeFocus: the request is no longer saved.
     */
    @Override
    public void showOwnerSubmitSuccess() {
        isFocus = false;
        showFocus();
    }

    /**
     * No presenter call reaches this.
     */
    @Override
    public void showAddOrderResult(AddOrderBean result) {
    }

    /**
     * Reply to addFocus: the request is saved.
     */
    @Override
    public void showTenantSubmitSuccess() {
        isFocus = true;
        showFocus();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Returns -1 until a verification reply with a non-null bean arrives.
     */
    public static int getAttestExtra(LanmeTecDetailActivity activity) {
        return activity.attestExtra;
    }
}
