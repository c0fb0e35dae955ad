package d.i.a.c.d.update;

import android.view.View;

import com.galdedor.android.ui.mvp.main.MainActivity;

public class ViewClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.triggerIssuePage(activity);
    }
}
