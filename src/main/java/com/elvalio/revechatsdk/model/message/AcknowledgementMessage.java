package com.elvalio.revechatsdk.model.message;

/** The server's receipt of a message the visitor sent (type 1912). */
public class AcknowledgementMessage extends Message {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
