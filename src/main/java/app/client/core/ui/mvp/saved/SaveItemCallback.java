/*
 * Relays the result of an add request to the saved-list view. A failure passes only its message to
 * showError. A success hands the list index and SaveBean captured at construction to showAdded, so
 * the view can update that row.
 */
package app.client.core.ui.mvp.saved;

import com.galdedor.android.bean.SaveBean;

import app.mvp.ResultCallback;

/**
 * 列表项操作结果回调转发器
 * 用于将操作的成功或失败结果连同位置和数据转发给视图层
 */
public class SaveItemCallback implements ResultCallback {
    public final int index;
    public final SavedListPresenter presenter;
    public final SaveBean saveBean;

    public SaveItemCallback(SavedListPresenter savedListPresenter, int i, SaveBean saveBean) {
        this.presenter = savedListPresenter;
        this.index = i;
        this.saveBean = saveBean;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        this.presenter.view.showAdded(this.index, this.saveBean);
    }
}
