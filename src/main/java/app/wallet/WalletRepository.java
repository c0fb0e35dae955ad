/*
 * Contract for fetching the wallet summary and a paged list of accounts, each reporting to a
 * callback.
 */
package app.wallet;

import android.content.Context;

public interface WalletRepository {
    void loadWallet(Context context, boolean isLoading, WalletCallback callback);
    void loadAccounts(Context context, boolean isLoading, String type, String keyword, String page, String size, AccountCallback callback);
}
