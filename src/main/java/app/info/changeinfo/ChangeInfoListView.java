/*
 * Callback for a loaded page of notes, plus the error path inherited from ErrorView.
 */
package app.info.changeinfo;

import com.galdedor.android.bean.NoteBean;

import app.mvp.ErrorView;

import java.util.List;

public interface ChangeInfoListView extends ErrorView {
    void showNotes(List<NoteBean> data);
}
