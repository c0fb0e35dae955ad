/*
 * Lists the orders requested with role type 1, paged by the id of the last row and filtered by a
 * row of status tabs. Pull-down goes through onRefresh to loadFirstPage, and pull-up goes through
 * onLoadMore to loadNextPage; both call OrderPresenter.loadOrders. The answer comes back in
 * onOrdersLoaded, which uses isRefreshing to decide between replacing and appending the rows of
 * orders, the list the adapter shows. onResume, tab selection and every row-action callback call
 * autoRefresh, so each reload starts again from lastId 0.
 */
package com.galdedor.android.ui.mvp.order.tenant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import app.util.ToastUtil;
import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import app.presenter.order.OrderView;
import app.presenter.order.OrderPresenter;
import com.galdedor.android.ui.mvp.order.OrderFragment;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * TenantFragment
 */

public class OrderTenantFragment extends Fragment implements TabLayout.OnTabSelectedListener, OrderView, OnLoadMoreListener, OnRefreshListener {

    private TabLayout tabLayout;
    private LinearLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader header;
    private RecyclerView recyclerView;
    private ClassicsFooter footer;

    /**
     * The inflated layout that onCreateView builds and returns.
     */
    private View rootView;

    //tab页的标题
    private String[] tabTitles = new String[]{"全部", "待处理", "待支付", "已支付", "已完成"};
    private OrderAdapter adapter;
    private OrderPresenter presenter;

    /**
     * The same list object the adapter displays. It is created once in initOrderList and
     * afterwards only cleared or appended to.
     */
    private List<OrderBean> orders;

    /**
     * True from loadFirstPage until onOrdersLoaded or showError runs; loadNextPage does nothing
     * while it is set.
     */
    private boolean isRefreshing = false;      //用来判断是否是刷新还是加载更多
    /**
     * Both the requested page size and the cutoff below which a batch counts as the last page.
     */
    private int pageSize = 10;                 //每页数量
    /**
     * Starts at 0 for a first page; for later pages it is the id of the last row in orders.
     */
    private int lastId = 0;                   //这是当前最小的id
    private int type = 1;                     //角色类型  租客
    /**
     * The tab-driven filter; only onTabSelected changes it.
     */
    private int status = -1;                   //订单状态，-1 为全部

    public static OrderTenantFragment newInstance() {
        return new OrderTenantFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initAdapter must run after initOrderList and initPresenter, since it hands both the list
        // and the presenter on; initListeners depends on initViews.
        rootView = inflater.inflate(R.layout.fragment_order_tenant, container, false);
        initViews(rootView);
        initOrderList();
        initListeners();
        initTabs();
        initPresenter();
        initAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the first page through onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tl_order_tenant);
        emptyLayout = view.findViewById(R.id.ll_order_tenant_empty);
        refreshLayout = view.findViewById(R.id.srl_order_tenant);
        header = view.findViewById(R.id.chl_finish);
        recyclerView = view.findViewById(R.id.rv_order_tenant);
        footer = view.findViewById(R.id.cfl_finish);
    }

    /**
     * 初始化订单列表
     */
    private void initOrderList() {
        orders = new ArrayList<>();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        tabLayout.setOnTabSelectedListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // With 0 the footer and header close at once instead of holding their finished state.
        footer.setFinishDuration(0);
        header.setFinishDuration(0);
    }

    /**
     * 初始化TAB，通过代码添加TAB
     */
    private void initTabs() {
        // Tabs are added first and titled afterwards by index; tabTitles' order decides which
        // position maps to which status in onTabSelected.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab( tabLayout.newTab());
        }
        for (int j = 0; j < tabTitles.length; j++) {
            tabLayout.getTabAt(j).setText(tabTitles[j]);
        }
        // A height of 0 hides the selected-tab indicator.
        tabLayout.setSelectedTabIndicatorHeight(0);
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        presenter = new OrderPresenter(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter keeps a reference to orders, so edits to that list show after
        // notifyDataSetChanged. The owner list passes true here.
        adapter = new OrderAdapter(orders, getActivity(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setContactListener(new OrderAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(int type, OrderBean order) {
                // Opens the detail screen with the order id turned into a string; the type
                // argument is ignored.
                OrderDetailActivity.start(getActivity(), String.valueOf(order.getId()));
            }
        });
        // the row buttons' popup and dialogs belong to the Order tab that shows this list
        ((OrderFragment) getParentFragment()).bindListeners(adapter, presenter);
    }

    private void loadFirstPage() {
        isRefreshing = true;
        lastId = 0;
        presenter.loadOrders(getActivity(),false, String.valueOf(pageSize), String.valueOf(lastId), String.valueOf(type), String.valueOf(status));
        // finishRefresh is called right after the request call rather than from onOrdersLoaded.
        refreshLayout.finishRefresh();
    }

    /**
     * Pages by the id of the last loaded row: if the list ends at id 42, the request carries
     * lastId "42". Nothing is loaded while a refresh is pending or the list is empty.
     */
    private void loadNextPage() {
        if (isRefreshing || this.orders.isEmpty()) {
            refreshLayout.finishLoadMore();
            return;
        }
        isRefreshing = false;
        lastId = this.orders.get(this.orders.size() - 1).getId();
        Log.i("minId++++++", lastId + "");
        presenter.loadOrders(getActivity(),false,String.valueOf(pageSize),String.valueOf(lastId),String.valueOf(type),String.valueOf(status));
        refreshLayout.finishLoadMore();
    }

    /**
     * 跟新页面数据
     *
     * @param orders 订单数据
     */
    @Override
    public void onOrdersLoaded(List<OrderBean> orders) {
        // A refresh answer clears the old rows before the new batch is added; a load-more answer
        // keeps them and appends.
        if (isRefreshing) {
            if (this.orders.size() > 0) {
                this.orders.clear();
            }
        }
        if (orders != null && orders.size() > 0) {
            // Fewer than pageSize rows marks the last page; a full page goes to the else branch.
            if (orders.size() < pageSize) {
                // Example: a refresh that gets 7 rows only disables load-more, while a next page
                // of 7 also sets no-more-data. A batch of exactly 10 turns load-more back on.
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.orders.addAll(orders);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more answer keeps the current rows and stops paging. An empty refresh
            // answer shows the empty view, and notifies the adapter because the list was just
            // cleared.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
        // Reset after every answer so that load-more works again.
        isRefreshing = false;
    }


    @Override
    public void showError(String msg) {
        // Reset so a failed refresh does not block load-more; the list keeps its previous rows.
        isRefreshing = false;
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * A row action succeeded: the list is loaded again to show the order's new state.
     */
    @Override
    public void onStatusUpdated(int position) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCommentSubmitted(String comment) {
        // The comment string is not used; the list is just reloaded.
        refreshLayout.autoRefresh();
    }

    /**
     * The order-action callbacks all ignore position and reload the first page.
     */
    @Override
    public void onOrderCancelled(int position) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOrderReceived(int position) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOrderPaid(int position) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOrderEvaluated(int position) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOrderDeleted(int position) {
        refreshLayout.autoRefresh();
    }

    /**
     * 选中tab时切换订单状态并刷新
     *
     * @param tab 选中的tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position to status: 0 to -1 (all), 1 to 0, 2 to 3, 3 to 1, 4 to 5. For example, the
        // fourth tab sends status "1". Any other position leaves status unchanged and does not
        // reload.
        switch (tab.getPosition()) {
            case 0:
                status = -1;
                refreshLayout.autoRefresh();
                break;
            case 1:
                status = 0;
                refreshLayout.autoRefresh();
                break;
            case 2:
                status = 3;
                refreshLayout.autoRefresh();
                break;
            case 3:
                status = 1;
                refreshLayout.autoRefresh();
                break;
            case 4:
                status = 5;
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }
}
