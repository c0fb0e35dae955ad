/*
 * Hides how configs and package info are fetched; a single callback receives each result.
 */
package app.ui.config;

import android.content.Context;

public interface ConfigRequester {

    void requestConfigs(Context context, boolean showLoading, ConfigCallback callback);

    void requestPackage(Context context, boolean showLoading, PackageCallback callback);
}
