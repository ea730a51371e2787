/*
 * Holds a typing notice for one tab, with the state kept as text rather than as a boolean.
 */
package com.elvalio.revechatsdk.model.message;

/** Typing on or off (type 118), in either direction. */
public class TypingMessage extends Message {
    /**
     * The two accepted values for the String status field.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    private String tabId;
    private String status;

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
