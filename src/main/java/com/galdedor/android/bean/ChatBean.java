/*
 * Holds one chat message: sender and receiver ids, content with its type and value, two time
 * strings, direction, read flag, message id, state and owner. A thirteen-argument constructor sets
 * every field in declaration order, and a no-argument one leaves them at their defaults. All
 * fields are public and also have getters and setters.
 */
package com.galdedor.android.bean;

public class ChatBean {
    /**
     * A boxed Long, so it stays null until assigned, unlike the int fields, which default to 0.
     */
    public Long id;
    public int fromUserId;//发送人
    public int toUserId;//接收人
    public int contentType;//内容类型
    public String content;//内容
    public String serverTime;//服务器时间
    /**
     * Kept apart from serverTime; the class never derives one from the other.
     */
    public String getTime;
    public int direction;//方向
    /**
     * Set on its own, separately from content; nothing here links the two.
     */
    public String contentValue;
    public int isRead;//是否已读
    public int msgId;//消息ID
    public int state;//消息状态
    /**
     * Like the other ints, it reads 0 if never set.
     */
    public int ownerId;

    /**
     * Arguments map one-to-one onto fields in declaration order, so swapping two adjacent int
     * arguments compiles without error and stores each in the wrong field.
     */
    public ChatBean(Long id, int fromUserId, int toUserId, int contentType,
            String content, String serverTime, String getTime, int direction,
            String contentValue, int isRead, int msgId, int state, int ownerId) {
        this.id = id;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.contentType = contentType;
        this.content = content;
        this.serverTime = serverTime;
        this.getTime = getTime;
        this.direction = direction;
        this.contentValue = contentValue;
        this.isRead = isRead;
        this.msgId = msgId;
        this.state = state;
        this.ownerId = ownerId;
    }

    /**
     * Leaves id null, the strings null and the ints 0, ready to be filled through the setters.
     */
    public ChatBean() {
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentValue() {
        return contentValue;
    }

    public int getDirection() {
        return direction;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getGetTime() {
        return getTime;
    }

    public Long getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getState() {
        return state;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
