/*
 * Describes one advert as plain mutable fields: its id, title, icon, company, target and
 * indexOnPage, all set from the reply.
 */
package com.galdedor.android.bean;

/**
 * The advert that galdedor/place/list sends next to a page of places (BaseBean.adv).
 */
public class AdvBean {
    private int id;
    private String title;
    private String icon;
    /**
     * IntentLauncher.launch opens this only when its value is a network URL; a null target or any
     * other value makes a tap do nothing.
     */
    private JumpDOBean jumpDO;
    private String company;
    private int indexOnPage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public JumpDOBean getJumpDO() {
        return jumpDO;
    }

    public void setJumpDO(JumpDOBean jumpDO) {
        this.jumpDO = jumpDO;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getIndexOnPage() {
        return indexOnPage;
    }

    public void setIndexOnPage(int indexOnPage) {
        this.indexOnPage = indexOnPage;
    }
}
