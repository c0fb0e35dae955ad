/*
 * Receives a parsed PackageBean or an error message from a package request.
 */
package app.ui.config;

import com.galdedor.android.bean.PackageBean;

import app.mvp.ErrorView;

public interface PackageCallback extends ErrorView {

    void onPackage(PackageBean packageBean);
}
