package d.i.a.c.d.update;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.main.MainActivity;

// 取消更新警告框监听
public class UpdateCancelListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public UpdateCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // 取消更新操作
        dialog.dismiss();
        MainActivity.setInstallAllowed(this.activity, true);
    }
}
