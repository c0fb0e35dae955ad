package com.galdedor.android.bean;

/**
 * One banner or notice of banner/list.
 */
public class BannerBean {
    private String imgurl;
    private int width; // picture size; the first banner's ratio sizes the view
    private int height;
    private String title; // HTML text of a notice
    private int clickable; // 1 = opens jumpDO
    private JumpDOBean jumpDO;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClickable() {
        return clickable;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }

    public JumpDOBean getJumpDO() {
        return jumpDO;
    }

    public void setJumpDO(JumpDOBean jumpDO) {
        this.jumpDO = jumpDO;
    }
}
