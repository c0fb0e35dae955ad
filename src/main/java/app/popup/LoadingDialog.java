/*
 * Loading dialog whose layout is set in onStart, so loadingView stays null until the dialog first
 * starts. show and dismiss animate the indicator in and out only once it exists.
 */
package app.popup;

import android.app.AlertDialog;
import android.content.Context;

import com.galdedor.android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends AlertDialog {

    public AVLoadingIndicatorView loadingView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingView != null) {
            loadingView.smoothToHide();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setContentView(R.layout.layout_dialog_loading);
        loadingView = findViewById(R.id.avi);
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onStart, so loadingView is already set when it is
        // checked here.
        super.show();
        if (loadingView != null) {
            loadingView.smoothToShow();
        }
    }


}
