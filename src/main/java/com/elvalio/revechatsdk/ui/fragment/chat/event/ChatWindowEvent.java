package com.elvalio.revechatsdk.ui.fragment.chat.event;

/**
 * What the chat window is told while it shows.
 */
public enum ChatWindowEvent {
    CHAT_WINDOW_EVENT_UPDATE_TOOLBAR,
    CHAT_BOT_ACTION_REPLY_DONE,
    CHAT_WINDOW_EVENT_QUEUE,
    CHAT_TRANSFER_TO_LIVE_AGENT_WAITING,
    CHAT_TRANSFER_TO_LIVE_AGENT_ACCEPTED
}
