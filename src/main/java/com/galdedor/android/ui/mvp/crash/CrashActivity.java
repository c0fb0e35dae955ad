/*
 * Paged list of CrashBean items shown in a RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh and load-more. pageNum and isRefreshing are shared between the three request
 * paths (first load, refresh and load more) and the presenter callbacks. Each request sets them
 * before calling loadCrashList, and showCrashes and showError read them to decide whether to
 * replace or append rows and whether to roll the page back. crashList is the same list object the
 * adapter holds, so it is changed in place and followed by notifyDataSetChanged. Setup order
 * matters: the list must exist before the adapter, and the presenter before the first load.
 */
package com.galdedor.android.ui.mvp.crash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.CrashBean;
import com.galdedor.android.ui.adapter.CrashAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.crash.upload.CrashPresenter;
import app.crash.upload.CrashView;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分页列表界面，支持下拉刷新与上拉加载
 */
public class CrashActivity extends BaseActivity implements View.OnClickListener,OnLoadMoreListener,OnRefreshListener,CrashView{

    public FrameLayout backLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;

    public CrashPresenter presenter;

    public List<CrashBean> crashList;
    public CrashAdapter adapter;

    /**
     * True for the first load and for pull-to-refresh, false for load more; it tells showCrashes
     * whether to clear the rows first.
     */
    public boolean isRefreshing = false;
    public int pageSize = 15;
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);

        initViews();
        initRefreshLayout();
        initCrashList();
        initAdapter();
        initPresenter();

        loadData();
    }


    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_crash);
        recyclerView = findViewById(R.id.rv_crash);
        footer = findViewById(R.id.cf_crash);
    }

    private void initRefreshLayout(){
        backLayout.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        footer.setFinishDuration(0);
    }

    private void initCrashList(){
        crashList = new ArrayList<>();
    }

    private void initAdapter(){
        adapter = new CrashAdapter(this, crashList);
        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter(){
        presenter = new CrashPresenter(this);
    }

    private void loadData(){
        isRefreshing = true;
        presenter.loadCrashList(this,false, "2", String.valueOf(pageSize), String.valueOf(pageNum));
    }

    private void loadMore(){
        isRefreshing = false;
        // Example: with pageNum 1 the request asks for page 2; if it fails, showError sets pageNum
        // back to 1.
        pageNum += 1;
        presenter.loadCrashList(this,false, "2", String.valueOf(pageSize), String.valueOf(pageNum));
        // The footer is closed right after the request is sent, not when its result arrives.
        refreshLayout.finishLoadMore();
    }

    private void refreshData(){
        isRefreshing = true;
        // Refresh restarts from page 1, so the next load more asks for page 2 again.
        pageNum = 1;
        presenter.loadCrashList(this,false, "2", String.valueOf(pageSize), String.valueOf(pageNum));
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }

    }

    @Override
    public void showError(String message) {
        // A failed load more goes back to the previous page, so the next attempt asks for it again.
        if(!isRefreshing && pageNum > 1) pageNum -= 1;
        ToastUtil.show(this, message);
    }

    @Override
    public void showCrashes(List<CrashBean> crashList) {

        // On a first load or a refresh the old rows are dropped before the new page is added; on
        // load more the page is appended.
        if(isRefreshing&&this.crashList.size() > 0)
            this.crashList.clear();

        if(crashList !=null&&crashList.size() > 0){
            // A page with fewer than 15 rows is taken as the last one: load more is turned off,
            // and after a load more the footer also shows that there is no more data. Example: 8
            // rows on page 3 stop paging, while 15 rows keep it on.
            if(crashList.size() < 15){
                if(!isRefreshing)refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }
            recyclerView.setVisibility(View.VISIBLE);
            this.crashList.addAll(crashList);
            adapter.notifyDataSetChanged();
        }else {
            // An empty page after load more ends paging; an empty result after a refresh hides the
            // list, which the clear above has already emptied.
            if(!isRefreshing){
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }else {
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 跳转到本界面
     *
     * @param context 这里传入页面上下文
     */
    public static void start(Context context)
    {
        JsonUtils.startActivity(context, CrashActivity.class);
    }
}
