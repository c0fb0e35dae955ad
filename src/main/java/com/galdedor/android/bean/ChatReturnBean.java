/*
 * Holds a chat message record with sender and receiver names and avatars, text, type, status, a
 * result string and insert, send, receive and read times. The ids, type and status are typed ints,
 * so no parsing is needed, while all four times stay strings. Every field is public with plain
 * accessors.
 */
package com.galdedor.android.bean;

public class ChatReturnBean {
    public String contText;
    public String fromFaceUrl;//头像
    public String fromNickname;
    public int fromUserId;
    /**
     * The ints default to 0 when unset, so an id of 0 cannot be told apart from one that was never
     * set.
     */
    public int id;
    public String insTime;
    public int msgType;
    /**
     * The time strings are kept as given; nothing here checks that send, receive and read come in
     * order.
     */
    public String readTime;
    public String receiveTime;
    /**
     * Free text; the class places no rule on its content.
     */
    public String res;
    public String sendTime;
    /**
     * No range is enforced, so setStatus accepts any int.
     */
    public int status;
    public String toFaceUrl;
    public String toNickname;
    public int toUserId;

    public String getContText() {
        return contText;
    }

    public String getFromFaceUrl() {
        return fromFaceUrl;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getId() {
        return id;
    }

    public String getInsTime() {
        return insTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRes() {
        return res;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getToFaceUrl() {
        return toFaceUrl;
    }

    public String getToNickname() {
        return toNickname;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setContText(String contText) {
        this.contText = contText;
    }

    public void setFromFaceUrl(String fromFaceUrl) {
        this.fromFaceUrl = fromFaceUrl;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToFaceUrl(String toFaceUrl) {
        this.toFaceUrl = toFaceUrl;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
