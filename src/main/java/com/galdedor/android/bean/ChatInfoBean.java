/*
 * Holds a chat record with every field kept as a String, while the getters for the two user ids,
 * the id and the type parse the text to int and getContValue maps null to an empty string. Setters
 * store the raw text, so bad numbers surface only when a getter is called.
 */
package com.galdedor.android.bean;

public class ChatInfoBean {
    public String contText;
    public String contValue;
    public String fromFaceUrl;//头像
    public String fromNickname;
    public String fromUserId;
    public String id;
    public String insTime;
    public String msgType;
    public String toFaceUrl;
    public String toNickname;
    public String toUserId;

    public String getContText() {
        return contText;
    }

    public String getContValue() {
        // Null becomes "" so callers can use the value without a null check; the other string
        // getters return null unchanged.
        return contValue==null?"":contValue;
    }

    public String getFromFaceUrl() {
        return fromFaceUrl;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public int getFromUserId() {
        // Integer.parseInt throws NumberFormatException on null, blank or non-numeric text: "42"
        // gives 42, while "4.2" throws.
        return Integer.parseInt(fromUserId);
    }

    public int getId() {
        // Same parsing rule; an id set as "007" reads back as 7.
        return Integer.parseInt(id);
    }

    public String getInsTime() {
        return insTime;
    }

    public int getMsgType() {
        // Same parsing rule as getFromUserId, so a null msgType throws here.
        return Integer.parseInt(msgType);
    }

    public String getToFaceUrl() {
        return toFaceUrl;
    }

    public String getToNickname() {
        return toNickname;
    }

    public int getToUserId() {
        // Same parsing rule as getFromUserId.
        return Integer.parseInt(toUserId);
    }

    public void setContText(String contText) {
        this.contText = contText;
    }

    public void setContValue(String contValue) {
        this.contValue = contValue;
    }

    public void setFromFaceUrl(String fromFaceUrl) {
        this.fromFaceUrl = fromFaceUrl;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setToFaceUrl(String toFaceUrl) {
        this.toFaceUrl = toFaceUrl;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
