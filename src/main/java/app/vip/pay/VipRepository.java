/*
 * Contract for fetching the account balance and the charge options, each reporting to its own
 * callback.
 */
package app.vip.pay;

import android.content.Context;

public interface VipRepository {
    void loadBalance(Context context, boolean isLoading, BalanceCallback callback);
    void loadCharges(Context context, boolean isLoading, ChargeListCallback callback);
}
