/*
 * Shows a paged list of the user's tasks above wallet totals, with popups for sharing a task or
 * showing a tip. onCreate binds the views, wires listeners, builds the adapter over taskList,
 * creates a WalletPresenter and asks for page 1 plus the wallet. Pull-to-refresh and load-more set
 * isRefreshing, pageNo and loadingMore before asking the presenter. Results come back through the
 * MyTaskView callbacks, which read those flags to decide whether to clear the list, stop paging or
 * roll the page back. Static helpers expose clipboard copying, both popups and the share listener
 * to code holding only an activity reference.
 */
package com.galdedor.android.ui.mvp.mytask;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.MyTaskBean;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.bean.WalletBean;
import com.galdedor.android.ui.adapter.MyTaskAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.taskbill.TaskBillActivity;
import com.galdedor.android.ui.mvp.withdraw.WithDrawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.socialize.UMShareListener;

import app.popup.BasePopup;
import app.mytask.share.TaskTipDialog;
import app.mytask.share.ShareDialog;
import app.mytask.share.ShareStartListener;
import app.mytask.share.WalletPresenter;
import app.mytask.share.MyTaskView;
import app.util.ActivityNavigator;
import app.util.MoneyFormatter;
import app.util.ToastUtil;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener,
        MyTaskAdapter.OnTaskItemClickListener,
        MyTaskAdapter.OnTaskRefreshListener,
        MyTaskView, MyTaskAdapter.OnTaskTipListener {
    public FrameLayout flBack;
    public Button btnGetBill, btnWithdraw;
    public SmartRefreshLayout srlMyTask;
    public TextView tvTotalMoney, tvTodayMoney;
    public RecyclerView rvMyTask;
    /**
     * The same list instance is handed to the adapter, and showTasks clears and appends to it in
     * place before calling notifyDataSetChanged.
     */
    public List<MyTaskBean> taskList;
    public MyTaskAdapter taskAdapter;
    public WalletPresenter myTaskPresenter;
    public ClassicsFooter cfMyTask;
    /**
     * True while the latest task request is for the first page; showTasks uses it to replace the
     * rows rather than append to them.
     */
    public boolean isRefreshing = false;
    /**
     * pageNo counts from 1 and is sent to the presenter as a string together with pageSize.
     */
    public int pageSize = 10,pageNo = 1;
    //是否有未完成的加载更多请求
    private boolean loadingMore = false;
    /**
     * Wallet total passed to the withdraw screen; it stays 0.0 until showWallet receives a
     * non-null wallet.
     */
    public double income;
    public LinearLayout llMyTask;
    public BasePopup tipPopup,sharePopup;
    public UMShareListener shareListener = new ShareStartListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        // Order matters: the init steps dereference the view fields set here, initAdapter needs
        // the list from initList, and loadData needs the presenter.
        findViews();
        initListeners();
        initList();
        initAdapter();
        initPresenter();
        loadData();
    }

    private void initListeners() {
        flBack.setOnClickListener(this);
        btnGetBill.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        srlMyTask.setOnRefreshListener(this);
        srlMyTask.setOnLoadMoreListener(this);
        cfMyTask.setFinishDuration(0);
    }

    private void initList() {
        taskList = new ArrayList<>();
    }

    private void initAdapter() {
        taskAdapter = new MyTaskAdapter(this, taskList);
        rvMyTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyTask.setAdapter(taskAdapter);
        taskAdapter.setOnTaskItemClickListener(this);
        taskAdapter.setOnTaskRefreshListener(this);
        taskAdapter.setOnTaskTipListener(this);
    }

    private void initPresenter() {
        myTaskPresenter = new WalletPresenter(this);
    }

    private void loadData() {
        isRefreshing = true;
        pageNo = 1;
        // The initial load passes true for the wallet request, where refresh passes false.
        myTaskPresenter.loadMyTasks(this, false, String.valueOf(pageSize), String.valueOf(pageNo));
        myTaskPresenter.loadWallet(this, true);
    }

    private void findViews() {
        flBack = findViewById(R.id.fl_back);
        btnGetBill = findViewById(R.id.btn_get_bill);
        srlMyTask = findViewById(R.id.srl_my_task);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvTodayMoney = findViewById(R.id.tv_today_money);
        btnWithdraw = findViewById(R.id.btn_withdraw);
        rvMyTask = findViewById(R.id.rv_my_task);
        cfMyTask = findViewById(R.id.cf_my_task);
        llMyTask = findViewById(R.id.ll_my_task);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_get_bill:
                TaskBillActivity.start(this);
                break;
            case R.id.btn_withdraw:
                // Sends the last known total, which is 0.0 if no wallet has arrived yet.
                WithDrawActivity.start(this, income);
                break;
        }
    }

    public static void startActivity(Context context) {
        JsonUtils.startActivity(context, MyTaskActivity.class);
    }

    @Override
    public void showTasks(List<MyTaskBean> tasks) {
        loadingMore = false;
        // On a refresh, the old rows are dropped before the new first page is added; on load-more,
        // the page is appended.
        if (isRefreshing && taskList.size() > 0) {
            taskList.clear();
        }
        if (tasks != null && tasks.size() > 0) {
            // A page with fewer than pageSize items is treated as the last page.
            if (tasks.size() < pageSize) {
                if (!isRefreshing) {
                    srlMyTask.setNoMoreData(true);
                }
                srlMyTask.setEnableLoadMore(false);
            } else {
                srlMyTask.setEnableLoadMore(true);
            }
            rvMyTask.setVisibility(View.VISIBLE);
            taskList.addAll(tasks);
            taskAdapter.notifyDataSetChanged();
        } else {
            // An empty page while paging ends paging; an empty first page hides the list, whose
            // old rows were cleared above.
            if (!isRefreshing) {
                srlMyTask.setNoMoreData(true);
                srlMyTask.setEnableLoadMore(false);
            } else {
                rvMyTask.setVisibility(View.GONE);
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showWallet(WalletBean walletBean) {
        if (walletBean != null) {
            // The total is read twice from the wallet's income object, once to store it for
            // withdrawal and once for display.
            income = walletBean.getPphIncome().getTotal();
            tvTotalMoney.setText(MoneyFormatter.format(walletBean.getPphIncome().getTotal()));
            tvTodayMoney.setText(MoneyFormatter.format(walletBean.getPphIncome().getYesterdayTotal()));
        }
    }

    @Override
    public void showError(String msg) {
        // loadMore advanced pageNo before its request, so a failed page is rolled back; pageNo 3
        // failing becomes 2 and the next load-more asks for 3 again.
        if (loadingMore && !isRefreshing) {
            pageNo--;
        }
        loadingMore = false;
        ToastUtil.show(this, msg);
    }

    @Override
    public void onTaskItemClick(int position, MyTaskBean task) {
        EvbeBexDetailActivity.start(this, task.getPlaceId(), false);
    }

    @Override
    public void onTaskRefresh(int position, MyTaskBean task) {
        // Asks for share info for this task's place; the reply arrives in showShareInfo, which
        // opens the share popup.
        myTaskPresenter.loadShareInfo(this, false, String.valueOf(task.getPlaceId()));
    }

    @Override
    public void onTaskTip(int position, MyTaskBean task) {
        showTaskTip(task);
    }

    private void refresh() {
        isRefreshing = true;
        pageNo = 1;
        myTaskPresenter.loadMyTasks(this, false,
                String.valueOf(pageSize), String.valueOf(pageNo));
        myTaskPresenter.loadWallet(this, false);
        // The header is closed right after the requests are sent, not when their results arrive.
        srlMyTask.finishRefresh();
    }

    private void loadMore() {
        isRefreshing = false;
        pageNo++;
        loadingMore = true;
        myTaskPresenter.loadMyTasks(this, false,
                String.valueOf(pageSize), String.valueOf(pageNo));
        // As with refresh, the footer is closed as soon as the request is sent.
        srlMyTask.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    private void showSharePopup() {
        // sharePopup must already be assigned; createSharePopup sets it just before calling this
        // method.
        PopupWindow popupWindow = sharePopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.showAtLocation(llMyTask, Gravity.BOTTOM, 0, 0);
        // dim the window behind the popup
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Setting alpha to 0.3 with FLAG_DIM_BEHIND dims the activity behind the popup; nothing in
        // this method restores it.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void showTipPopup() {
        PopupWindow popupWindow = tipPopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        // Same as showSharePopup, but the popup is centred instead of anchored to the bottom.
        popupWindow.showAtLocation(llMyTask, Gravity.CENTER, 0, 0);
        // dim the window behind the popup
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void showTaskTip(MyTaskBean task) {
        // A new dialog is built on each tip request and stored in tipPopup so that getTipPopup
        // returns the one now showing.
        tipPopup = new TaskTipDialog(this, this, R.layout.layout_task_tip,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        showTipPopup();
    }

    private void createSharePopup(ShareInfoBean shareInfoBean) {
        // The share dialog is rebuilt for each reply so that it carries that task's share info.
        sharePopup = new ShareDialog(this, this, R.layout.layout_share,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, shareInfoBean);
        showSharePopup();
    }

    @Override
    public void showShareInfo(ShareInfoBean share) {
        // A null reply opens no popup.
        if (share != null) {
            createSharePopup(share);
        }
    }

    private void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores the text as a plain-text clip labelled "content", which becomes the primary clip.
        ClipData clip = ClipData.newPlainText("content", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Static wrapper that lets callers holding the activity reach the private clipboard helper.
     */
    public static void copyText(MyTaskActivity myTaskActivity, String content) {
        myTaskActivity.copyToClipboard(content);
    }

    /**
     * Returns null until a tip has been shown.
     */
    public static BasePopup getTipPopup(MyTaskActivity mTActivity) {
        return mTActivity.tipPopup;
    }

    /**
     * Returns null until share info has arrived.
     */
    public static BasePopup getSharePopup(MyTaskActivity mTActivity) {
        return mTActivity.sharePopup;
    }

    public static UMShareListener getShareListener(MyTaskActivity mTActivity) {
        return mTActivity.shareListener;
    }
}
