/*
 * Screen contract for an account list; errors arrive through the inherited showError.
 */
package d.i.a.c.d.account;

import com.galdedor.android.bean.AccountBean;

import app.mvp.BaseView;

import java.util.List;

public interface AccountView extends BaseView {

    void showAccounts(List<AccountBean> accountBeanList);

}
