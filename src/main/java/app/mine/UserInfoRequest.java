/*
 * Subscriber for the user-info request. It parses the JSON body into a UserInfoBean with fastjson
 * and hands that bean, or the error text, to a UserInfoCallback.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.UserInfoBean;

import app.net.BaseSubscriber;

public class UserInfoRequest extends BaseSubscriber<BaseBean> {

  public final MineRepositoryImpl repository;
  public final UserInfoCallback    callback;

  public UserInfoRequest(MineRepositoryImpl repository, Context context, boolean loading,
      UserInfoCallback callback) {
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
    // A body that fastjson cannot parse throws here, so onUserInfo is not reached.
    UserInfoBean userInfo = JSON.parseObject(json, UserInfoBean.class);
    callback.onUserInfo(userInfo);
  }
}
