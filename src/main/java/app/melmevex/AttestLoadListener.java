/*
 * AttestLoadObserver calls onAttestLoaded with the bean parsed from the response data.
 */
package app.melmevex;

import com.galdedor.android.bean.MelmeVexBean;

import app.mvp.ErrorView;

// 认证信息回调
public interface AttestLoadListener extends ErrorView {
    void onAttestLoaded(MelmeVexBean bean);
}
