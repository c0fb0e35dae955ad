/*
 * Screen contract for the notice list: showing a page of notes and reacting once a note has been
 * marked read.
 */
package app.info.changeinfo;

import com.galdedor.android.bean.NoteBean;

import app.mvp.BaseView;

import java.util.List;

public interface ChangeInfoView extends BaseView {
    void showNotes(List<NoteBean> data);

    void onReadSuccess();
}
