package app.evbebex.picker;

import com.galdedor.android.bean.EvbeBexDetailBean;

import app.mvp.ErrorView;

/**
 * Detail-load listener. Its showError comes from ErrorView, so failures share the common error path.
 */
public interface DetailCallback extends ErrorView {
    void onDetailLoaded(EvbeBexDetailBean evbeBexDetailBean);
}
