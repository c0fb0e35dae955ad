/*
 * Displays a paged list of account records grouped under month headers. The refresh, load-more and
 * reply paths share the refreshing flag, pageIndex and pageSize. A refresh clears and refills the
 * list, while a load more appends to it. After each reply, addMonthHeaders inserts header items
 * into the list the adapter shows.
 */
package com.galdedor.android.ui.mvp.mybill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.AccountBean;
import com.galdedor.android.ui.adapter.AccountAdapter;
import com.galdedor.android.ui.adapter.MyBillAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import app.util.ActivityNavigator;
import app.util.DateUtils;
import app.util.ToastUtil;
import app.mybill.CloseDialogListener;
import app.mybill.MyBillPresenter;
import app.mybill.MyBillView;
import app.mybill.ServiceDialogListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户明细
 */
public class MyBillActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, MyBillView, AccountAdapter.AccountClickListener,
        MyBillAdapter.BillClickListener {
    // 返回
    public FrameLayout backLayout;

    // 加载整体
    public SmartRefreshLayout refreshLayout;

    // 列表
    public RecyclerView recyclerView;
    public MyBillAdapter adapter;  // 适配器
    /**
     * Holds both records and inserted header items; it is cleared on refresh, never replaced.
     */
    public List<AccountBean> accountList;

    // 加载
    public ClassicsFooter footerView;

    // 空缺
    public LinearLayout emptyLayout;

    public MyBillPresenter presenter;
    /**
     * Set true by first-page and refresh requests and false by load more; showAccounts and
     * showError read it to tell the two apart.
     */
    public boolean refreshing = false;
    /**
     * A reply shorter than pageSize marks the last page; both values are sent as strings.
     */
    public int pageSize = 10;
    public int pageIndex = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBillActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called with accountList itself, so inserted headers shift the indexes being scanned. Each
     * non-header item first gets its month and year from instime. A first page then gets a header
     * for its first item's month at index 0. Wherever two neighbours differ in month and the
     * second is not already a header, a header is inserted before it. Only the month is compared,
     * not the year.
     */
    private void addMonthHeaders(List<AccountBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            // 获取月份、年
            if (!beanList.get(i).isMonth()) {
                // Header items are skipped because they were created without an instime.
                beanList.get(i).setMonth(DateUtils.getMonth(beanList.get(i).getInstime()));
                beanList.get(i).setYear(DateUtils.getYear(beanList.get(i).getInstime()));
            }
        }
        //添加每月头部
        if (refreshing) {
            // Only a first page or refresh gets a leading header. An appended page that continues
            // the previous month adds none.
            AccountBean bean = new AccountBean();
            bean.setMonth(beanList.get(0).getMonth());
            bean.setYear(beanList.get(0).getYear());
            bean.setMonth(true);
            accountList.add(0, bean);
        }

        // The bound is re-read after each insertion. [H Jan, a Jan, b Feb] becomes [H Jan, a Jan,
        // H Feb, b Feb], and the new header matches b, so nothing more is added.
        for (int i = 0; i < beanList.size() - 1; i++) {
            if (beanList.get(i).getMonth() != beanList.get(i + 1).getMonth()) {
                if (!beanList.get(i + 1).isMonth()) {
                    AccountBean bean = new AccountBean();
                    bean.setMonth(beanList.get(i + 1).getMonth());
                    bean.setYear(beanList.get(i + 1).getYear());
                    bean.setMonth(true);
                    accountList.add(i + 1, bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        adapter = new MyBillAdapter(this, accountList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Sets refreshing before the request so that showAccounts replaces the list rather than
     * appending.
     */
    private void requestFirstPage() {
        refreshing = true;
        presenter.loadAccounts(this, true, "", pageSize + "", pageIndex + "");
    }

    private void initList() {
        accountList = new ArrayList<>();
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        // Removes any delay after a load more finishes.
        footerView.setFinishDuration(0);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        presenter = new MyBillPresenter(this);
    }

    private void bindViews() {
        backLayout = findViewById(R.id.fl_back);
        refreshLayout = findViewById(R.id.srl_bill);
        recyclerView = findViewById(R.id.rv_bill);
        footerView = findViewById(R.id.cf_bill);
        emptyLayout = findViewById(R.id.ll_bill_empty);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to page 1; the indicator closes before the reply arrives.
        refreshing = true;
        pageIndex = 1;
        presenter.loadAccounts(this, false, "", pageSize + "", pageIndex + "");
        refreshLayout.finishRefresh();
    }

    @Override
    public void showAccounts(List<AccountBean> accountBeans) {
        if (refreshing) {
            if (accountList.size() > 0) {
                accountList.clear();
            }
        }
        if (accountBeans != null && accountBeans.size() > 0) {
            // Fewer than pageSize records disables load more. On an appended page the footer also
            // shows that no more data exists.
            if (accountBeans.size() < pageSize) {
                if (!refreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            accountList.addAll(accountBeans);
            addMonthHeaders(accountList);
        } else {
            // An empty appended page ends paging. An empty first page shows the empty layout and
            // redraws the now-cleared list.
            if (!refreshing) {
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
    public void onClick(View v) {
        if (v.getId() == R.id.fl_back) {
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);

        // Listeners need bound views, the adapter needs accountList, and the first request needs
        // the presenter.
        bindViews();
        bindListeners();
        initList();
        initPresenter();
        initAdapter();
        requestFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refreshing = false;
        // Advanced before the request; showError steps it back if the request fails.
        pageIndex++;
        presenter.loadAccounts(this, false, "", pageSize + "", pageIndex + "");
        refreshLayout.finishLoadMore();
    }

    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // Rolls back a failed load more so the next attempt asks for the same page. For example, a
        // failed page 3 leaves pageIndex at 2.
        if (!refreshing && pageIndex > 1) {
            pageIndex--;
        }
        ToastUtil.show(this, msg);
    }


    @Override
    public void onItemClick(int position, AccountBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new CloseDialogListener(this));
        builder.setNegativeButton("", new ServiceDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();  // 屏幕分辩率
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Set after show(), at 95% of the display width; a 1080-pixel display gives 1026.
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.95); //设置宽度
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
}
