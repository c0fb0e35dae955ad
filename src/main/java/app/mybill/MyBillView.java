package app.mybill;

import com.galdedor.android.bean.AccountBean;

import java.util.List;

import app.mvp.BaseView;

/**
 * Screen contract for the bill list; AccountForwarder fills it with loaded accounts.
 */
public interface MyBillView extends BaseView {

  void showAccounts(List<AccountBean> paramList);
}
