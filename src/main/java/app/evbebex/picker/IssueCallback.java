/*
 * View contract for the issue screen, with one method each for a loaded detail, an uploaded
 * picture, a finished update and a finished save.
 */
package app.evbebex.picker;

import com.galdedor.android.bean.EvbeBexDetailBean;
import com.galdedor.android.bean.UploadPicBean;

import app.mvp.BaseView;

public interface IssueCallback extends BaseView {
    void onDetailLoaded(EvbeBexDetailBean evbeBexDetailBean);

    void onPicUploaded(UploadPicBean uploadPicBean);

    void onIssueUpdated();

    void onIssueSaved();
}
