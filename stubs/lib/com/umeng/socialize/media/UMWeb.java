package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb (sharing to the social platforms can't run here): a
 * web link with a title, a thumbnail and a description.
 */
public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String toUrl() {
        return url;
    }
}
