package app.update;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import d.m.a.a_2;

import java.util.List;

public class PermissionGrantedAction
        implements a_2<List<String>> {

    public final AboveActivity activity;

    public PermissionGrantedAction(AboveActivity activity) {
        this.activity = activity;
    }

    @Override public void a(List<String> data) {
        AboveActivity.getPresenter(activity).checkUpdate();
    }
}
