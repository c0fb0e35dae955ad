/*
 * Lists the user's saved items under two tabs, with pull-to-refresh and paging, and lets each row
 * be unsaved, saved again or opened in a detail screen. Selecting a tab sets saveType, clears the
 * list, builds a new MySaveAdapter and triggers a refresh. onRefresh and onLoadMore call
 * SavedListPresenter.fetchList with page, pageSize and saveType, and results come back through
 * showList or showError. saveList is the one list shared with the adapter, so it is cleared and
 * filled in place rather than replaced. Save toggles go from onCancel to the presenter, which
 * reports back through showAdded or showEdited.
 */
package com.galdedor.android.ui.mvp.mysave;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.SaveBean;
import com.galdedor.android.ui.adapter.MySaveAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.lanmeTecDetail.LanmeTecDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.util.JsonUtils;
import app.client.core.ui.mvp.saved.SavedListPresenter;
import app.client.core.ui.mvp.saved.SavedListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MySaveActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener,
        TabLayout.BaseOnTabSelectedListener, SavedListView, MySaveAdapter.OnSaveItemClickListener,
        MySaveAdapter.OnCancelListener {

    /**
     * Each title's index is its tab position; onTabSelected maps position 0 to saveType 1 and
     * position 1 to saveType 2.
     */
    public String[] tabTitles = {"车位求租", "车位出租"};

    public FrameLayout backLayout;
    public TabLayout tabLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView listView;
    public LinearLayout emptyLayout;

    public MySaveAdapter adapter;
    public ClassicsFooter footer;

    /**
     * This list is handed to the adapter in setupAdapter, so every change to it here is followed
     * by notifyDataSetChanged.
     */
    public List<SaveBean> saveList;
    /**
     * saveType is 1 for the first tab and 2 for the second. It is sent with every request and
     * picks the detail screen in onItemClick.
     */
    public int saveType = 1;

    public SavedListPresenter presenter;

    /**
     * The page size is sent with every request, and showList compares it with the result size to
     * detect the last page.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * True for a first-page reload and false for load more. showList uses it to decide whether to
     * clear old rows and how to handle an empty page.
     */
    public boolean isRefreshing = false;
    //是否有未完成的加载更多请求
    private boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_save);
        findViews();
        bindListeners();
        initList();
        initPresenter();
        initTabs();
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, MySaveActivity.class);
    }

    private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        tabLayout = findViewById(R.id.tl_my_save);
        refreshLayout = findViewById(R.id.srl_my_save);
        listView = findViewById(R.id.rv_my_save);
        footer = findViewById(R.id.cfl_finish);
        emptyLayout = findViewById(R.id.ll_my_save_empty);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The listener must be set before initTabs adds tabs: adding the first tab to an empty
        // TabLayout selects it and runs onTabSelected, which builds the adapter that showList
        // relies on.
        tabLayout.setOnTabSelectedListener(this);
        footer.setFinishDuration(0);
    }

    private void initList() {
        saveList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, including the first start, autoRefresh leads to onRefresh,
        // and page 1 is fetched again.
        refreshLayout.autoRefresh();
    }

    private void initPresenter() {
        presenter = new SavedListPresenter(this);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    /**
     * Runs on every tab change so the adapter receives the current saveType; the same saveList
     * instance is reused each time.
     */
    private void setupAdapter() {
        adapter = new MySaveAdapter(saveList, this, saveType);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setCancelListener(this);
    }

    @Override
    public void showList(List<SaveBean> lists) {
        loadingMore = false;
        // On a refresh the old rows are dropped before the new page is added, so reloading page 1
        // never duplicates rows.
        if (isRefreshing) {
            if (saveList.size() > 0) {
                saveList.clear();
            }
        }
        if (lists != null && lists.size() > 0) {
            for (SaveBean saveBean : lists) {
                // Rows arrive marked as saved; onCancel reads this flag to choose between
                // cancelSave and addSave.
                saveBean.setSave(true);
            }
            // A page with fewer than pageSize items is taken as the last page. For example, 23
            // items arrive as 10, 10 and 3.
            if (lists.size() < pageSize) {
                // "No more data" is shown only when a later page comes back short; a short first
                // page just turns load more off.
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            saveList.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page ends paging. An empty refresh shows the empty layout instead of
            // the list, and because of the clear above, the adapter then shows no rows.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAdded(int position, SaveBean saveBean) {
        ToastUtil.show(this, "已关注");
        // The row stays in the list with its flag flipped, so the user can toggle it back. The
        // position is the one the adapter passed to onCancel.
        saveList.get(position).setSave(true);
        if (saveList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEdited(int position, SaveBean saveBean) {
        ToastUtil.show(this, "已取消关注");
        // As in showAdded, the row is kept and only its flag changes, so the empty check depends
        // on the list size and not on the flag.
        saveList.get(position).setSave(false);
        if (saveList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // Undoes the page increment from loadNextPage when that request fails, so the next load
        // more asks for the same page. For example, if page 2 fails, page goes back to 1 and the
        // retry fetches page 2.
        if (loadingMore && !isRefreshing) {
            page--;
        }
        loadingMore = false;
        ToastUtil.show(this, message);
    }

    @Override
    public void onCancel(int position, SaveBean saveBean) {
        // A saved row is unsaved and an unsaved row is saved again. The position and bean are
        // passed along so the callback can update that row.
        if (saveBean.isSave()) {
            presenter.cancelSave(this, true, String.valueOf(saveBean.getId()), String.valueOf(saveType), position, saveBean);
        } else {
            presenter.addSave(this, true, String.valueOf(saveBean.getId()), String.valueOf(saveType), position, saveBean);
        }
    }

    @Override
    public void onItemClick(int position, SaveBean saveBean) {
        // saveType 1 opens EvbeBexDetailActivity; any other value opens LanmeTecDetailActivity.
        // Both receive the item id.
        if (saveType == 1) {
            EvbeBexDetailActivity.start(this, saveBean.getId(), false);
        } else {
            LanmeTecDetailActivity.start(this, saveBean.getId());
        }
    }

    // load-more callback of the refresh layout
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        isRefreshing = false;
        // The page advances before the request is sent, and showError rolls it back while
        // loadingMore is still set.
        page++;
        loadingMore = true;
        presenter.fetchList(this, false, String.valueOf(page),
                String.valueOf(pageSize), String.valueOf(saveType));
        // The footer's loading state ends right after the request is sent, not when the data
        // arrives.
        refreshLayout.finishLoadMore();
    }

    // pull-to-refresh callback of the refresh layout
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        isRefreshing = true;
        // The page resets to 1, so the next load more asks for page 2.
        page = 1;
        presenter.fetchList(this, false, String.valueOf(page),
                String.valueOf(pageSize), String.valueOf(saveType));
        // As with load more, the refresh indicator stops as soon as the request goes out.
        refreshLayout.finishRefresh();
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
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                saveType = 1;
                // Clearing before setupAdapter keeps the previous tab's rows from showing under
                // the new adapter while the refresh runs.
                if (saveList != null && saveList.size() > 0) {
                    saveList.clear();
                }
                setupAdapter();
                refreshLayout.autoRefresh();
                break;
            case 1:
                saveType = 2;
                if (saveList != null && saveList.size() > 0) {
                    saveList.clear();
                }
                setupAdapter();
                refreshLayout.autoRefresh();
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
