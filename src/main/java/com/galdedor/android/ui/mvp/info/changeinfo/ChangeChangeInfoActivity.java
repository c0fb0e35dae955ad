/*
 * Shows a paged, pull-to-refresh list of notes for the logged-in user, and marks a note as read
 * when the presenter reports success. onCreate binds the views, sets the listeners, then creates
 * the note list, presenter and adapter in that order, registers a receiver for the info action and
 * requests page 1. showNotes clears the list on a refresh and appends otherwise, turning load-more
 * on or off based on the size of the returned page. Static methods at the end expose the refresh
 * layout and presenter and set the selected position.
 */
package com.galdedor.android.ui.mvp.info.changeinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.ui.adapter.ChangeInfoAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.info.changeinfo.ChangeInfoItemClickListener;
import app.info.changeinfo.ChangeInfoPresenter;
import app.info.changeinfo.ChangeInfoReceiver;
import app.info.changeinfo.ChangeInfoView;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告消息
 */

public class ChangeChangeInfoActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,
        ChangeInfoView, OnLoadMoreListener {

    public FrameLayout backLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ClassicsFooter footer;

    /**
     * True while the pending result comes from the first load or a refresh, so showNotes replaces
     * the notes rather than appending to them.
     */
    public boolean isRefreshing = false;
    /**
     * Index into notes of the item to mark as read; -1 means none is set, and onReadSuccess then
     * does nothing.
     */
    public int currentPosition = -1;

    public int pageSize = 10;
    public int pageIndex = 1;
    public List<NoteBean> notes;
    public ChangeInfoPresenter presenter;
    public ChangeInfoAdapter adapter;
    public BroadcastReceiver updateReceiver = new ChangeInfoReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);

        bindViews();
        initListeners();
        // initList must run before initAdapter so the adapter is built with the notes list that
        // showNotes later fills.
        initList();
        initPresenter();
        initAdapter();

        registerUpdateReceiver();

        // Runs after initPresenter and uses pageIndex at its starting value of 1.
        loadFirstPage();
    }

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("info");
        registerReceiver(updateReceiver, filter);
    }

    private void initAdapter() {
        adapter = new ChangeInfoAdapter(this, notes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new ChangeInfoItemClickListener(this));
    }

    private void loadFirstPage() {
        isRefreshing = true;
        int userid = BaseApplication.loginBean.getUserid();
        presenter.loadNotes(userid, pageSize, pageIndex);
    }

    private void initPresenter() {
        presenter = new ChangeInfoPresenter(this);
    }

    private void initList() {
        notes = new ArrayList<>();
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        footer.setFinishDuration(0);
    }

    private void bindViews() {
        backLayout = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_change);
        recyclerView = findViewById(R.id.rv_change);
        emptyLayout = findViewById(R.id.ll_change_empty);
        footer = findViewById(R.id.cf_info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration made in onCreate.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_back) {
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        isRefreshing = false;
        pageIndex += 1;
        int userid = BaseApplication.loginBean.getUserid();
        presenter.loadNotes(userid, pageSize, pageIndex);
        // The footer is closed right after the request is sent, not when showNotes receives the
        // result.
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新
     */
    private void refresh() {
        isRefreshing = true;
        pageIndex = 1;
        int userid = BaseApplication.loginBean.getUserid();
        presenter.loadNotes(userid, pageSize, pageIndex);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void showNotes(List<NoteBean> noteBeans) {
        // Only a refresh clears the existing notes; a load-more result is appended after them.
        if (isRefreshing && notes.size() > 0) {
            notes.clear();
        }

        // An empty load-more ends paging. An empty refresh shows the empty view in place of the
        // list.
        if (noteBeans == null || noteBeans.size() <= 0) {
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

            return;
        }

        // With pageSize 10, a page of 4 notes is the last one and turns load-more off, adding the
        // no-more-data footer only after a load-more; a page of 10 notes keeps load-more on.
        if (noteBeans.size() < pageSize) {
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
            }

            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The adapter is never rebuilt here; it is only notified after the list changes.
        notes.addAll(noteBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * message
     *
     * @param message
     */
    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * 读取成功
     */
    @Override
    public void onReadSuccess() {
        // Marks the note at the index set through setCurrentPosition; the index is not reset
        // afterwards.
        if (currentPosition != -1) {
            notes.get(currentPosition).setIsRead(true);
            adapter.notifyDataSetChanged();
        }
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, ChangeChangeInfoActivity.class);
    }

    public static SmartRefreshLayout getRefreshLayout(ChangeChangeInfoActivity activity) {
        return activity.refreshLayout;
    }

    public static ChangeInfoPresenter getPresenter(ChangeChangeInfoActivity activity) {
        return activity.presenter;
    }

    /**
     * Stores the index on the given activity and returns the same value unchanged.
     */
    public static int setCurrentPosition(ChangeChangeInfoActivity activity, int currentPosition) {
        activity.currentPosition = currentPosition;
        return currentPosition;
    }
}
