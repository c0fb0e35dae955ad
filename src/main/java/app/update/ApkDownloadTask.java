/*
 * Background task that downloads an update package from a URL into a download folder on external
 * storage, reporting progress and outcome to AboveActivity's handler. It first writes the save
 * directory into the activity, then streams the response in 1 KB chunks. It sends message 1 after
 * each read, 2 at the end of the stream and 3 on any exception. The loop keeps going only while
 * the activity's downloading flag is false.
 */
package app.update;

import android.os.Environment;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask
        implements Runnable {

    public final AboveActivity activity;
    public final String url;

    public ApkDownloadTask(AboveActivity activity, String url) {
        this.activity = activity;
        this.url      = url;
    }

    @Override public void run() {
        try {
            String sDStateString = Environment.getExternalStorageState();
            // When external storage isn't mounted, nothing happens and no message is sent.
            if (sDStateString.equals(Environment.MEDIA_MOUNTED)) {
                File SDFile = Environment.getExternalStorageDirectory();
                String path = SDFile + "/";

                AboveActivity.setSaveDir(activity, path + "myDownload");

                File ApkFile = new File(AboveActivity.getSaveDir(activity));
                if (!ApkFile.exists()) {
                    ApkFile.mkdir();
                }

                File    ff  = new File(AboveActivity.getSaveDir(activity), AboveActivity.getFileName(activity));
                String saveDirPath = ApkFile.getCanonicalPath();
                // The target's canonical path must start with the save directory plus a separator,
                // so a file name that resolves outside that directory makes run return without
                // downloading or sending any message.
                if (!ff.getCanonicalPath().startsWith(saveDirPath.endsWith(File.separator)
                        ? saveDirPath : saveDirPath + File.separator)) {
                    return;
                }

                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                conn.connect();
                try (InputStream is = conn.getInputStream();
                     FileOutputStream fos = new FileOutputStream(ff)) {
                    int fileSize = conn.getContentLength();// 根据响应获取文件大小
                    int     count  = 0;
                    byte[] buffer = new byte[1024];
                    // Setting the activity's downloading flag to true, as the postpone button
                    // does, stops the loop before the next read.
                    while (!AboveActivity.isDownloading(activity)) {
                        int numread = is.read(buffer);
                        count += numread;
                        // Progress is a whole percent: with 512000 of 1024000 bytes read,
                        // 512000/1024000 gives 0.5, and times 100 gives 50.
                        int progress = (int) (((float) count / fileSize) * 100);
                        // 更新进度
                        AboveActivity.setDownloadProgress(activity, progress);
                        AboveActivity.getHandler(activity).sendEmptyMessage(1);
                        if (numread < 0) {// 下载完成
                            // 下载完了，开始安装 apk
                            AboveActivity.getHandler(activity).sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buffer, 0, numread);
                    }
                } finally {
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AboveActivity.getHandler(activity).sendEmptyMessage(3);
        }
    }
}
