/*
 * Adapts SavedListPresenter to SavedListCallback so the service layer never touches the view. Each
 * method passes its argument unchanged to presenter.view, which is read at call time rather than
 * captured.
 */
package app.client.core.ui.mvp.saved;

import com.galdedor.android.bean.SaveBean;

import java.util.List;

/**
 * 已保存列表结果回调转发器
 * 用于将已保存列表的操作结果转发给视图层进行展示
 */
public class SavedListCallbackForwarder implements SavedListCallback {
    public final SavedListPresenter presenter;

    public SavedListCallbackForwarder(SavedListPresenter savedListPresenter) {
        this.presenter = savedListPresenter;
    }

    @Override
    public void showError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void showList(List<SaveBean> list) {
        this.presenter.view.showList(list);
    }
}
