package com.youth.banner;

/**
 * Stand-in for Banner 1.4.10's BannerConfig (not served by Maven Central): the constants the app
 * passes to setBannerStyle and setIndicatorGravity.
 */
public class BannerConfig {

    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: centered along the bottom edge. */
    public static final int CENTER = 6;
}
