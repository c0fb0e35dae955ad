/*
 * Undoes the popup's dimming when it closes. It resets the activity window's alpha to fully opaque
 * and clears the dim-behind flag. It then writes the modified attributes back so the change takes
 * effect.
 */
package app.chat.send;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class ChatPlateDismissListener implements PopupWindow.OnDismissListener {
    public final ChatPlateDialog holder;

    public ChatPlateDismissListener(ChatPlateDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = holder.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        holder.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        holder.activity.getWindow().setAttributes(params);
    }
}
