/*
 * View callbacks for the three info actions: uploaded picture data, saved info and loaded info.
 */
package app.profile.info;

import com.galdedor.android.bean.UploadPicBean;

import app.mvp.BaseView;

public interface BaseInfoView extends BaseView {
    void onPicUploaded(UploadPicBean uploadPicBean);

    void onInfoSaved();

    void onInfoLoaded();
}
