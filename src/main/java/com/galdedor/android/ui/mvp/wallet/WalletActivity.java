/*
 * Wallet screen that shows the withdrawable balance and the first page of account records, and
 * offers buttons that lead to other screens. onCreate only binds views, listeners, the shared
 * accounts list, the presenter and the adapter. Loading happens in onResume, so the balance and
 * list are fetched again each time the screen comes back to the foreground, including its first
 * start. The presenter answers through showWallet, showAccounts and showError. The last balance
 * received is kept in money and passed on to the withdraw screen. Tapping an account row opens a
 * dialog stretched to 95 percent of the screen width.
 */
package com.galdedor.android.ui.mvp.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.AccountBean;
import com.galdedor.android.bean.WalletBean;
import com.galdedor.android.ui.adapter.AccountAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.crash.CrashActivity;
import com.galdedor.android.ui.mvp.mybill.MyBillActivity;
import com.galdedor.android.ui.mvp.withdraw.WithDrawActivity;

import app.wallet.DialogDismissListener;
import app.wallet.ServiceQqClickListener;
import app.wallet.WalletPresenter;
import app.wallet.WalletView;
import app.util.ActivityNavigator;
import app.util.MoneyFormatter;
import app.util.ToastUtil;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity implements View.OnClickListener, WalletView, AccountAdapter.AccountClickListener {

    public FrameLayout backView;
    public Button cashButton;
    public TextView moneyText;
    public Button withdrawButton;
    public RecyclerView recyclerView;
    public FrameLayout moreView;

    /**
     * Stays 0 until showWallet gets a non-null bean; it is the balance handed to WithDrawActivity.
     */
    public double money;
    public List<AccountBean> accounts;
    public AccountAdapter adapter;
    /**
     * Neither value changes in this class, so only the first page of up to 5 accounts is ever
     * requested.
     */
    public int pageSize = 5;
    public int pageIndex = 1;

    public WalletPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        findViews();
        setListeners();
        initAccounts();
        initPresenter();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the balance after returning from the withdraw or other screens.
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_cash:
                CrashActivity.start(this);
                break;
            case R.id.btn_withdraw:
                // Passes the balance from the latest showWallet, or 0 if none has arrived yet.
                WithDrawActivity.start(this, money);
                break;
            case R.id.fl_more:
                MyBillActivity.start(this);
                break;
        }
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, WalletActivity.class);
    }

    @Override
    public void showWallet(WalletBean bean) {
        // A null bean leaves the previous text and money unchanged.
        if (bean != null) {
            moneyText.setText(MoneyFormatter.format(bean.getMoneyCanCash()));
            money = bean.getMoneyCanCash();
        }
    }

    @Override
    public void showAccounts(List<AccountBean> accounts) {
        // The list is cleared before the response is checked, so a null or empty response empties
        // the shown list; both branches notify the adapter.
        if (this.accounts.size() > 0) {
            this.accounts.clear();
        }
        if (accounts != null && accounts.size() > 0) {
            this.accounts.addAll(accounts);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onItemClick(int position, AccountBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("提现失败，请联系客服咨询具体原因，谢谢");
        // The positive button dismisses through DialogDismissListener, and the negative button is
        // given a ServiceQqClickListener.
        builder.setPositiveButton("取消", new DialogDismissListener(this));
        builder.setNegativeButton("联系客服", new ServiceQqClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        //获取dialog
        android.view.Window window = dialog.getWindow();
        //获取当前手机屏幕的大小
        Display d =  getWindowManager().getDefaultDisplay();
        //获取属性
        WindowManager.LayoutParams p = window.getAttributes();
        //给属性重新赋值
        p.width = (int) (d.getWidth() * 0.95);
        // Example: on a display 1080 pixels wide the dialog becomes (int)(1080 * 0.95) = 1026
        // pixels.
        p.gravity = Gravity.CENTER;
        //设置
        window.setAttributes(p);
    }

    private void loadData() {
        presenter.loadWallet(this, true);
        presenter.loadAccounts(this, false,"-1", String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    private void initAdapter() {
        // The adapter is given the same list that showAccounts clears and refills in place.
        adapter = new AccountAdapter(this, accounts);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter( adapter);
        //实现点击提现失败进行反馈功能
        adapter.setClickListener(this);
    }

    private void initAccounts() {
        accounts = new ArrayList<>();
    }

    private void setListeners() {
        cashButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new WalletPresenter(this);
    }

    private void findViews() {
        backView = findViewById(R.id.fl_back);
        cashButton = findViewById(R.id.btn_cash);
        moneyText = findViewById(R.id.tv_money);
        withdrawButton = findViewById(R.id.btn_withdraw);
        recyclerView = findViewById(R.id.rv_wallet);
        moreView = findViewById(R.id.fl_more);
    }
}
