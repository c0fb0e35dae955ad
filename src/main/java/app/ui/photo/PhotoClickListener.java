/*
 * When the attached view is clicked, the given PhotoActivity is closed through the
 * ActivityNavigator singleton.
 */
package app.ui.photo;

import android.view.View;

import com.galdedor.android.ui.mvp.photo.PhotoActivity;

import app.util.ActivityNavigator;

public class PhotoClickListener implements View.OnClickListener {

    private final PhotoActivity activity;

    public PhotoClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().finishActivity(activity, true);
    }
}
