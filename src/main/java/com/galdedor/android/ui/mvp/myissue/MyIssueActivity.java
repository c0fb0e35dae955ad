/*
 * Shows the user's own listings in two tabs with pull-to-refresh and paged load-more. Tab 0 loads
 * through loadTenantIssues and tab 1 through loadOwnerIssues. The presenter answers through the
 * IssueView callbacks, whose pages are converted into MyIssueBean rows in myIssues, the single
 * list the adapter draws. Adapter row actions come back through the listener methods, which either
 * open a popup or dialog or call the presenter, and later presenter callbacks change myIssues by
 * row position. Paging state (page, isRefresh, loadingMore) and tabType are shared by the refresh,
 * load-more, result and error paths.
 */
package com.galdedor.android.ui.mvp.myissue;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galdedor.android.R;
import com.galdedor.android.bean.MyIssueBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.bean.LanmeTecBean;
import com.galdedor.android.ui.adapter.MyIssueAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.socialize.UMShareListener;

import app.popup.BasePopup;
import app.myissue.IssuePresenter;
import app.myissue.IssueView;
import app.myissue.ShareMenuPopup;
import app.myissue.IssueMenuPopup;
import app.myissue.ShareCallbackListener;
import app.myissue.ActivityDismissListener;
import app.myissue.ConfirmIssueActionListener;
import app.myissue.DialogDismissListener;
import app.myissue.OpenVipListener;
import app.myissue.DialogDismissListener2;
import app.myissue.ConfirmIssueStatusListener;
import app.util.ToastUtil;
import app.util.ActivityNavigator;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyIssueActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener, IssueView,
        TabLayout.BaseOnTabSelectedListener,
        MyIssueAdapter.OnMoreListener, MyIssueAdapter.OnEditListener, MyIssueAdapter.OnDeleteListener,
        MyIssueAdapter.OnFreshListener, MyIssueAdapter.OnTakeDownListener, MyIssueAdapter.OnPromotionListener,
        MyIssueAdapter.OnReUpListener {

    public FrameLayout backLayout;

    public TabLayout tabLayout;

    /**
     * Index order matches tabType: title 0 is the tenant list, title 1 the owner list.
     */
    public String[] tabTitles = new String[]{"我的求租", "我的出租"};

    /**
     * Rows the adapter displays; the same list object is handed to every adapter built in
     * setupAdapter, so it is cleared and refilled rather than replaced.
     */
    public List<MyIssueBean> myIssues;

    /**
     * Holds only the most recent tenant page received, because showTenantIssues clears it before
     * adding each new page.
     */
    public List<LanmeTecBean> tenantIssues;

    public List<EvbeBexBean> ownerIssues;

    /**
     * 0 selects the tenant request path and 1 the owner path in refresh and loadMore.
     */
    public int tabType = 0;

    public LinearLayout emptyLayout;

    public RecyclerView recyclerView;

    public ClassicsFooter footer;

    // Provide the following two attributes for pagination loading
    public int pageSize = 10;

    /**
     * One-based page number of the last page requested; loadMore raises it before the request and
     * showError lowers it again on failure.
     */
    public int page = 1;

    /**
     * True while the latest request came from refresh, so result handlers know whether to replace
     * or append rows.
     */
    public boolean isRefresh = false;
    //是否有未完成的加载更多请求
    private boolean loadingMore = false;

    public SmartRefreshLayout refreshLayout;

    public IssuePresenter presenter;

    public BasePopup moreWindow, sharePopup;

    public LinearLayout contentLayout;

    /**
     * Created during construction with this activity, before onCreate runs.
     */
    public UMShareListener shareListener = new ShareCallbackListener(this);

    public MyIssueAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_issue);

        findViews();

        initListeners();

        initLists();

        initPresenter();

        initTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity returns to the foreground, for example after an
        // edit screen opened from onEdit closes.
        refreshLayout.autoRefresh();
    }

    public static void start(Context context) {
        Class<?> clazz = MyIssueActivity.class;
        JsonUtils.startActivity(context, clazz);
    }

    private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        tabLayout = findViewById(R.id.tl_my_issue);
        emptyLayout = findViewById(R.id.ll_my_issue_empty);
        recyclerView = findViewById(R.id.rv_my_issue);
        footer = findViewById(R.id.cfl_finish);
        refreshLayout = findViewById(R.id.srl_my_issue);
        contentLayout = findViewById(R.id.ll_my_issue);
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tabLayout.setOnTabSelectedListener(this);
        // Zero finish duration lets the footer close at once, since loadMore finishes it straight
        // after sending the request.
        footer.setFinishDuration(0);
    }

    private void initLists() {
        myIssues = new ArrayList<>();
        tenantIssues = new ArrayList<>();
        ownerIssues = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new IssuePresenter(this);
    }

    private void initTabs() {
        // All tabs are added first and titled in a second pass by index, so each index in
        // tabTitles maps to the tab at the same position.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                tabType = 0;
                if (myIssues != null && myIssues.size() > 0) {
                    myIssues.clear();
                }
                setupAdapter();
                refreshLayout.autoRefresh();
                break;
            case 1:
                tabType = 1;
                if (myIssues != null && myIssues.size() > 0) {
                    myIssues.clear();
                }
                setupAdapter();
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The adapter is created only here, so a tab must have been selected before any result
     * callback calls adapter.notifyDataSetChanged.
     */
    private void setupAdapter() {
        adapter = new MyIssueAdapter(myIssues, this, tabType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setEditListener(this);
        adapter.setMoreListener(this);
        adapter.setDeleteListener(this);
        adapter.setFreshListener(this);
        adapter.setTakeDownListener(this);
        adapter.setPromotionListener(this);
        adapter.setReUpListener(this);
    }

    /**
     * The page number is raised before the request is sent; if it fails, showError undoes the step
     * so the next attempt asks for the same page again, for example page 3 falls back to 2.
     */
    private void loadMore() {
        isRefresh = false;
        if (tabType == 0) {
            page++;
            presenter.loadTenantIssues(this, false, pageSize, page);
        } else {
            page++;
            presenter.loadOwnerIssues(this, false, pageSize, page);
        }
        loadingMore = true;
        // The load-more footer closes right after the request is sent, without waiting for the
        // response.
        refreshLayout.finishLoadMore();
    }

    /**
     * Sets the refresh flag first so the result handler clears the old rows instead of appending
     * to them.
     */
    private void refresh() {
        isRefresh = true;
        if (tabType == 0) {
            page = 1;
            presenter.loadTenantIssues(this, false, pageSize, page);
        } else {
            page = 1;
            presenter.loadOwnerIssues(this, false, pageSize, page);
        }
        refreshLayout.finishRefresh();
    }

    private void showMoreWindow() {
        // The popup slides in from the bottom of contentLayout while the activity window is dimmed
        // to alpha 0.3 behind it.
        PopupWindow window = moreWindow.getPopupWindow();
        window.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(windowParams);
    }

    private void showSharePopup() {
        PopupWindow window = sharePopup.getPopupWindow();
        window.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(windowParams);
    }

    /**
     * Shown from showError when the balance error code arrives. The "确定" button carries
     * OpenVipListener and the "取消" button carries DialogDismissListener.
     */
    private void openVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("余额不足");
        builder.setMessage("立即开通，加速出租");
        builder.setPositiveButton("取消", new DialogDismissListener(this));
        builder.setNegativeButton("确定", new OpenVipListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // The dialog takes 95% of the display width, for example 1026 px on a 1080 px screen.
        windowLayoutParams.width = (int) (display.getWidth() * 0.95);
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void showTenantIssues(List<LanmeTecBean> tenantIssues) {
        loadingMore = false;
        if (isRefresh) {
            if (this.tenantIssues.size() > 0) {
                this.tenantIssues.clear();
            }
            if (myIssues.size() > 0) {
                myIssues.clear();
            }
        } else {
            if (this.tenantIssues.size() > 0) {
                this.tenantIssues.clear();
            }
        }
        // An empty or null page after load-more means the list has ended; after refresh it means
        // there are no listings at all, so the empty view replaces the list.
        if (tenantIssues == null || tenantIssues.size() <= 0) {
            if (!isRefresh) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A short page is the last one. A page of exactly pageSize keeps load-more on, and the
            // next request then returns empty and sets no-more-data.
            if (tenantIssues.size() < pageSize) {
                if (!isRefresh) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.tenantIssues.addAll(tenantIssues);
            convertTenantIssues(this.tenantIssues);
        }
    }

    /**
     * Appends one row per tenant item onto myIssues without clearing it; advStatus, refreshExpires
     * and readCount are not copied for this tab.
     */
    private void convertTenantIssues(List<LanmeTecBean> issueBeans) {
        for (int i = 0; i < issueBeans.size(); i++) {
            MyIssueBean bean = new MyIssueBean();
            bean.setId(issueBeans.get(i).getId());
            bean.setStatus(issueBeans.get(i).getStatus());
            bean.setAddress(issueBeans.get(i).getAddress());
            bean.setAuth_status(issueBeans.get(i).getAuth_status());
            bean.setInstime(issueBeans.get(i).getInstime());
            // Money is narrowed to int by the cast before it is stored.
            bean.setMoney((int) issueBeans.get(i).getMoney());
            bean.setPoititle(issueBeans.get(i).getPoititle());
            bean.setUserid(issueBeans.get(i).getUserid());
            bean.setDate1(issueBeans.get(i).getDate1());
            bean.setDate2(issueBeans.get(i).getDate2());
            bean.setTime1(issueBeans.get(i).getTime1());
            bean.setTime2(issueBeans.get(i).getTime2());
            myIssues.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as the tenant conversion, but also copies advStatus, refreshExpires and readCount,
     * which the promotion and refresh actions read and change.
     */
    private void convertOwnerIssues(List<EvbeBexBean> issueBeans) {
        for (int i = 0; i < issueBeans.size(); i++) {
            MyIssueBean bean = new MyIssueBean();
            bean.setId(issueBeans.get(i).getId());
            bean.setStatus(issueBeans.get(i).getStatus());
            bean.setAdvStatus(issueBeans.get(i).getAdvStatus());
            bean.setAddress(issueBeans.get(i).getAddress());
            bean.setAuth_status(issueBeans.get(i).getAuth_status());
            bean.setInstime(issueBeans.get(i).getInstime());
            bean.setMoney(issueBeans.get(i).getMoney());
            bean.setPoititle(issueBeans.get(i).getPoititle());
            bean.setUserid(issueBeans.get(i).getUserid());
            bean.setDate1(issueBeans.get(i).getDate1());
            bean.setDate2(issueBeans.get(i).getDate2());
            bean.setTime1(issueBeans.get(i).getTime1());
            bean.setTime2(issueBeans.get(i).getTime2());
            bean.setRefreshExpires(issueBeans.get(i).getRefreshExpires());
            bean.setReadCount(issueBeans.get(i).getReadCount());
            myIssues.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A new popup is built for each tap, holding the row's bean, position and status, and replaces
     * any earlier moreWindow reference.
     */
    private void showMoreMenu(MyIssueBean extendsBean, int position, int status) {
        moreWindow = new IssueMenuPopup(this, this, R.layout.item_my_issue_more,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, status, position, extendsBean);
        showMoreWindow();
    }

    private void copyToClipboard(String shareUrl) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("content", shareUrl);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * The "确定" button carries ConfirmIssueActionListener with the row's status, bean and position.
     * "取消" carries ActivityDismissListener.
     */
    private void showDeleteDialog(int status, int position, MyIssueBean extendsBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确认删除吗？");
        builder.setPositiveButton("取消", new ActivityDismissListener(this));
        builder.setNegativeButton("确定", new ConfirmIssueActionListener(this, status, extendsBean, position));
        AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = (int) (display.getWidth() * 0.95);
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
    }

    /**
     * Offered by onPromotion when advStatus is 0. "确定" carries ConfirmIssueStatusListener with the
     * bean and position.
     */
    private void showAdvDialog(int status, int position, MyIssueBean extendsBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否开通智能推广？");
        builder.setPositiveButton("取消", new DialogDismissListener2(this));
        builder.setNegativeButton("确定", new ConfirmIssueStatusListener(this, extendsBean, position));
        AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = (int) (display.getWidth() * 0.95);
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
    }

    /**
     * The static accessors give other classes access to this activity's private helpers and fields
     * through an instance passed in.
     */
    public static void copyToClipboard(MyIssueActivity activity, String shareUrl) {
        activity.copyToClipboard(shareUrl);
    }

    public static IssuePresenter getPresenter(MyIssueActivity activity) {
        return activity.presenter;
    }

    public static UMShareListener getShareListener(MyIssueActivity activity) {
        return activity.shareListener;
    }

    public static BasePopup getMoreWindow(MyIssueActivity activity) {
        return activity.moreWindow;
    }

    public static BasePopup getSharePopup(MyIssueActivity activity) {
        return activity.sharePopup;
    }

    public static void showDeleteDialog(MyIssueActivity activity, int status, int position, MyIssueBean extendsBean) {
        activity.showDeleteDialog(status, position, extendsBean);
    }

    @Override
    public void showOwnerIssues(List<EvbeBexBean> ownerIssues) {
        loadingMore = false;
        if (isRefresh) {
            if (this.ownerIssues.size() > 0) {
                this.ownerIssues.clear();
            }
            if (myIssues.size() > 0) {
                myIssues.clear();
            }
        } else {
            if (this.ownerIssues.size() > 0) {
                this.ownerIssues.clear();
            }
        }
        if (ownerIssues == null || ownerIssues.size() <= 0) {
            if (!isRefresh) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (ownerIssues.size() < pageSize) {
                if (!isRefresh) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.ownerIssues.addAll(ownerIssues);
            convertOwnerIssues(this.ownerIssues);
        }
    }

    @Override
    public void showShareInfo(ShareInfoBean data) {
        // A null share payload is ignored and no popup is shown.
        if (data != null) {
            showShare(data);
        }
    }

    private void showShare(ShareInfoBean shareInfoBean) {
        sharePopup = new ShareMenuPopup(this, this, R.layout.layout_share,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, shareInfoBean);
        showSharePopup();
    }

    /**
     * Each position-based callback below indexes myIssues as it stands when the response arrives;
     * a removal shifts every later row down by one.
     */
    @Override
    public void showMarked(int position) {
        myIssues.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshed() {

    }

    @Override
    public void showRange(int type, int position) {
        if (type == 0) {
            ToastUtil.show(this, "暂停成功");
            myIssues.get(position).setAdvStatus(0);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, "开启成功");
            myIssues.get(position).setAdvStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTypeLoaded(int position) {
        // Marks the row with status 0.
        myIssues.get(position).setStatus(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStatusLoaded(int position) {
        // Marks the row with status 9, the same value showPosition writes.
        myIssues.get(position).setStatus(9);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCountLoaded(int position) {
        myIssues.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPosition(int position) {
        myIssues.get(position).setStatus(9);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleted(int position) {
        myIssues.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        if (loadingMore && !isRefresh) {
            page--;
        }
        loadingMore = false;
        // Error code 10030 means the balance is too low
        if (TextUtils.equals("10030", msg)) {
            openVipDialog();
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void onEdit(int status, int position, MyIssueBean extendsBean) {
        if (extendsBean.getStatus() == 2) {
            ToastUtil.show(this, "车位已租，不能编辑");
        } else {
            if (status == 0) {
                Intent intent = new Intent(this, LanmeTecActivity.class);
                intent.putExtra("lanmeTecId", extendsBean.getId());
                startActivity(intent);
            } else if (status == 1) {
                Intent intent = new Intent(this, EvbeBexActivity.class);
                intent.putExtra("evbeBexId", extendsBean.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onTakeDown(int status, int position, MyIssueBean extendsBean) {

    }

    @Override
    public void onPromotion(int status, int position, MyIssueBean extendsBean) {
        if (extendsBean.getAdvStatus() == 0) {
            showAdvDialog(status, position, extendsBean);
        } else {
            presenter.loadIssueRange(this, true, String.valueOf(extendsBean.getId()), 0, position);
        }
    }

    @Override
    public void onMore(int status, int position, MyIssueBean extendsBean) {
        showMoreMenu(extendsBean, position, status);
    }

    @Override
    public void onFresh(int status, int position, MyIssueBean extendsBean) {
        presenter.refreshIssues(this, true, String.valueOf(extendsBean.getId()));
        myIssues.get(position).setRefreshExpires(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReUp(int status, int position, MyIssueBean extendsBean) {
        if (status == 0) {
            presenter.loadIssueStatus(this, true, String.valueOf(extendsBean.getId()), position);
        } else {
            presenter.loadIssueType(this, true, String.valueOf(extendsBean.getId()), position);
        }
    }

    @Override
    public void onDelete(int status, int position, MyIssueBean extendsBean) {
        showDeleteDialog(status, position, extendsBean);
    }
}
