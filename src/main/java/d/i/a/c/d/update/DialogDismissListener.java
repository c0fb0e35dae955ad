package d.i.a.c.d.update;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.main.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
