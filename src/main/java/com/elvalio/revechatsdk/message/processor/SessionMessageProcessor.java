/*
 * Applies a session status update from the server to the shared chat state, the agent details and
 * the screen. A resume sets the session to chatting, records the agent, requests chat history and
 * switches to the chat screen. Idle and end set the matching state, record the agent and switch to
 * the offline screen.
 */
package com.elvalio.revechatsdk.message.processor;

import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.message.SessionStatusMessage;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.ui.fragment.call.CallReceiverFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;

public enum SessionMessageProcessor {
    INSTANCE;

    private static final String END = "end";
    private static final String IDLE = "idle";
    private static final String RESUME = "resume";


    /**
     * The session value must be non-null, because a switch on a null String throws
     * NullPointerException. Values other than resume, idle and end are ignored.
     */
    public void processSessionMessage(SessionStatusMessage sessionResponse) {
        switch (sessionResponse.getSession()) {
            case RESUME:
                ChatSession.INSTANCE.setChatState(ChatState.CHATTING);
                ChatAgent.INSTANCE.setAgentId(sessionResponse.getFrom());
                ChatAgent.INSTANCE.setAgentName(sessionResponse.getName());
                ChatApi.proceedToHistoryRequest();
                // The chat screen is not shown while a voice, video, screen-sharing or
                // incoming-call fragment is visible, so the call view stays in front. State, agent
                // and history are updated either way.
                if (!(ReveChatActivity.INSTANCE.getVisibleFragment() instanceof VoiceCallFragment) && !(ReveChatActivity.INSTANCE.getVisibleFragment() instanceof VideoCallFragment) && !(ReveChatActivity.INSTANCE.getVisibleFragment() instanceof ScreenSharingFragment) && !(ReveChatActivity.INSTANCE.getVisibleFragment() instanceof CallReceiverFragment)) {
                    UIManager.INSTANCE.showChattingInterface();
                    break;
                } else {
                    return;
                }
            case IDLE:
            case END:
                // IDLE and END share one branch and differ only in the state they set.
                if (IDLE.equals(sessionResponse.getSession())) {
                    ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                } else if (END.equals(sessionResponse.getSession())) {
                    ChatSession.INSTANCE.setChatState(ChatState.END);
                }
                ChatAgent.INSTANCE.setAgentId(sessionResponse.getFrom());
                ChatAgent.INSTANCE.setAgentName(sessionResponse.getName());
                UIManager.INSTANCE.showOfflineInterface();
                break;
            default:
                break;
        }
    }
}
