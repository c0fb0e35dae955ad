/*
 * Adapts the presenter's view to the repository's ChangeInfoListView callback. It passes notes and
 * errors straight through to the view held by the presenter.
 */
package app.info.changeinfo;

import com.galdedor.android.bean.NoteBean;

import java.util.List;

public class ChangeInfoViewAdapter implements ChangeInfoListView {
    public final ChangeInfoPresenter presenter;

    public ChangeInfoViewAdapter(ChangeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void showNotes(List<NoteBean> data) {
        presenter.view.showNotes(data);
    }
}
