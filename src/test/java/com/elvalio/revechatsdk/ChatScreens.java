package com.elvalio.revechatsdk;

import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager;
import com.elvalio.revechatsdk.state.ConnectionState;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;

import stubs.host.Host;
import stubs.server.ChatServer;

/** What the chat tests share: the chat opened from the app's home screen, and an agent accepting it. */
public final class ChatScreens {

    private ChatScreens() {
    }

    /** Signs in from the launcher and opens the chat with the home screen's chat button. */
    public static ReveChatActivity openFromHome() {
        Host.runUntil(() -> ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.DISCONNECTED, 20000);
        Host.launch();
        Host.type(com.torriren.easylife.R.id.contactNumberET, "01711000001");
        Host.type(com.torriren.easylife.R.id.pinET, "1234");
        Host.click(com.torriren.easylife.R.id.nextBtn);
        Host.click(com.torriren.easylife.R.id.chatBotBtn);
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        return (ReveChatActivity) Host.top();
    }

    /** Sends the pre-chat form and lets the agent accept. */
    public static void agentAccepts(ReveChatActivity activity) {
        Host.click(R.id.buttonSend);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        ChatServer.acceptChat();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment
                && Host.find(R.id.custom_toolbar) != null, 20000);
    }
}
