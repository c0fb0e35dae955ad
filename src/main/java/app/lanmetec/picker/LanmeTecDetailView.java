/*
 * Contract for receiving a loaded detail bean or an error message.
 */
package app.lanmetec.picker;

import com.galdedor.android.bean.LanmeTecDetailBean;

import app.mvp.ErrorView;

public interface LanmeTecDetailView extends ErrorView {
    void showDetail(LanmeTecDetailBean bean);
}
