package com.elvalio.revechatsdk.model.message;

/** IQ (type 21) saying that the chat moved to another agent (from). */
public class ChatTransferStatusMessage extends Message {
    private String chatTransfer;
    private String agentName;
    private String profilePictureUrl;
    private String designation;

    public String getChatTransfer() {
        return chatTransfer;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getDesignation() {
        return designation;
    }
}
