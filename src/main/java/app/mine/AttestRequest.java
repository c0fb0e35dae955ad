/*
 * Subscriber for the car-auth-status request. It turns the JSON body into an AttestBean with
 * fastjson and passes that bean, or the error text, to an AttestCallback.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

public class AttestRequest extends BaseSubscriber<BaseBean> {

  public final MineRepositoryImpl repository;
  public final AttestCallback     callback;

  public AttestRequest(MineRepositoryImpl repository, Context context, boolean loading,
      AttestCallback callback) {
    // The context and loading flag go to the BaseSubscriber constructor; this class keeps only the
    // repository and callback.
    super(context, loading);
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onError(String errorMsg) {
    callback.showError(errorMsg);
  }

  @Override
  public void onSuccess(String json) {
    // fastjson maps the JSON fields onto AttestBean; a malformed body throws here, before the
    // callback runs.
    AttestBean attest = JSON.parseObject(json, AttestBean.class);
    callback.onAttestLoaded(attest);
  }
}
