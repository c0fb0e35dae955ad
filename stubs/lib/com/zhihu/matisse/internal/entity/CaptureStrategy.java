package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse 0.5.1's CaptureStrategy (not served by Maven Central): where a photo taken
 * from the picker would be stored, and the FileProvider authority that shares it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
