package com.elvalio.revechatsdk.message.response.AttrChatWindow;

import com.google.gson.annotations.SerializedName;

/** The chat window settings (attr_chat_window) the SDK reads: the queue message. */
public class ChatWindow {
    @SerializedName("q_msg")
    private String qMsg;

    public String getqMsg() {
        return qMsg;
    }
}
