/*
 * Contract for fetching the bills of an account for a month, reporting to a callback.
 */
package app.vip.bill;

import android.content.Context;

public interface BillRepository {
    void loadBills(Context context, boolean isLoading, String accountId, String month, BillCallback callback);
}
