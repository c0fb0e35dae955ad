/*
 * Callback contract that delivers a loaded task list or an error message.
 */
package app.mytask.share;

import com.galdedor.android.bean.MyTaskBean;

import java.util.List;

import app.mvp.ErrorView;

public interface MyTaskCallback extends ErrorView {
    void onTasksLoaded(List<MyTaskBean> list);
}
