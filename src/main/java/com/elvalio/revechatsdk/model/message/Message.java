package com.elvalio.revechatsdk.model.message;

/**
 * Common header of the chat server's packets. Gson writes the field names as the JSON keys, and
 * a subclass adds its own fields beside these.
 */
public class Message {
    private int type;
    private int userType;
    private String account;
    private String from;
    private String to;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
