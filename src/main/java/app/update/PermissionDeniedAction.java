package app.update;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import app.util.ToastUtil;

import d.m.a.a_2;

import java.util.List;

public class PermissionDeniedAction
        implements a_2<List<String>> {

    public final AboveActivity activity;

    public PermissionDeniedAction(AboveActivity activity) {
        this.activity = activity;
    }

    @Override public void a(List<String> data) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
