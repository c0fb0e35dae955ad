package app.evbebex;

import com.galdedor.android.bean.EvbeBexBean;

import java.util.List;

import app.mvp.ErrorView;

//项目列表回调
public interface IssueListListener extends ErrorView {
    //刷新项目列表
    void onListLoaded(List<EvbeBexBean> list);
}
