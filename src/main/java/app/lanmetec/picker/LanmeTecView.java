/*
 * View contract for the screen: show a loaded detail and react to a successful save or submit.
 */
package app.lanmetec.picker;

import com.galdedor.android.bean.LanmeTecDetailBean;

import app.mvp.BaseView;

public interface LanmeTecView extends BaseView {
    void showDetail(LanmeTecDetailBean bean);

    void onSaveSuccess();
    void onSubmitSuccess();
}
