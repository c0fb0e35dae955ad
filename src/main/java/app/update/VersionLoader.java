/*
 * Abstraction for fetching the latest version and reporting it to a VersionListener.
 */
package app.update;

public interface VersionLoader {

    void load(VersionListener listener);
}
