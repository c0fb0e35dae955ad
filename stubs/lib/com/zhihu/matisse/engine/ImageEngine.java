package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Matisse 0.5.1's ImageEngine (not served by Maven Central): how the picker loads
 * media into its views. The stand-in picker hands over to the system picker, so it keeps the
 * engine but does not call it.
 */
public interface ImageEngine {

    /** Loads a square thumbnail of resize x resize pixels, showing placeholder until it is in. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                       Uri uri);

    /** Loads the image at resizeX x resizeY pixels for the preview. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
