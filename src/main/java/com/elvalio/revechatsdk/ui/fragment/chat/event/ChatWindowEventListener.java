package com.elvalio.revechatsdk.ui.fragment.chat.event;

import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;

public interface ChatWindowEventListener {
    /** The row the event concerns, or null. */
    void onChatWindowEvent(ChatWindowEvent event, ChatEntity chatEntity);
}
