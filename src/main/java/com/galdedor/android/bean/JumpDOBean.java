package com.galdedor.android.bean;

/**
 * Where a banner, advert or notification leads: a source with a key and a value (for an
 * advert the value is the page URL).
 */
public class JumpDOBean {
    private String source;
    private String key;
    private String value;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
