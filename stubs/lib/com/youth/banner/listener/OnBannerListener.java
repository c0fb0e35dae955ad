package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4.10's OnBannerListener (not served by Maven Central): told which image
 * was tapped.
 */
public interface OnBannerListener {

    /** position is the index in the list given to setImages. */
    void OnBannerClick(int position);
}
