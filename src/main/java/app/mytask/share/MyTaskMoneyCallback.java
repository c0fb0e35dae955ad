/*
 * Callback contract that delivers one loaded money bean or an error message.
 */
package app.mytask.share;

import com.galdedor.android.bean.MyTaskMoneyBean;

import app.mvp.ErrorView;

public interface MyTaskMoneyCallback extends ErrorView {
    void onMoneyLoaded(MyTaskMoneyBean myTaskMoneyBean);
}
