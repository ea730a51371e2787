package com.elvalio.revechatsdk.model.message;

/** The visitor of this id is banned from chatting (type 9999). */
public class BanPacket extends Message {
    private String visitorId;

    public String getVisitorId() {
        return visitorId;
    }
}
