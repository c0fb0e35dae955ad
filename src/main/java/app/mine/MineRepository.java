/*
 * Contract for the mine screen's two loads. Each takes a context, a show-loading flag and the
 * callback that receives the result.
 */
package app.mine;

import android.content.Context;

public interface MineRepository {

  void loadUserInfo(Context paramContext, boolean paramBoolean, UserInfoCallback paramUserInfoCallback);

  void loadAttest(Context paramContext, boolean paramBoolean, AttestCallback paramAttestCallback);
}
