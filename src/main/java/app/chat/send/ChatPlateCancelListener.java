/*
 * Click handler that only dismisses the holder's popup window; nothing is sent and the holder
 * keeps its other state.
 */
package app.chat.send;

import android.view.View;

/**
 * Closes the place popup without sending anything.
 */
public class ChatPlateCancelListener implements View.OnClickListener {
    public final ChatPlateDialog holder;

    public ChatPlateCancelListener(ChatPlateDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.getPopupWindow().dismiss();
    }
}
