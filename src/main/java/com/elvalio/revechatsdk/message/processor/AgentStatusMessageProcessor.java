/*
 * Applies an agent-status packet to the shared chat singletons, then picks which chat screen the
 * UI shows. processAgentStatusMessage first maps the agent flag onto ChatAgent. It then maps the
 * visitor status onto both the visitor state and the chat state of ChatSession, and an
 * after-office login reply forces the agent to unavailable. Only when the activity's static
 * uiHandler exists does it go on to the UI step. That step shows chatting, restarts a bot, or
 * hands off to processAgentAvailableStatus or processAgentUnavailableStatus. Those two helpers
 * branch on the visitor state just stored, so the state updates must run before them.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.elvalio.revechatsdk.bot.model.info.Bot;
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket;
import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.message.AgentStatusMessage;
import com.elvalio.revechatsdk.state.AgentState;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.state.LoginState;
import com.elvalio.revechatsdk.state.VisitorState;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.utils.ReveChat;

/**
 * Single-element enum, so INSTANCE is the one shared processor; it has no instance fields and
 * works only through other singletons.
 */
public enum AgentStatusMessageProcessor {
    INSTANCE;

    private static final String TAG = "AgentStatusMessagePro";

    /**
     * Matched exactly against the packet's agentStatus, so any other non-null value, including a
     * differently cased yes, is treated as no.
     */
    public static final String AGENT_STATUS_YES = "yes";
    public static final String AGENT_STATUS_NO = "no";

    /**
     * The status switch below matches these case-sensitively, and idle has no case of its own
     * there, so idle reaches the default branch just as an unknown value does.
     */
    public static final String VISITOR_STATUS_INITIATE = "initiate";
    public static final String VISITOR_STATUS_CHATTING = "chatting";
    public static final String VISITOR_STATUS_QUEUE = "queue";
    public static final String VISITOR_STATUS_FEEDBACK = "feedback";
    public static final String VISITOR_STATUS_IDLE = "idle";

    public void processAgentStatusMessage(AgentStatusMessage agentStatusResponse) {
        Log.d(TAG, "processAgentStatusMessage: ");
        // A null agentStatus leaves the stored agent state as it was; the check is also needed
        // because a switch on a null string throws.
        if (agentStatusResponse.getAgentStatus() != null) {
            switch (agentStatusResponse.getAgentStatus()) {
                case AGENT_STATUS_YES:
                    ChatAgent.INSTANCE.setAgentState(AgentState.YES);
                    break;
                case AGENT_STATUS_NO:
                default:
                    ChatAgent.INSTANCE.setAgentState(AgentState.NO);
                    break;
            }
        }

        // Runs after the switch so the login reply's after-office flag wins: a packet saying yes
        // still ends with AgentState.NO.
        if (LoginResponseProcessor.INSTANCE.getLoginResponseMessage().isAfterOffice()) {
            ChatAgent.INSTANCE.setAgentState(AgentState.NO);
        }

        // Each status sets visitor and chat state together, and queue maps to ChatState.BUSY; a
        // null status leaves both untouched.
        if (agentStatusResponse.getStatus() != null) {
            switch (agentStatusResponse.getStatus()) {
                case VISITOR_STATUS_INITIATE:
                    ChatSession.INSTANCE.setVisitorState(VisitorState.INITIATE);
                    ChatSession.INSTANCE.setChatState(ChatState.INITIATE);
                    break;
                case VISITOR_STATUS_CHATTING:
                    ChatSession.INSTANCE.setVisitorState(VisitorState.CHATTING);
                    ChatSession.INSTANCE.setChatState(ChatState.CHATTING);
                    break;
                case VISITOR_STATUS_QUEUE:
                    ChatSession.INSTANCE.setVisitorState(VisitorState.QUEUE);
                    ChatSession.INSTANCE.setChatState(ChatState.BUSY);
                    break;
                case VISITOR_STATUS_FEEDBACK:
                    ChatSession.INSTANCE.setVisitorState(VisitorState.FEEDBACK);
                    ChatSession.INSTANCE.setChatState(ChatState.FEEDBACK);
                    break;
                default:
                    ChatSession.INSTANCE.setVisitorState(VisitorState.IDLE);
                    ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                    break;
            }
        }


        // The state has already been updated at this point, so returning here skips only the UI
        // work.
        if (ReveChatActivity.uiHandler == null) {
            Log.i(TAG, "uiHandler==null return without processing");
            return;
        }

        // A chatting visitor or an active bot takes priority over every other status, including
        // idle and feedback.
        if (ChatSession.INSTANCE.getVisitorState() == VisitorState.CHATTING
                || agentStatusResponse.isBotActive()) {

            Log.i(TAG, "ChatSession visitor state Chatting or bot active... show chatting interface");
            UIManager.INSTANCE.showChattingInterface();
        } else if (VISITOR_STATUS_IDLE.equalsIgnoreCase(agentStatusResponse.getStatus())) {
            Log.i(TAG, "state IDLE or INITIATE");
            ChatMessageTask.clearAllChatNew();

            // When a bot is configured, the session restarts with a bot start message instead of
            // checking agent availability.
            Bot bot = ProcessBotPacket.INSTANCE.getBot();

            if (bot != null) {
                Log.i(TAG, "processAgentStatusMessage sending bot start message");
                MessageSender.INSTANCE.send(MessageFactory.INSTANCE.createBotStartMessage(bot));
            } else {
                // Neither helper runs for an agent state other than YES or NO.
                if (ChatAgent.INSTANCE.getAgentState() == AgentState.YES) {
                    processAgentAvailableStatus(agentStatusResponse);
                } else if (ChatAgent.INSTANCE.getAgentState() == AgentState.NO) {
                    processAgentUnavailableStatus();
                }
            }
        } else if (agentStatusResponse.getStatus() != null
                && !agentStatusResponse.getStatus().equalsIgnoreCase(VISITOR_STATUS_FEEDBACK)) {
            Log.i(TAG, "***state !FEEDBACK");

            // The chat history is kept while a bot session is running and cleared otherwise.
            if (!ChatSession.INSTANCE.isBot()) {
                ChatMessageTask.clearAllChatNew();
            }

            if (ChatAgent.INSTANCE.getAgentState() == AgentState.YES) {
                processAgentAvailableStatus(agentStatusResponse);
            } else if (ChatAgent.INSTANCE.getAgentState() == AgentState.NO) {
                processAgentUnavailableStatus();
            }
        }
    }

    /**
     * Chooses the screen for an available agent from the visitor state stored by
     * processAgentStatusMessage and records the matching chat state.
     */
    private void processAgentAvailableStatus(AgentStatusMessage agentStatusResponse) {
        Log.d(TAG, "processAgentAvailableStatus: ");
        Log.d(TAG, "processAgentAvailableStatus: ReveChat.getVisitorInfo().getVisitorState() " + ChatSession.INSTANCE.getVisitorState());
        switch (ChatSession.INSTANCE.getVisitorState()) {
            case IDLE:
                // The pre-chat form is shown only if departments exist, the client app has not
                // logged the visitor in, and no chat is under way; otherwise a chat is requested
                // straight away.
                if (ChatSession.INSTANCE.getDepartments() != null && ReveChat.getVisitorInfo().getClientAppLoginState() != LoginState.LOGGED_IN
                        && ChatSession.INSTANCE.getChatState() != ChatState.CHATTING) {
                    // show department selection screen
                    UIManager.INSTANCE.showPreChatForm();
                } else {
                    // Clears the department choice to -1 before the chat request.
                    ChatSession.INSTANCE.setSelectedDept(-1);
                    ChatApi.proceedToRequestChat();
                }
                // Runs after either branch, so this case always ends by setting the chat state to
                // IDLE, whichever screen was chosen.
                ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                break;

            case INITIATE:
                ChatSession.INSTANCE.setChatState(ChatState.INITIATE);
                UIManager.INSTANCE.showChatInitiateInterface();
                break;

            case CHATTING:
                ChatSession.INSTANCE.setChatState(ChatState.CHATTING);
                UIManager.INSTANCE.showChattingInterface();
                break;

            case QUEUE:
                // For example, queueNo 3 gives BUSY and the queue screen with 3, while -1 gives
                // IDLE but still shows the queue screen with -1.
                int queueNo = agentStatusResponse.getQueueNo();
                if(queueNo == -1) {
                    ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                } else {
                    ChatSession.INSTANCE.setChatState(ChatState.BUSY);
                }
                ChatSession.INSTANCE.setQueueNo(queueNo);
                UIManager.INSTANCE.showQueueInterface(queueNo);
                break;

            case FEEDBACK:
                ChatSession.INSTANCE.setChatState(ChatState.FEEDBACK);
                UIManager.INSTANCE.showFeedBackForm();
                break;
        }
    }

    /**
     * With no agent online, a pending feedback form is kept; every other visitor state resets the
     * chat to IDLE and shows the offline screen.
     */
    private void processAgentUnavailableStatus() {
        Log.d(TAG, "processAgentUnavailableStatus: ");
        switch (ChatSession.INSTANCE.getVisitorState()) {
            case FEEDBACK:
                ChatSession.INSTANCE.setChatState(ChatState.FEEDBACK);
                UIManager.INSTANCE.showFeedBackForm();
                break;

            default:
                ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                UIManager.INSTANCE.showOfflineInterface();
        }
    }
}
