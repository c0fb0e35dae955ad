/*
 * Receives either the parsed list of ConfigBean objects or an error message from a config request.
 */
package app.ui.config;

import com.galdedor.android.bean.ConfigBean;

import java.util.List;

import app.mvp.ErrorView;

public interface ConfigCallback extends ErrorView {

    void onConfigs(List<ConfigBean> list);
}
