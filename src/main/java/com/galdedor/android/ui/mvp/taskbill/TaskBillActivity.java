/*
 * Paged list of account records grouped into per-day bills. AccountPresenter fetches pages of
 * AccountBean with a page size of 10 and returns them to showAccounts. Records accumulate in
 * accountList and are regrouped into billList, which TaskBillAdapter displays, on every response.
 * isRefresh and pageNum are shared between requests and callbacks. Refresh and the first load
 * request page one and replace the data; load-more advances the page and appends; showError rolls
 * the page back. Pull-to-refresh and load-more events from SmartRefreshLayout arrive through the
 * listener methods this class implements.
 */
package com.galdedor.android.ui.mvp.taskbill;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.AccountBean;
import com.galdedor.android.bean.TaskBillBean;
import com.galdedor.android.ui.adapter.TaskBillAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.util.ActivityNavigator;
import app.util.DateUtils;
import app.util.ToastUtil;
import d.i.a.c.d.account.AccountPresenter;
import d.i.a.c.d.account.AccountView;

import app.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * function:任务账单
 */
public class TaskBillActivity extends BaseActivity implements View.OnClickListener,AccountView, OnRefreshListener, OnLoadMoreListener {

    public FrameLayout backLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public LinearLayout emptyLayout;


    public TaskBillAdapter adapter;
    public AccountPresenter presenter;
    /**
     * Day groups built from accountList. The same list instance is handed to the adapter, so it
     * must be cleared and refilled rather than replaced.
     */
    public List<TaskBillBean> billList;
    /**
     * All records received since the last refresh, in arrival order.
     */
    public List<AccountBean> accountList;
    public List<AccountBean> cachedAccounts;

    //当前是否刷新
    public boolean isRefresh = false;
    //默认大小
    public int pageSize = 10;
    //页数
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_bill);
        findViews();
        bindListeners();
        // Order matters. The presenter and lists must exist before initAdapter hands billList to
        // the adapter, and the adapter must exist before the first response reaches
        // groupBillsByDate.
        initPresenter();
        initLists();
        initAdapter();
        loadFirstPage();
    }

    public static void start(Context context){
        JsonUtils.startActivity(context, TaskBillActivity.class);
    }

    /**
     * 刷新页面
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * 开始刷新
     */
    private void refreshData() {
        isRefresh = true;
        pageNum = 1;
        presenter.requestAccount(this,false,"-1", String.valueOf(pageSize), String.valueOf(pageNum));
        // finishRefresh is called as soon as the request is sent, so the refresh indicator stops
        // without waiting for showAccounts.
        refreshLayout.finishRefresh();
    }

    //第一次开始加载
    private void loadFirstPage() {
        isRefresh = true;
        presenter.requestAccount(this,true,"-1", String.valueOf(pageSize), String.valueOf(pageNum));
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        // With a zero finish duration, the footer closes with no delay when loading ends.
        footer.setFinishDuration(0);
        // setOnRefreshListener and setOnLoadMoreListener each take this class, since it
        // implements both listener interfaces.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_bill);
        recyclerView = findViewById(R.id.rv_bill);
        footer = findViewById(R.id.cf_bill);

        emptyLayout = findViewById(R.id.ll_bill_empty);
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        adapter = new TaskBillAdapter(billList,this);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void initLists() {
        billList = new ArrayList<>();
        accountList = new ArrayList<>();
        cachedAccounts = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new AccountPresenter(this);
    }

    //结果回调
    @Override
    public void showAccounts(List<AccountBean> accountBeans) {

        // billList is rebuilt from scratch on every response, because groupBillsByDate regroups
        // the whole of accountList.
        if (billList.size()>0){
            billList.clear();
        }
        // On refresh, earlier pages are dropped. On load-more they are kept, and the new page is
        // appended after them.
        if (isRefresh){
            if (accountList!=null){
                accountList.clear();
            }
        }
        if (accountBeans!=null&&accountBeans.size()>0){
            // A page shorter than pageSize is treated as the last one.
            if (accountBeans.size()<pageSize){
                if (!isRefresh){
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            accountList.addAll(accountBeans);
            groupBillsByDate(accountList);
        }else {
            // An empty load-more page ends paging and regroups the records already held. An empty
            // refresh shows the empty layout instead.
            if (!isRefresh){
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                groupBillsByDate(accountList);
            }else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // billList was already cleared above, so this refresh leaves the adapter with no
                // rows.
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 将Bean 转换成一个一个的
     * @param accountBeans
     */
    private void groupBillsByDate(List<AccountBean> accountBeans) {

        // Only neighbouring records are compared, so each run of same-day records in list order
        // forms one group. The list is not sorted here.
        List<AccountBean> tempList = new ArrayList<>();
        // Each step compares record i with record i+1, and the last pair (i == size-2) also closes
        // the final group. Example with days [A, A, B]: at i=0, a0 is added. At i=1, A≠B, so group
        // A closes with a0 and a1; because this is the last pair, group B is then added with a2,
        // giving two bills.
        for (int i=0;i<accountBeans.size()-1;i++){
            long instime = accountBeans.get(i).getInstime();
            if (DateUtils.isSameDay(instime,accountBeans.get(i+1).getInstime())){
                tempList.add(accountBeans.get(i));
                if (i==accountBeans.size()-2){
                    TaskBillBean bill = new TaskBillBean();
                    tempList.add(accountBeans.get(i + 1));
                    bill.setDate(DateUtils.formatDate(accountBeans.get(i+1).getInstime()));
                    bill.setAccountBeanList(tempList);
                    billList.add(bill);
                }
            }else{
                tempList.add(accountBeans.get(i));
                TaskBillBean bill = new TaskBillBean();
                bill.setDate(DateUtils.formatDate(accountBeans.get(i).getInstime()));
                // A group's date is taken from its last record, which falls on the same day as the
                // rest of the group.
                bill.setAccountBeanList(tempList);
                billList.add(bill);
                // A new list is needed because the old one now belongs to the bill just added.
                tempList = new ArrayList<>();
                if (i==accountBeans.size()-2){
                    TaskBillBean bill1 = new TaskBillBean();
                    tempList.add(accountBeans.get(i + 1));
                    bill1.setDate(DateUtils.formatDate(accountBeans.get(i+1).getInstime()));
                    bill1.setAccountBeanList(tempList);
                    billList.add(bill1);
                }
            }
        }
        //只有一条记录时循环不会执行
        if (accountBeans.size()==1){
            TaskBillBean bill = new TaskBillBean();
            tempList.add(accountBeans.get(0));
            bill.setDate(DateUtils.formatDate(accountBeans.get(0).getInstime()));
            bill.setAccountBeanList(tempList);
            billList.add(bill);
        }
        // An empty list produces no bills; the adapter is simply notified.
        adapter.notifyDataSetChanged();
    }

    //失败回调方法
    @Override
    public void showError(String msg) {
        // Undoes the increment from loadMore, so the next load-more asks for the same page again.
        // Refresh and the first load stay on page one.
        if (!isRefresh && pageNum > 1){
            pageNum--;
        }
        ToastUtil.show(this,msg);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this,true);
                break;

            default:

                break;
        }
    }

    //加载更多的时候
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    private void loadMore() {
        isRefresh = false;
        // The page number is advanced before the request. showError steps it back if the request
        // fails.
        pageNum++;
        presenter.requestAccount(this,false,"-1", String.valueOf(pageSize), String.valueOf(pageNum));
        // As with refresh, the footer is finished as soon as the request is sent, not when the
        // page arrives.
        refreshLayout.finishLoadMore();
    }


}
