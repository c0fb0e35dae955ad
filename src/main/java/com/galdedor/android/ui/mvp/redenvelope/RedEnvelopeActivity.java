/*
 * Paged list of EnvelopeBean items fetched through RedEnvelopePresenter, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. The activity owns the envelopes list and gives it to the
 * adapter by reference, so showEnvelopes edits it in place and then calls notifyDataSetChanged.
 * pageNum and isRefreshing are set just before each request; the presenter's showEnvelopes or
 * showError callbacks then use them to choose between replacing and appending, or to roll back the
 * page. onCreate must create the list before the adapter and the presenter before initData.
 */
package com.galdedor.android.ui.mvp.redenvelope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.EnvelopeBean;
import com.galdedor.android.ui.adapter.RedEnvelopeAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.grayenvelope.GrayEnvelopeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.ui.redenvelope.RedEnvelopeView;
import app.ui.redenvelope.RedEnvelopeItemListener;
import app.ui.redenvelope.RedEnvelopePresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeActivity extends BaseActivity implements View.OnClickListener, RedEnvelopeView, OnRefreshListener, OnLoadMoreListener {

    public FrameLayout backLayout;
    public Button grayButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public LinearLayout emptyLayout;
    public RedEnvelopePresenter presenter;
    public List<EnvelopeBean> envelopes;
    public RedEnvelopeAdapter adapter;
    /**
     * Read from the "type" extra, 0 when absent, and exposed through the static getEnvelopeType.
     */
    public int envelopeType;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. It decides whether
     * results replace or extend the list, and whether a failure rolls back pageNum.
     */
    public boolean isRefreshing = false;
    public int pageSize = 10;
    /**
     * One-based page index, sent to the presenter as a string together with pageSize.
     */
    public int pageNum = 1;

    private void initAdapter() {
        adapter = new RedEnvelopeAdapter(this, envelopes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new RedEnvelopeItemListener(this));
    }

    private void initData() {
        this.envelopeType = getIntent().getIntExtra("type", 0);
        this.isRefreshing = true;
        // The second argument is true only on this first load; refresh and load-more pass false.
        this.presenter.loadEnvelopes(this, true, String.valueOf(pageSize), String.valueOf(pageNum));
    }

    private void initList() {
        this.envelopes = new ArrayList<>();
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        grayButton.setOnClickListener(this);
        // A finish duration of 0 ends the footer's finishing state without delay.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        presenter = new RedEnvelopePresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        grayButton = findViewById(R.id.btn_gray);
        refreshLayout = findViewById(R.id.srl_red);
        recyclerView = findViewById(R.id.rv_red);
        footer = findViewById(R.id.cf_red);
        emptyLayout = findViewById(R.id.ll_red_empty);
    }

    private void loadNextPage() {
        this.isRefreshing = false;
        // The page is advanced before the request. The spinner is stopped as soon as the request
        // is sent, not when data arrives. If the request fails, showError steps back: from page 3
        // this sends 4, and an error returns pageNum to 3.
        this.pageNum++;
        this.presenter.loadEnvelopes(this, false, String.valueOf(pageSize), String.valueOf(pageNum));
        this.refreshLayout.finishLoadMore();
    }

    private void refreshData() {
        this.isRefreshing = true;
        // Refresh restarts at page 1 and is never rolled back on error, because isRefreshing is
        // true.
        this.pageNum = 1;
        this.presenter.loadEnvelopes(this, false, String.valueOf(pageSize), String.valueOf(pageNum));
        this.refreshLayout.finishRefresh();
    }

    public static int getEnvelopeType(RedEnvelopeActivity activity) {
        return activity.envelopeType;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void showEnvelopes(List<EnvelopeBean> envelopes) {
        // Only a refresh or the first load clears old rows, so page 1 replaces the list while
        // later pages append to it.
        if (isRefreshing && this.envelopes.size() > 0) {
            this.envelopes.clear();
        }
        if (envelopes != null && envelopes.size() > 0) {
            // A page shorter than pageSize, such as 7 of 10, is treated as the last one, so
            // load-more is disabled. The footer's no-more-data state is set only when appending. A
            // full page of 10 re-enables load-more, so exactly 10 remaining items cost one more
            // request that returns empty.
            if (envelopes.size() < pageSize) {
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.envelopes.addAll(envelopes);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null result while appending marks the end of the data. On a refresh it
            // shows the empty placeholder instead, and notifies the adapter because the list was
            // just cleared.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gray:
                GrayEnvelopeActivity.start(this);
                break;
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope);
        initViews();
        setListeners();
        initList();
        initPresenter();
        initAdapter();
        initData();
    }

    /**
     * The "type" extra set here is what initData reads back into envelopeType.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RedEnvelopeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showError(String message) {
        // Only a failed load-more undoes its increment; the pageNum > 1 guard keeps the index from
        // dropping below 1.
        if (!this.isRefreshing && this.pageNum > 1) {
            this.pageNum--;
        }
        ToastUtil.show(this, message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }
}
