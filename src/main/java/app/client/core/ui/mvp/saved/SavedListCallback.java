/*
 * Contract through which a loaded saved list, or an error message, reaches its receiver.
 */
package app.client.core.ui.mvp.saved;

import com.galdedor.android.bean.SaveBean;

import java.util.List;

import app.mvp.ErrorView;

public interface SavedListCallback extends ErrorView {
    void showList(List<SaveBean> list);
}
