/*
 * Shows one place's detail and the actions on it. onCreate finds the views, wires the clicks,
 * makes an IssuePresenter and reads the extras to start the load. The presenter answers through
 * the EvbeBexView callbacks: showIssueDetail stores the bean that every action except back needs,
 * then asks for the promoted list that showIssueList displays. Save taps go to the server, and the
 * label changes only in the reply callbacks. Ordering opens a bottom popup and dims this window
 * while it shows.
 */
package com.galdedor.android.ui.mvp.evbeBexDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdedor.android.R;
import com.galdedor.android.bean.AddOrderBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.EvbeBexDetailBean;
import com.galdedor.android.ui.adapter.RecommendAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

import java.util.List;

import app.evbebex.EvbeBexDialog;
import app.evbebex.EvbeBexView;
import app.evbebex.IssueItemClickListener;
import app.evbebex.IssuePresenter;
import app.popup.BasePopup;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * Detail of one place, chosen by the "evbeBexId" extra. The place can be saved or unsaved, its
 * owner contacted by chat, and ordered through the EvbeBexDialog popup; nearby promoted places are
 * listed below.
 */
public class EvbeBexDetailActivity extends BaseActivity implements View.OnClickListener, EvbeBexView {

    /**
     * The root layout; the order popup is anchored to its bottom.
     */
    public FrameLayout evbeBexLayout;
    public FrameLayout backLayout;
    public ImageView picImage;
    public TextView poiTitleText;
    public TextView addressText;
    public TextView moneyText;
    public TextView dateText;
    public TextView timeText;
    public TextView plateText;
    public TextView tipText;
    public TextView saveText;
    public Button contactButton;
    public Button orderButton;
    public RecyclerView recommendRecycler;

    /**
     * Replaced by a new adapter on each showIssueList call.
     */
    public RecommendAdapter recommendAdapter;
    /**
     * Replaced on each order tap, so getOrderPopup returns only the latest popup.
     */
    public BasePopup orderPopup;

    public IssuePresenter presenter;
    /**
     * Null until showIssueDetail gets a non-null bean; until then onClick ignores every view
     * except back.
     */
    public EvbeBexDetailBean issueDetail;
    /**
     * 0 when the extra is missing, and then sent to the presenter as "0".
     */
    public int evbeBexId;
    /**
     * True when the place was opened from the promoted list, whose views are counted.
     */
    public boolean fromAdv;
    /**
     * Set from the loaded detail, then changed only by the two save-reply callbacks; showFocus
     * renders it.
     */
    public boolean isFocus;

    /**
     * Opens the detail of a place; fromAdv loads it as a promoted place.
     */
    public static void start(Context context, int evbeBexId, boolean fromAdv) {
        Intent intent = new Intent(context, EvbeBexDetailActivity.class);
        intent.putExtra("evbeBexId", evbeBexId);
        intent.putExtra("fromAdv", fromAdv);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evbebex_detail);

        // Order matters: the views must exist before listeners are bound, and the presenter must
        // exist before loadDetail calls it.
        initViews();
        bindListeners();
        initPresenter();
        loadDetail();
    }

    private void initViews() {
        evbeBexLayout = findViewById(R.id.fl_evbebex_detail);
        backLayout = findViewById(R.id.fl_back);
        picImage = findViewById(R.id.iv_pic);
        poiTitleText = findViewById(R.id.tv_poititle);
        addressText = findViewById(R.id.tv_address);
        moneyText = findViewById(R.id.tv_money);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);
        plateText = findViewById(R.id.tv_plate);
        tipText = findViewById(R.id.tv_tip);
        saveText = findViewById(R.id.tv_save);
        contactButton = findViewById(R.id.btn_contact);
        orderButton = findViewById(R.id.btn_order);
        recommendRecycler = findViewById(R.id.rv_recommend);
        // A vertical linear list for the recommended places.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new IssuePresenter(this);
    }

    // 加载详情
    private void loadDetail() {
        evbeBexId = getIntent().getIntExtra("evbeBexId", 0);
        // Defaults to false, so a start without this extra loads the place the non-promoted way.
        fromAdv = getIntent().getBooleanExtra("fromAdv", false);
        // Both loads end in showIssueDetail: the promoted one through getAdvPlaceInfo, the other
        // through getPlaceInfo.
        if (fromAdv) {
            presenter.loadIssueDetail(this, true, String.valueOf(evbeBexId));
        } else {
            presenter.loadIssueList(this, true, String.valueOf(evbeBexId));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_back) {
            ActivityNavigator.getInstance().finishActivity(this, true);
            return;
        }
        // The other actions need the loaded detail.
        if (issueDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_save:
                // Direction "1" marks a place. The view changes once the server has answered.
                if (isFocus) {
                    // Uses the loaded detail's id, not the evbeBexId extra. Both branches send the
                    // same id and direction; only the presenter call differs with the current
                    // state.
                    presenter.loadIssueAction(this, true, String.valueOf(issueDetail.getId()), "1");
                } else {
                    presenter.updateIssueStatus(this, true, String.valueOf(issueDetail.getId()), "1");
                }
                break;
            case R.id.btn_contact:
                // Chat opens with the publisher's user id, nickname and face URL taken from the
                // detail.
                ChatActivity.launch(this, issueDetail.getUserid(), issueDetail.getNickname(), issueDetail.getFaceUrl());
                break;
            case R.id.btn_order:
                showOrderPopup();
                break;
        }
    }

    // 下单弹窗
    private void showOrderPopup() {
        // EvbeBexDialog hands the layout, width and height on to BasePopup in that order.
        orderPopup = new EvbeBexDialog(this, this, R.layout.layout_evbebex_order,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                issueDetail.getDate1() + "至" + issueDetail.getDate2() + " " + issueDetail.getTime1() + "至" + issueDetail.getTime2(),
                issueDetail.getAddress(), issueDetail.getMoney() + "");
        PopupWindow popupWindow = orderPopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        // Shown at the bottom of the root layout with no offset.
        popupWindow.showAtLocation(evbeBexLayout, Gravity.BOTTOM, 0, 0);
        // The window is dimmed while the popup shows; WindowRestoreDismissListener restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.3 leaves this window at 30% opacity while the popup is up.
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    private void showFocus() {
        // 已收藏 means saved; 收藏 means save.
        saveText.setText(isFocus ? "已收藏" : "收藏");
    }

    /**
     * Reply to removeFocus: the place is no longer saved.
     */
    @Override
    public void showLoading() {
        isFocus = false;
        showFocus();
    }

    /**
     * Reply to addFocus: the place is saved.
     */
    @Override
    public void hideLoading() {
        isFocus = true;
        showFocus();
    }

    @Override
    public void showIssueDetail(EvbeBexDetailBean bean) {
        // A null bean leaves both the screen and issueDetail unchanged, so the actions stay off if
        // the first load fails.
        if (bean != null) {
            issueDetail = bean;
            Glide.with(this).load(bean.getPicurl()).into(picImage);
            poiTitleText.setText(bean.getPoititle());
            addressText.setText(bean.getAddress());
            // Appending "" turns the number into a string for setText.
            moneyText.setText(bean.getMoney() + "");
            dateText.setText(bean.getDate1() + "至" + bean.getDate2());
            timeText.setText(bean.getTime1() + "至" + bean.getTime2());
            plateText.setText(bean.getPlacenum());
            tipText.setText(bean.getTips());
            // The server's saved state replaces any earlier local value.
            isFocus = bean.isFocus();
            showFocus();
            // Promoted places around this one, excluding it.
            presenter.loadIssueListByCategory(this, false, String.valueOf(bean.getId()),
                    String.valueOf(bean.getLatitude()), String.valueOf(bean.getLongitude()));
        }
    }

    @Override
    public void showIssueList(List<EvbeBexBean> beans) {
        // Each reply builds a new adapter and listener instead of updating the old ones.
        recommendAdapter = new RecommendAdapter(beans, this);
        recommendAdapter.setListener(new IssueItemClickListener(this));
        recommendRecycler.setAdapter(recommendAdapter);
    }

    /**
     * The new order opens in its detail screen.
     */
    @Override
    public void showAddOrder(AddOrderBean addOrderBean) {
        // A null reply opens nothing.
        if (addOrderBean != null) {
            OrderDetailActivity.start(this, String.valueOf(addOrderBean.getId()));
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Static accessors for the popup and list listeners of app.evbebex.
     */
    public static IssuePresenter getPresenter(EvbeBexDetailActivity activity) {
        return activity.presenter;
    }

    public static EvbeBexDetailBean getIssueDetail(EvbeBexDetailActivity activity) {
        return activity.issueDetail;
    }

    public static BasePopup getOrderPopup(EvbeBexDetailActivity activity) {
        return activity.orderPopup;
    }
}
