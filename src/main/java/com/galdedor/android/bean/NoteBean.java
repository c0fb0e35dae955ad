package com.galdedor.android.bean;

/**
 * A stored notification (greenDAO entity, table NOTE_BEAN) of one user: a push notice or a
 * system chat message, with the jump it leads to.
 */
public class NoteBean {
    private Long id;
    private String title;
    private String cont;
    private String time; // when it arrived, as formatted text
    private boolean isRead;
    private int userId;
    private String source;
    private String key;
    private String value;

    /**
     * Parameters follow field declaration order; the DAO builds each row read through it.
     */
    public NoteBean(Long id, String title, String cont, String time, boolean isRead, int userId,
            String source, String key, String value) {
        this.id = id;
        this.title = title;
        this.cont = cont;
        this.time = time;
        this.isRead = isRead;
        this.userId = userId;
        this.source = source;
        this.key = key;
        this.value = value;
    }

    public NoteBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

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
