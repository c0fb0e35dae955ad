/*
 * Dialog button handler that opens EvbeBexActivity from the chat screen, passing -1 as the
 * "evbeBexId" extra. The button index is ignored and the dialog is not dismissed here.
 */
package app.chat.send;

import android.content.DialogInterface;
import android.content.Intent;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

public class OpenEvbeBexListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public OpenEvbeBexListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, EvbeBexActivity.class);
        intent.putExtra("evbeBexId", -1);
        activity.startActivity(intent);
    }
}
