package com.elvalio.revechatsdk.model.message;

/** Keep-alive (type 100); the server acknowledges it with type 263. */
public class PingRequestMessage extends Message {
    private String tabId;
    private boolean ack;

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }
}
