package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban 1.1.8's OnCompressListener (not served by Maven Central): told, on the main
 * thread, when a file's compression starts and how it ended.
 */
public interface OnCompressListener {

    void onStart();

    /** file is the compressed copy, or the original when it was passed on as it is. */
    void onSuccess(File file);

    void onError(Throwable e);
}
