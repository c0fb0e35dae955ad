/*
 * Saved-list view contract: whole-list display, plus per-row add and edit updates addressed by
 * index.
 */
package app.client.core.ui.mvp.saved;

import com.galdedor.android.bean.SaveBean;

import java.util.List;

import app.mvp.BaseView;

public interface SavedListView extends BaseView {
    void showAdded(int i, SaveBean saveBean);

    void showEdited(int i, SaveBean saveBean);

    void showList(List<SaveBean> list);
}
