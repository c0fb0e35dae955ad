package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Banner 1.4.10's ImageLoader (not served by Maven Central): the app's loader puts
 * each banner image into the ImageView that the Banner creates for it.
 */
public abstract class ImageLoader {

    /** Creates the view that shows one banner image. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Loads path (an element of the list given to setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
