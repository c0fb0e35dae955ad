/*
 * Callback contract that delivers loaded share info or an error message.
 */
package app.mytask.share;

import com.galdedor.android.bean.ShareInfoBean;

import app.mvp.ErrorView;

public interface ShareInfoCallback extends ErrorView {
    void onShareInfoLoaded(ShareInfoBean shareInfoBean);
}
