/*
 * Presenter for the verification screen, with two services. LoginServiceImpl sends an SMS code for
 * a phone, and VerifyRequesterImpl handles the three-field request. Each call attaches its own
 * callback, so the view can tell which step finished. No order between the two calls is enforced
 * here.
 */
package app.verify;

import android.content.Context;

import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.ui.verify.VerifyRequester;
import app.ui.verify.VerifyRequesterImpl;

public class VerifyPresenter {
  public VerifyView view;
  public VerifyRequester multiFieldService;
  public LoginService singleFieldService;

  public VerifyPresenter(VerifyView view) {
    this.view = view;
    this.multiFieldService = new VerifyRequesterImpl();
    this.singleFieldService = new LoginServiceImpl();
  }

  public void submitSingle(Context context, boolean show, String phone) {
    singleFieldService.sendSmsCode(context, show, phone, new VerifyFirstCallback(this));
  }

  public void submitMulti(Context context, boolean show, String phone, String code, String password) {
    // Phone, code and the new password all go in one request.
    multiFieldService.request(context, show, phone, code, password, new VerifySecondCallback(this));
  }
}
