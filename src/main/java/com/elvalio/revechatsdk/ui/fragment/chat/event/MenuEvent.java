package com.elvalio.revechatsdk.ui.fragment.chat.event;

/**
 * The chat menu's entries.
 */
public enum MenuEvent {
    ScreenShare,
    CloseChat,
    ClearChat
}
