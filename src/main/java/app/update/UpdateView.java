/*
 * View contract that adds showing fetched version information to BaseView.
 */
package app.update;

import com.galdedor.android.bean.VersionBean;

import app.mvp.BaseView;

public interface UpdateView extends BaseView {

    void showVersion(VersionBean version);
}
