/*
 * Extends the common packet header with the message fields. Gson uses the field names as JSON
 * keys, and the setters let the same type be built for sending.
 */
package com.elvalio.revechatsdk.model.message;

/**
 * A chat message (type 18 text, 117 file) in either direction. The body is a string for text and
 * an object {name, size, image, thumb} for a file.
 */
public class ChatMessage extends Message {
    private String refer;
    /**
     * Typed as Object so one field takes both shapes. Gson gives a String for a text body, while a
     * JSON object arrives as a map (a LinkedTreeMap by default), so readers check the runtime type
     * before casting.
     */
    private Object body;
    private int ftype;
    private int ttype;
    private String vsId;
    private String tabId;
    /**
     * Stored as text, not a number, so any time arithmetic needs a parse first.
     */
    private String timestamp;
    private String messageId;

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public String getVsId() {
        return vsId;
    }

    public void setVsId(String vsId) {
        this.vsId = vsId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Leaves out refer, ftype, ttype, vsId and tabId.
     */
    @Override
    public String toString() {
        return "ChatMessage{type=" + getType() + ", from=" + getFrom() + ", to=" + getTo() + ", body=" + body
                + ", messageId=" + messageId + ", timestamp=" + timestamp + "}";
    }
}
