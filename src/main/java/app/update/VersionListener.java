/*
 * Callback for a fetched VersionBean, with errors reported through ErrorView.
 */
package app.update;

import com.galdedor.android.bean.VersionBean;

import app.mvp.ErrorView;

public interface VersionListener
        extends ErrorView {

    void showVersion(VersionBean version);
}
