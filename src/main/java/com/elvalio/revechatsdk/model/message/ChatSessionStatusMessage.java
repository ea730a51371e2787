package com.elvalio.revechatsdk.model.message;

/**
 * IQ (type 21) about the chat session: initiate/accepted (from = the agent), decline,
 * bot_offline_window, busy (with the queue position), feedback or end.
 */
public class ChatSessionStatusMessage extends Message {
    private String chatSession;
    private String name;
    private String profilePictureUrl;
    private String designation;
    private int queueNo;

    public String getChatSession() {
        return chatSession;
    }

    public String getName() {
        return name;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getDesignation() {
        return designation;
    }

    public int getQueueNo() {
        return queueNo;
    }
}
