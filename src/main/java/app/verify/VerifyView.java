/*
 * View contract with separate completion hooks for the SMS step and for the three-field step.
 */
package app.verify;

import app.mvp.BaseView;

public interface VerifyView extends BaseView {
  void onVerifyDone();

  void onVerifyDoneWithDetails();
}
