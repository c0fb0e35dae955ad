/*
 * Shows a paged list of bill entries with pull-down refresh and pull-up paging, grouped under
 * month header rows. onCreate binds views and listeners, builds the shared bills list, then the
 * presenter, then the adapter on that same list, and finally requests page 1. The presenter
 * answers through showBills or showError. The isRefresh and page fields carry state between
 * request and response. refreshData and loadData set isRefresh to true, and refreshData also
 * resets page to 1. loadNextPage clears isRefresh and increments page. showBills then uses
 * isRefresh to decide whether to replace the rows or append to them.
 */
package com.galdedor.android.ui.mvp.vipbill;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.VipBillBean;
import com.galdedor.android.ui.adapter.VipBillAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.vip.bill.BillPresenter;
import app.vip.bill.BillView;
import app.util.ActivityNavigator;
import app.util.DateUtils;
import app.util.ToastUtil;
import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VipBillActivity extends BaseActivity implements View.OnClickListener, BillView, OnLoadMoreListener, OnRefreshListener {

    public FrameLayout backView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public LinearLayout emptyView;

    /**
     * The adapter holds this same list object, so it is only changed in place and never reassigned
     * after initList; every change is followed by notifyDataSetChanged.
     */
    public List<VipBillBean> bills;
    public VipBillAdapter adapter;
    public BillPresenter presenter;
    /**
     * A response shorter than this marks the last page: 7 rows with pageSize 10 turns pull-up
     * loading off.
     */
    public int pageSize = 10;
    public int page = 1;
    //区分是上拉加载还是下拉刷新
    public boolean isRefresh = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_bill);
        findViews();
        setListeners();
        // initList must run before initAdapter because the adapter is given this list reference,
        // and initPresenter must run before loadData.
        initList();
        initPresenter();
        initAdapter();
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, VipBillActivity.class);
    }

    @Override
    public void showBills(List<VipBillBean> bills) {
        //刷新数据的情况
        if (isRefresh) {
            // A refresh replaces everything, so old rows and old headers go before the new page is
            // added.
            if (this.bills.size() > 0) {
                this.bills.clear();
            }
        }
        if (bills != null && bills.size() > 0) {
            // Example: a load-more page of 4 rows with pageSize 10 sets no-more-data and disables
            // loading; a page of exactly 10 keeps loading enabled.
            if (bills.size() < pageSize) {
                if (!isRefresh) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false); //最后一页不需要在加载
            } else {
                refreshLayout.setEnableLoadMore(true);  //开启上拉加载
            }
            //之前有数据的时候需要隐藏掉空视图
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.bills.addAll(bills);
            // Runs over the whole accumulated list, not just the new page, so headers already
            // present are detected and kept.
            insertMonthHeaders(this.bills);
        } else {
            if (!isRefresh) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false); //刷新的情况下即使没数据也不能关闭上拉加载
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Fills month and year on data rows from their show date, puts a header first on a refresh,
     * then inserts a header wherever two neighbours differ in month. Called with this.bills, so
     * list and bills are the same object. Example on refresh with months 5,5,4: the header for 5
     * goes to index 0; the loop then finds 5 at index 2 and 4 at index 3 and puts a header for 4
     * at index 3, giving H5,5,5,H4,4.
     */
    private void insertMonthHeaders(List<VipBillBean> list) {
        for (VipBillBean vbb : list ) {
            if (!vbb.isMonth()) {
                vbb.setMonth(DateUtils.getMonth(vbb.getShowDate()));
                vbb.setYear(DateUtils.getYear(vbb.getShowDate()));
            }
        }

        if (isRefresh) {
            VipBillBean billBean = new VipBillBean();
            // Safe because the caller only gets here after adding a non-empty page.
            billBean.setMonth(list.get(0).getMonth());
            billBean.setYear(list.get(0).getYear());
            billBean.setMonth(true);
            bills.add(0,billBean);
        }

        // size() is re-read on every pass, so headers inserted at i+1 lengthen the loop and shift
        // later rows forward.
        for (int i = 0; i < list.size()-1; i ++) {
            if (list.get(i).getMonth() != list.get(i+1).getMonth()) {
                // If the next row is already a header, nothing is added, so appending pages and
                // rerunning the loop does not duplicate headers.
                if (list.get(i+1).isMonth()) {
                } else {
                    VipBillBean billBean = new VipBillBean();
                    billBean.setMonth(list.get(i+1).getMonth());
                    billBean.setYear(list.get(i+1).getYear());
                    billBean.setMonth(true);
                    bills.add(i+1, billBean);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    private void refreshData() {
        //状态表示是刷新
        isRefresh = true;
        //刷新的时候状态切换回第一页
        page = 1;
        // finishRefresh follows the request call directly, not the arrival of showBills.
        presenter.loadBills(this, false, String.valueOf(pageSize), String.valueOf(page));
        //停止刷新
        refreshLayout.finishRefresh();
    }

    private void loadNextPage() {
        isRefresh = false;
        //pageIndex在刷新时重置为1　在加载更多的时候自增
        page ++;
        presenter.loadBills(this, false, String.valueOf(pageSize), String.valueOf(page));
        refreshLayout.finishLoadMore();
    }

    private void findViews() {
        backView = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_bill);
        recyclerView = findViewById(R.id.rv_bill);
        footer = findViewById(R.id.cf_bill);
        emptyView = findViewById(R.id.ll_bill_empty);
    }

    private void initPresenter() {
        presenter = new BillPresenter(this);
    }

    private void setListeners() {
        backView.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initList() {
        bills = new ArrayList<>();
    }

    private void initAdapter() {
        adapter = new VipBillAdapter(this, bills);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        // A failed load-more rolls the page back, so the next pull-up asks for the same page
        // again: page 3 fails, becomes 2, and the retry requests 3.
        if (!isRefresh && page > 1) {
            page --;
        }
        ToastUtil.show(this, msg);
    }

    /**
     * page is still its initial 1 here, so the first load is handled like a refresh.
     */
    private void loadData() {
        isRefresh = true;
        presenter.loadBills(this, false, String.valueOf(pageSize), String.valueOf(page));
    }
}
