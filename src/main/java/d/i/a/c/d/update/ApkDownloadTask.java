package d.i.a.c.d.update;

import android.os.Environment;

import com.galdedor.android.ui.mvp.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask implements Runnable {

    public final MainActivity activity;
    public final String url;

    public ApkDownloadTask(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // 判断SD卡是否已挂载
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                String storageDirectory = Environment.getExternalStorageDirectory() + "/";
                MainActivity.setDownloadDir(activity,  storageDirectory + "myDownload");
                File file = new File(MainActivity.getDownloadDir(activity));
                if (!file.exists()) {
                    file.mkdir();
                }
                //download
                URL urlFile = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) urlFile.openConnection();
                conn.connect();
                //下载文件...
                File apkSaveFile = new File(MainActivity.getDownloadDir(activity), MainActivity.getApkName(activity));
                try (InputStream is = conn.getInputStream();
                     FileOutputStream fos = new FileOutputStream(apkSaveFile)) {
                    int total = conn.getContentLength();
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while (!MainActivity.isInstallAllowed(activity)) {
                        int numRead = is.read(buffer);
                        count = count + numRead;
                        MainActivity.setDownloadProgress(activity, (int) ((float) count / total * 100));
                        MainActivity.getHandler(activity).sendEmptyMessage(1);
                        //if numread < 0 then finish download, send message finish download to handler
                        if (numRead < 0) {
                            MainActivity.getHandler(activity).sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                    }
                } finally {
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.getHandler(activity).sendEmptyMessage(3);
        }
    }
}
