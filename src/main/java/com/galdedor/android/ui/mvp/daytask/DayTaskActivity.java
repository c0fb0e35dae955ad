/*
 * Shows a paged list of daily tasks that a presenter loads with pull-to-refresh and load-more.
 * Refresh and the first load set isRefresh and reset pageIndex to 1, while load-more sets
 * loadingMore and increments pageIndex. The presenter then calls back showDayTasks or showError,
 * which read those flags to decide whether to replace or append rows and whether to undo the page
 * step. Tapping a task either requests share info, which opens a bottom share panel, or completes
 * the task, after which that row is marked. Static accessors let code holding an activity
 * reference reach its share listener, popups and clipboard copy.
 */
package com.galdedor.android.ui.mvp.daytask;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galdedor.android.R;
import com.galdedor.android.bean.DayTaskBean;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.ui.adapter.DayTaskAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.socialize.UMShareListener;

import app.api.AppConstants;
import app.popup.BasePopup;
import app.daytask.share.DayTaskPresenter;
import app.daytask.share.DayTaskShareListener;
import app.daytask.share.DayTaskTipDialog;
import app.daytask.share.DayTaskView;
import app.daytask.share.ShareDialog;
import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日任务界面
 *
 */
public class DayTaskActivity extends BaseActivity implements View.OnClickListener,
        DayTaskAdapter.OnShareClickListener, OnRefreshListener,
        OnLoadMoreListener, DayTaskAdapter.OnItemClickListener, DayTaskView,
        DayTaskAdapter.OnRewardClickListener {
    //悬浮分享布局
    public BasePopup sharePopup;
    //悬浮提示布局
    public BasePopup tipPopup;
    //返回按钮
    public FrameLayout backLayout;
    //我的任务按钮
    public Button myTaskButton;
    //刷新上下拉控件
    public SmartRefreshLayout refreshLayout;
    //任务列表
    public RecyclerView dayTaskList;
    //加载更多组件
    public ClassicsFooter footer;
    //主布局
    public LinearLayout taskContainer;
    //任务列表Adapter
    public DayTaskAdapter adapter;
    //任务列表数据
    public List<DayTaskBean> list;
    //Presenter对象
    public DayTaskPresenter presenter;
    //是否是下拉刷新
    public boolean isRefresh = false;
    //页大小
    public int pageSize = 10;
    //页数
    public int pageIndex = 1;
    //是否有未完成的加载更多请求
    private boolean loadingMore = false;

    //空布局
    public LinearLayout emptyView;
    //分享监听器回调
    public UMShareListener umShareListener = new DayTaskShareListener(this);

    /**
     * Order matters here: the list must exist before initRecyclerView hands it to the adapter, and
     * the presenter must exist before loadData calls it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_task);
        initView();
        initListener();
        initList();
        initRecyclerView();
        initPresenter();
        loadData();
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
        backLayout = FrameLayout.class.cast(findViewById(R.id.fl_back));
        myTaskButton = Button.class.cast(findViewById(R.id.btn_my));
        refreshLayout = SmartRefreshLayout.class.cast(findViewById(R.id.srl_day));
        dayTaskList = RecyclerView.class.cast(findViewById(R.id.rv_day));
        footer = ClassicsFooter.class.cast(findViewById(R.id.cf_day));
        taskContainer = LinearLayout.class.cast(findViewById(R.id.ll_day_task));
        emptyView = LinearLayout.class.cast(findViewById(R.id.ll_day_task_empty));
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        backLayout.setOnClickListener(this);
        myTaskButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // A finish duration of 0 gives the footer's finished state no display time once a load
        // ends.
        footer.setFinishDuration(0);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        list = new ArrayList<>();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        presenter = new DayTaskPresenter(this);
    }

    /**
     * 加载第一页
     */
    private void loadData() {
        isRefresh = true;
        pageIndex = 1;
        // Sends page size and index as strings, "10" and "1" for the first page, with the address
        // HomeFragment holds statically; the reply reaches showDayTasks with isRefresh true, so
        // the rows are replaced.
        presenter.loadDayTasks(this,
                false,
                String.valueOf(pageSize),
                String.valueOf(pageIndex),
                HomeFragment.currentAddress);
    }

    /**
     * 加载下一页
     */
    private void loadMoreData() {
        isRefresh = false;
        // The page advances before the request, so with pageSize 10 the second call asks for page
        // "2"; showError steps it back if that request fails while loadingMore is still set.
        pageIndex++;
        loadingMore = true;
        presenter.loadDayTasks(this,
                false,
                String.valueOf(pageSize),
                String.valueOf(pageIndex),
                HomeFragment.currentAddress);
        // The footer animation is ended as soon as the request is sent, not in the reply callback.
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新列表
     */
    private void reFreshData() {
        isRefresh = true;
        pageIndex = 1;
        presenter.loadDayTasks(this,
                false,
                String.valueOf(pageSize),
                String.valueOf(pageIndex),
                HomeFragment.currentAddress);
        // As with load-more, the header is closed right after sending, before showDayTasks runs.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showDayTasks(List<DayTaskBean> tasks) {
        // Clearing loadingMore first means a later showError will not roll back a page that has
        // already arrived.
        loadingMore = false;
        // On refresh the old rows are dropped before the new ones are added, so the list then
        // holds only page 1.
        if (isRefresh && list.size() > 0) {
            list.clear();
        }
        if (tasks != null && tasks.size() > 0) {
            // A page shorter than pageSize is taken as the last one, e.g. 7 tasks with pageSize 10
            // turns load-more off; only a load-more reply also marks no more data, so a short
            // first page just disables the footer.
            if (tasks.size() < pageSize) {
                if (!isRefresh) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyView.setVisibility(View.GONE);
            dayTaskList.setVisibility(View.VISIBLE);
            list.addAll(tasks);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more reply ends paging and keeps the current rows; an empty refresh
            // swaps the list for the empty view, and notifyDataSetChanged drops the rows cleared
            // above.
            if (!isRefresh) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                dayTaskList.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String message) {
        // Only a failed load-more undoes the page step, so the next load-more asks for the same
        // page again, e.g. pageIndex 3 goes back to 2; a failed refresh leaves pageIndex at 1 and
        // the old rows in place.
        if (loadingMore && !isRefresh) {
            pageIndex--;
        }
        loadingMore = false;
        ToastUtil.show(this, message);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter is built over list, which showDayTasks and onTaskCompleted change before
        // calling notifyDataSetChanged; this activity serves as its share, item and reward
        // listener.
        adapter = new DayTaskAdapter(this, list);
        dayTaskList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dayTaskList.setAdapter(adapter);
        adapter.setShareListener(this);
        adapter.setItemClickListener(this);
        adapter.setRewardListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_my:
                MyTaskActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        reFreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadMoreData();
    }

    @Override
    public void onItemClick(int position, DayTaskBean bean) {
        // onTaskCompleted sets taskId to 1, so a row tapped after completing takes the share-info
        // path; a taskId of 0 or less asks the presenter to complete it, passing position so the
        // reply can update that row; both paths send the bean's id.
        if (bean.getTaskId() > 0) {
            presenter.loadShareInfo(this, true, String.valueOf(bean.getId()));
        } else {
            presenter.completeTask(this, true, String.valueOf(bean.getId()), position);
        }
    }

    @Override
    public void onShareClick(int position, DayTaskBean bean) {
        // The share button opens the centred tip popup, not the share panel.
        createTipPopup();
    }

    /**
     * 设置任务为完成
     */
    @Override
    public void onTaskCompleted(int position) {
        ToastUtil.show(this, "领取成功");
        // The stored TASK_ONCE flag shows the tip popup only for the first completion kept in
        // preferences, since it is written true right after.
        if (!(boolean) SpUtils.get(this, AppConstants.TASK_ONCE, false)) {
            createTipPopup();
        }
        SpUtils.put(this, AppConstants.TASK_ONCE, true);
        // Marking taskId as 1 sends later taps on this row to the share path in onItemClick.
        list.get(position).setTaskId(1);
        adapter.notifyDataSetChanged();
    }


    /**
     * 显示分享信息
     */
    @Override
    public void showShareInfo(ShareInfoBean bean) {
        // A null share info opens nothing.
        if (bean != null) {
            createSharePopup(bean);
        }
    }

    /**
     * 创建分享悬浮面板
     */
    private void createSharePopup(ShareInfoBean bean) {
        // A new panel is built on each call and replaces the field that getSharePopup hands out.
        sharePopup = new ShareDialog(this,
                this,
                R.layout.layout_share,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, bean);
        showSharePopup();
    }

    /**
     * 展示分享悬浮面板
     */
    private void showSharePopup() {
        PopupWindow popupWindow = sharePopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        // The panel is anchored to the main container at the bottom, then the window alpha drops
        // to 0.3 with FLAG_DIM_BEHIND to darken the screen behind it.
        popupWindow.showAtLocation(taskContainer, Gravity.BOTTOM, 0, 0);
        //主界面背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 创建提示悬浮面板
     */
    private void createTipPopup() {
        tipPopup = new DayTaskTipDialog(this,
                this,
                R.layout.layout_task_tip,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        showTipPopup();
    }

    /**
     * 展示提示悬浮面板
     */
    private void showTipPopup() {
        PopupWindow popupWindow = tipPopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        // Same dimming as the share panel, but the tip is centred on the container.
        popupWindow.showAtLocation(taskContainer,
                Gravity.CENTER,
                0, 0);
        //主界面背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 显示发单页面
     */
    @Override
    public void onRewardClick(int position, DayTaskBean taskId) {
        // Opens the detail page for the bean's id.
        EvbeBexDetailActivity.start(this, taskId.getId(), false);
    }


    public static void start(Context context) {
        JsonUtils.startActivity(context, DayTaskActivity.class);
    }

    /**
     * 复制文案到剪切板
     */
    private void copyToClipboard(String message) {
        ClipboardManager cmb = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts message on the system clipboard as plain text labelled "content", replacing what
        // was there.
        ClipData clipData = ClipData.newPlainText("content", message);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取分享监听
     */
    public static UMShareListener getShareListener(DayTaskActivity activity) {
        // Static accessors like this one read fields of the given activity, so callers get
        // whatever popup or listener it holds at that moment, null before the popup is first
        // created.
        return activity.umShareListener;
    }

    /**
     * 获取分享悬浮面板
     */
    public static BasePopup getSharePopup(DayTaskActivity activity) {
        return activity.sharePopup;
    }

    public static void copyText(DayTaskActivity activity, String text) {
        activity.copyToClipboard(text);
    }

    /**
     * 获取提示框
     */
    public static BasePopup getTipPopup(DayTaskActivity activity) {
        return activity.tipPopup;
    }
}
