package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for Banner 1.4.10's Transformer (not served by Maven Central): the page transformer
 * classes that setBannerAnimation accepts.
 */
public class Transformer {

    /** The plain horizontal slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default =
            DefaultTransformer.class;

    /** Leaves the pages as the ViewPager places them. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
