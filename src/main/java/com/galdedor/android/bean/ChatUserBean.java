/*
 * Holds one chat contact entry: the id of the other chat party, avatar and nickname, content with
 * its type, two time strings, an unread count, an owner id and a send state. Like ChatBean, it has
 * a constructor that takes every field in declaration order plus an empty constructor, and its
 * fields are public with accessors.
 */
package com.galdedor.android.bean;

public class ChatUserBean {

    /**
     * A boxed Long, so it stays null until assigned.
     */
    public Long id;
    public int objectId;//聊天对像ID
    public String headPic;//头像
    public String nickname;
    public String content;//内容
    public int contentType;//内容类型
    public String serverTime;//服务器时间
    /**
     * A second time string kept next to serverTime; nothing here keeps the two in step.
     */
    public String getTime;
    /**
     * Not bounded: the setter accepts negative values, and nothing in this class changes the
     * count.
     */
    public int unReadSum;//未读记录
    public int ownerId;//所属ID
    public int msgState;//消息发送状态

    /**
     * Eleven arguments in declaration order; the last three ints, unReadSum, ownerId and msgState,
     * can be swapped without a compile error.
     */
    public ChatUserBean(Long id, int objectId, String headPic, String nickname,
            String content, int contentType, String serverTime, String getTime,
            int unReadSum, int ownerId, int msgState) {
        this.id = id;
        this.objectId = objectId;
        this.headPic = headPic;
        this.nickname = nickname;
        this.content = content;
        this.contentType = contentType;
        this.serverTime = serverTime;
        this.getTime = getTime;
        this.unReadSum = unReadSum;
        this.ownerId = ownerId;
        this.msgState = msgState;
    }

    /**
     * Leaves all fields at their defaults for later setter calls.
     */
    public ChatUserBean() {
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public Long getId() {
        return id;
    }

    public int getMsgState() {
        return msgState;
    }

    public String getNickname() {
        return nickname;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getUnReadSum() {
        return unReadSum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setUnReadSum(int unReadSum) {
        this.unReadSum = unReadSum;
    }
}
