package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

/**
 * Stand-in for Matisse 0.5.1 (not served by Maven Central): the entry point of the media picker.
 * The picking itself is done by the system picker, through com.zhihu.matisse.ui.MatisseActivity.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /** The picker's result comes back to activity's onActivityResult. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts a selection of the given kinds of media, e.g. MimeType.ofImage(). */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }
}
