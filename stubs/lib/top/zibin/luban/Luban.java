/*
 * Builder gathers files, an optional filter and a listener, and launch copies the file list so
 * later load calls leave a running batch alone. The batch runs on one static single-thread
 * executor, so batches from every Builder are handled one after another, in order. For each file,
 * compress either hands back the original or writes a downsampled, EXIF-rotated JPEG copy, and the
 * result or error is posted to the main looper after that file's onStart.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Luban 1.1.8 (not served by Maven Central): compresses images on a background
 * thread to JPEGs (quality 60, long side brought near 1280 px by a power-of-two sample size) in
 * the app's cache dir, and reports each file to the OnCompressListener on the main thread.
 */
public class Luban {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        /** In KB: files of at most this size are passed on as they are. */
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** For each loaded file, in order: onStart, then onSuccess or onError. */
        public void launch() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final List<File> batch = new ArrayList<>(files);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    for (File file : batch) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(file);
                        } catch (IOException | RuntimeException | OutOfMemoryError e) {
                            error = e;
                        }
                        final File compressed = result;
                        final Throwable failure = error;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener == null) {
                                    return;
                                }
                                if (failure != null) {
                                    listener.onError(failure);
                                } else {
                                    listener.onSuccess(compressed);
                                }
                            }
                        });
                    }
                }
            });
        }

        private File compress(File file) throws IOException {
            String path = file.getAbsolutePath();
            boolean skipped = predicate != null && !predicate.apply(path);
            if (skipped || file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                throw new IOException("Not a decodable image: " + path);
            }
            // The power of two whose sampling lands closest to the target long side.
            int sampleSize = 1;
            while (Math.abs(longSide / (sampleSize * 2) - TARGET_LONG_SIDE)
                    < Math.abs(longSide / sampleSize - TARGET_LONG_SIDE)) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Not a decodable image: " + path);
            }
            bitmap = rotateUpright(bitmap, path);
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = File.createTempFile("luban", ".jpg", dir);
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        /** Applies a JPEG's EXIF rotation, since the written copy carries no EXIF. */
        private static Bitmap rotateUpright(Bitmap bitmap, String path) throws IOException {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
