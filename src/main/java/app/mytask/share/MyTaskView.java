/*
 * View contract for the task screen, with one display method per result: share info, task list and
 * wallet data.
 */
package app.mytask.share;

import com.galdedor.android.bean.MyTaskBean;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.bean.WalletBean;

import java.util.List;

import app.mvp.BaseView;

public interface MyTaskView extends BaseView {
    void showShareInfo(ShareInfoBean shareInfoBean);

    void showTasks(List<MyTaskBean> list);

    void showWallet(WalletBean walletBean);
}
