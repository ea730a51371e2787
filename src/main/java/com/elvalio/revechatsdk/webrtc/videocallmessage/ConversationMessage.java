package com.elvalio.revechatsdk.webrtc.videocallmessage;

/** A call signalling packet (type 256) in either direction; the stanza carries the call step. */
public class ConversationMessage {
    private int type = 256;
    private String from;
    private String to;
    private ConversationStanza stanza;

    public int getType() {
        return type;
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

    public ConversationStanza getStanza() {
        return stanza;
    }

    public void setStanza(ConversationStanza stanza) {
        this.stanza = stanza;
    }
}
