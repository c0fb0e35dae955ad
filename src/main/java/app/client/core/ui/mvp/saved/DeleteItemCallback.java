package app.client.core.ui.mvp.saved;

import com.galdedor.android.bean.SaveBean;

import app.mvp.ResultCallback;

/**
 * 列表项操作结果回调转发器
 * 用于将操作的成功/失败结果连同位置和数据转发给视图层
 */
public class DeleteItemCallback implements ResultCallback {
    public final int index;
    public final SavedListPresenter presenter;
    public final SaveBean saveBean;

    public DeleteItemCallback(SavedListPresenter savedListPresenter, int i, SaveBean saveBean) {
        this.presenter = savedListPresenter;
        this.index = i;
        this.saveBean = saveBean;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    /**
     * On success, showEdited receives the captured index and bean unchanged; errors pass only the
     * message.
     */
    @Override
    public void onSuccess() {
        this.presenter.view.showEdited(this.index, this.saveBean);
    }
}
