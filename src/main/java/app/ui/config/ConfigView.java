/*
 * Screen contract for showing the package info and the config list, along with BaseView's
 * behaviour.
 */
package app.ui.config;

import com.galdedor.android.bean.ConfigBean;
import com.galdedor.android.bean.PackageBean;

import java.util.List;

import app.mvp.BaseView;

public interface ConfigView extends BaseView {

    void showPackage(PackageBean packageBean);

    void showConfigs(List<ConfigBean> configBeans);
}
