/*
 * Click listener for the guide pager. It starts the login screen, then finishes the guide activity
 * through ActivityNavigator, taking the activity from its owning GuidePagerAdapter.
 */
package app.guide;

import android.view.View;

import com.galdedor.android.ui.mvp.guide.GuideActivity;
import com.galdedor.android.ui.mvp.login.LoginActivity;

import app.util.ActivityNavigator;

public class GuideLoginClickListener implements View.OnClickListener {
  public final GuideActivity.GuidePagerAdapter owner;

  public GuideLoginClickListener(GuideActivity.GuidePagerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    LoginActivity.start(owner.activity);
    ActivityNavigator.getInstance().finishActivity(owner.activity, true);
  }
}
