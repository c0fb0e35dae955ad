/*
 * Relays task-list results and error messages from the task service to the presenter's view, which
 * is looked up on each call rather than stored here.
 */
package app.mytask.share;

import com.galdedor.android.bean.MyTaskBean;

import java.util.List;

public class TaskCallbackAdapter implements MyTaskCallback {
    public final WalletPresenter presenter;

    public TaskCallbackAdapter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        WalletPresenter.getView(presenter).showError(message);
    }

    @Override
    public void onTasksLoaded(List<MyTaskBean> list) {
        WalletPresenter.getView(presenter).showTasks(list);
    }
}
