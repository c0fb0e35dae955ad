/*
 * Holds one uploaded picture's stored URL and its pixel width and height.
 */
package com.galdedor.android.bean;

/**
 * A picture stored by file/upload: its address and size in pixels.
 */
public class UploadPicBean {
    private String fileUrl;
    /**
     * Both sizes stay 0 when absent, so any ratio taken from them needs a zero check on the
     * divisor.
     */
    private int width;
    private int height;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
