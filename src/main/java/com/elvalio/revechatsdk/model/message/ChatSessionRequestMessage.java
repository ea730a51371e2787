package com.elvalio.revechatsdk.model.message;

/** Asks the server to start, end or leave the queue of a chat session (type 22). */
public class ChatSessionRequestMessage {
    private int type;
    private Stanza stanza;

    public void setType(int type) {
        this.type = type;
    }

    public Stanza getStanza() {
        return stanza;
    }

    public void setStanza(Stanza stanza) {
        this.stanza = stanza;
    }
}
