/*
 * Shows a paged list of orders for role type 2, filtered by tabs, with pull-down refresh and
 * pull-up loading through a SmartRefreshLayout. onRefresh and onLoadMore call loadFirstPage or
 * loadNextPage, which pass pageSize, lastId, type and status to OrderPresenter. The presenter
 * answers through onOrdersLoaded or showError. The isRefreshing flag ties each request to its
 * answer, telling onOrdersLoaded whether to replace or append rows in orders, the list the adapter
 * displays. Tab changes, onResume and each row-action callback just call autoRefresh, so every
 * reload takes the same first-page path.
 */
package com.galdedor.android.ui.mvp.order.owner;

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
 * 房东订单fragment
 *
 */
public class OrderOwnerFragment extends Fragment implements TabLayout.OnTabSelectedListener, OrderView, OnLoadMoreListener, OnRefreshListener {

    private TabLayout tabLayout;
    private LinearLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader header;
    private RecyclerView recyclerView;
    private ClassicsFooter footer;

    //tab页的标题
    private String[] tabTitles = new String[]{"全部", "待处理", "待付款", "待确认", "已完成"};
    private OrderAdapter adapter;
    private OrderPresenter presenter;

    /**
     * Shared with OrderAdapter by reference. It is assigned once and after that only cleared and
     * refilled, each change followed by notifyDataSetChanged.
     */
    private List<OrderBean> orders;

    /**
     * Set true only by loadFirstPage and reset to false when an answer or error arrives; while it
     * is true, loadNextPage sends nothing.
     */
    private boolean isRefreshing = false;      //用来判断是否是刷新还是加载更多
    /**
     * Also the threshold in onOrdersLoaded: a batch of fewer than 10 rows ends paging.
     */
    private int pageSize = 10;                 //每页数量
    /**
     * 0 asks for the first page; loadNextPage replaces it with the id of the last row held.
     */
    private int lastId = 0;                   //这是当前最小的id
    private int type = 2;                     //角色类型  房东
    /**
     * Changed only by onTabSelected, from the tab position.
     */
    private int status = -1;                   //订单状态，-1 为全部

    public static OrderOwnerFragment newInstance() {
        return new OrderOwnerFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps run in this order because initAdapter needs the list from initOrderList and
        // the presenter from initPresenter, and initListeners needs the views found by initViews.
        View view = inflater.inflate(R.layout.fragment_order_owner, container, false);
        initViews(view);
        initOrderList();
        initListeners();
        initTabs();
        initPresenter();
        initAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page, through onRefresh, each time the fragment returns to the
        // foreground.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tl_order_owner);
        emptyLayout = view.findViewById(R.id.ll_order_owner_empty);
        refreshLayout = view.findViewById(R.id.srl_order_owner);
        header = view.findViewById(R.id.chl_finish);
        recyclerView = view.findViewById(R.id.rv_order_owner);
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
        // A finish duration of 0 closes the header and footer without pausing on their finished
        // state.
        footer.setFinishDuration(0);
        header.setFinishDuration(0);
    }

    /**
     * 初始化TAB，通过代码添加TAB
     */
    private void initTabs() {
        // Tabs are created blank and then titled by index, so the order of tabTitles fixes which
        // position maps to which status in onTabSelected.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab( tabLayout.newTab());
        }
        for (int j = 0; j < tabTitles.length; j++) {
            tabLayout.getTabAt(j).setText(tabTitles[j]);
        }
        // Hides the underline under the selected tab.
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
        // The adapter holds the orders list itself, so later changes to orders appear after
        // notifyDataSetChanged.
        adapter = new OrderAdapter(orders, getActivity(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        //点击item页面跳转
        adapter.setContactListener(new OrderAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(int type, OrderBean order) {
                // The click's type argument is ignored; only the order id, as a string, is passed
                // on.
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
     * The id of the last row becomes the cursor: rows ending at id 57 send lastId "57".
     * Nothing is loaded while a refresh is pending or the list is empty.
     */
    private void loadNextPage() {
        if (isRefreshing || this.orders.isEmpty()) {
            refreshLayout.finishLoadMore();
            return;
        }
        this.isRefreshing = false;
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
        // An answer to a refresh replaces the list: old rows are dropped before the new batch is
        // added, while an answer to load-more keeps them and appends.
        if (isRefreshing) {
            if (this.orders.size() > 0) {
                this.orders.clear();
            }
        }
        if (orders != null && orders.size() > 0) {
            // A batch shorter than pageSize is taken as the end of the data; a full batch takes
            // the else branch.
            if (orders.size() < pageSize) {
                // Example: a refresh that returns 4 rows disables load-more without setting
                // no-more-data, and a next page of 4 rows sets both. A full batch of 10 enables
                // load-more again.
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
            // An empty answer to load-more keeps the shown rows and stops paging. An empty answer
            // to a refresh shows the empty view, and the adapter is notified because the list was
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
        // Reset after every answer, so the next load-more is allowed.
        isRefreshing = false;
    }

    @Override
    public void showError(String msg) {
        // Reset so that a failed refresh does not block load-more; the rows already shown stay
        // unchanged.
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

    /**
     * The comment text is not used; only a reload starts.
     */
    @Override
    public void onCommentSubmitted(String comment) {
        refreshLayout.autoRefresh();
    }

    /**
     * Cancelled, received, paid, evaluated and deleted all react the same way: position is ignored
     * and the first page is reloaded.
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

    //选中tab时切换订单状态并刷新
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions map to the status passed to loadOrders: 0 to -1 (all), 1 to 0, 2 to 3, 3 to 1,
        // 4 to 5. For example, the third tab sends status "3". Any other position changes nothing
        // and does not reload.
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
     * Choosing the tab that is already selected does not reload.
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
