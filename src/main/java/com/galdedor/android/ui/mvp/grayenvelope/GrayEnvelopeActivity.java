/*
 * Paged list of envelopes with pull-to-refresh and load-more. The first load and every refresh
 * request page 1, while each load-more raises page first. All requests go to
 * EnvelopePresenter.requestEnvelopes with pageSize and page as strings. isRefreshing is set before
 * each request and tells showEnvelopes whether to replace the list or append to it, and tells
 * showError whether to roll page back.
 */
package com.galdedor.android.ui.mvp.grayenvelope;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.EnvelopeBean;
import com.galdedor.android.ui.adapter.GrayEnvelopeAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.envelope.EnvelopePresenter;
import app.envelope.EnvelopeView;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged envelope list. This class registers itself on refreshLayout through the
 * OnRefreshListener and OnLoadMoreListener interfaces, and the presenter answers through
 * showEnvelopes.
 */
public class GrayEnvelopeActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, EnvelopeView {

    public FrameLayout backLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;

    public GrayEnvelopeAdapter adapter;
    public List<EnvelopeBean> envelopes;

    public EnvelopePresenter presenter;

    /**
     * True for the first load and for refreshes, false for load-more; it keeps the value set by
     * the last request until another request starts.
     */
    public boolean isRefreshing = false;
    /**
     * page counts from 1; pageSize is also the full-page mark in showEnvelopes.
     */
    public int pageSize = 10, page = 1;

    private void initRecyclerView() {
        // envelopes must already exist here because it is handed to the adapter, so onCreate calls
        // initEnvelopes first.
        adapter = new GrayEnvelopeAdapter(this, envelopes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        isRefreshing = true;
        presenter.requestEnvelopes(this, true, String.valueOf(pageSize), String.valueOf(page));
    }

    private void initEnvelopes() {
        envelopes = new ArrayList<>();
    }

    private void initRefreshLayout() {
        backLayout.setOnClickListener(this);

        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        presenter = new EnvelopePresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_gray);
        recyclerView = findViewById(R.id.rv_gray);
        footer = findViewById(R.id.cf_gray);
        emptyLayout = findViewById(R.id.ll_gray_empty);
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, GrayEnvelopeActivity.class);
    }

    // reloads from the first page.
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshData();
    }

    private void loadNextPage() {
        isRefreshing = false;
        // page goes up before the request, so a load-more after page 1 asks for page 2.
        page++;
        presenter.requestEnvelopes(this, false, String.valueOf(pageSize), String.valueOf(page));
        // The footer's loading state ends right after the request is sent, not when its result
        // arrives; refreshData does the same with finishRefresh.
        refreshLayout.finishLoadMore();
    }

    // loads the next page.
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadNextPage();
    }

    private void refreshData() {
        isRefreshing = true;
        page = 1;
        presenter.requestEnvelopes(this, false, String.valueOf(pageSize), String.valueOf(page));
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEnvelopes(List<EnvelopeBean> data) {
        // Only a refresh or the first load empties the list, so the new page 1 replaces the old
        // rows instead of being added after them.
        if (isRefreshing) {
            if (envelopes.size() > 0) {
                envelopes.clear();
            }
        }

        if (data != null && data.size() > 0) {
            // Fewer than pageSize items counts as the last page; for example, 7 returned items end
            // paging.
            if (data.size() < pageSize) {
                // Example: load-more of page 2 returns 7 of 10, so the 7 are appended and paging
                // stops. A short page 1 from a refresh only disables load-more, without the
                // no-more-data state.
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            envelopes.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more page marks the end but leaves page at its raised value, because
            // only showError steps it back.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                // An empty first page replaces the list view with emptyLayout.
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gray_envelope);

        initViews();
        initRefreshLayout();
        initEnvelopes();
        initPresenter();
        initRecyclerView();
        // loadData needs the presenter and the refresh layout ready, so it runs last.
        loadData();
    }

    @Override
    public void showError(String msg) {
        // A failed load-more goes back a page, so the next one asks for the same page again.
        if (!isRefreshing && page > 1) {
            // The page > 1 guard keeps page at 1 or more; a refresh failure never changes page,
            // because isRefreshing is true at that point.
            page--;
        }
        ToastUtil.show(this, msg);
    }

}
