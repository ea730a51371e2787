/*
 * Builds every outgoing packet the chat client sends: login, chat session request, chat text,
 * offline message, ping, vCard, typing, feedback, call signalling, history request and bot
 * interaction. Each builder makes a fresh packet object, fills it and returns it without sending
 * it. Routing identity (visitor id, tab id, visitor session id, agent id, account id) is read from
 * the ChatSession, ChatAgent and ClientInfo singletons at call time, so a packet carries whatever
 * those hold when it is built. Packets that extend Message get their common header from
 * createHeader; call-signalling and bot packets set sender and account themselves.
 */
package com.elvalio.revechatsdk.message.factory;

import com.elvalio.revechatsdk.bot.model.info.Bot;
import com.elvalio.revechatsdk.bot.model.interaction.BotInteractionPacket;
import com.elvalio.revechatsdk.bot.model.interaction.BotStanza;
import com.elvalio.revechatsdk.bot.model.interaction.ConversationState;
import com.elvalio.revechatsdk.message.processor.StartChatProcessor;
import com.elvalio.revechatsdk.model.ClientInfo;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.department.Department;
import com.elvalio.revechatsdk.model.form.OfflineMessageForm;
import com.elvalio.revechatsdk.model.form.UserInfoForm;
import com.elvalio.revechatsdk.model.history.HistoryReq;
import com.elvalio.revechatsdk.model.message.ChatMessage;
import com.elvalio.revechatsdk.model.message.ChatSessionRequestMessage;
import com.elvalio.revechatsdk.model.message.FeedbackSubmitRequestMessage;
import com.elvalio.revechatsdk.model.message.LoginRequestMessage;
import com.elvalio.revechatsdk.model.message.Message;
import com.elvalio.revechatsdk.model.message.OfflineMessageRequest;
import com.elvalio.revechatsdk.model.message.PingRequestMessage;
import com.elvalio.revechatsdk.model.message.PrechatSurveyCustomField;
import com.elvalio.revechatsdk.model.message.Stanza;
import com.elvalio.revechatsdk.model.message.TypingMessage;
import com.elvalio.revechatsdk.model.message.VCARDMessage;
import com.elvalio.revechatsdk.state.LoginState;
import com.elvalio.revechatsdk.ui.fragment.form.OnlinePreChatFragment;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.utils.ReveChat;
import com.elvalio.revechatsdk.utils.Utils;
import com.elvalio.revechatsdk.webrtc.videocallmessage.CandidateDTO;
import com.elvalio.revechatsdk.webrtc.videocallmessage.Content;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationStanza;

import java.util.List;
import java.util.UUID;

/**
 * Single-constant enum used as a shared factory instance; it keeps no mutable state of its own, so
 * concurrent calls share only the singletons they read.
 */
public enum MessageFactory {

    INSTANCE;

    public static final String HOST = "Mobile App";

    /**
     * Sent as the page URL of the login packet, since a mobile client has no real page to report.
     */
    public static final String URL = "revechat.com";
    /**
     * Referral value shared by the login packet and the vCard packet.
     */
    public static final String REFERRAL = "direct";
    /**
     * Used as both the operating system and the user agent of the login packet.
     */
    public static final String OS = "Android";

    /**
     * Stamps user type 1, the account id and the visitor id as sender onto any Message subtype.
     * Builders call it first, so any setter that runs after it can overwrite these fields.
     */
    public void createHeader(Message message){
        message.setUserType(1);
        message.setAccount(ClientInfo.INSTANCE.getAccountId());
        message.setFrom(ChatSession.INSTANCE.getVisitorId());
    }

    /**
     * Login packet with type code 16, identifying the visitor by tab, visitor session, display
     * name and device token; the hostname is always sent blank.
     */
    public LoginRequestMessage createLoginMessage(){

        LoginRequestMessage loginRequestMessage = new LoginRequestMessage();
        createHeader(loginRequestMessage);
        loginRequestMessage.setType(16);
        loginRequestMessage.setTabId(ChatSession.INSTANCE.getTabId());
        loginRequestMessage.setVsid(ChatSession.INSTANCE.getVisitorSessionId());
        loginRequestMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        loginRequestMessage.setName(ReveChat.getVisitorInfo().getName());
        loginRequestMessage.setHostname("");
        loginRequestMessage.setOs(OS);
        loginRequestMessage.setUserAgent(OS);
        loginRequestMessage.setUrl(URL);
        loginRequestMessage.setReferral(REFERRAL);
        loginRequestMessage.setDeviceId(ReveChat.getDeviceTokenId());

        return loginRequestMessage;
    }

    /**
     * The header and all routing data go on the inner Stanza, which gets type 21. The outer
     * ChatSessionRequestMessage only gets type 22 and the stanza, and createHeader is not applied
     * to it. The visitor name comes from the static Utils.nameFinal and the pre-chat answers from
     * a static field of OnlinePreChatFragment, so both must be set before this runs.
     */
    public ChatSessionRequestMessage createChatSessionRequestPacket(String chatSession) {
        Stanza stanza = new Stanza();
        ChatSessionRequestMessage pack = new ChatSessionRequestMessage();
        createHeader(stanza);
        stanza.setType(21);
        stanza.setChatType(1);
        stanza.setChatSession(chatSession);
        stanza.setTabId(ChatSession.INSTANCE.getTabId());
        stanza.setVsid(ChatSession.INSTANCE.getVisitorSessionId());
        stanza.setName(Utils.nameFinal);
        stanza.setTo(ChatAgent.INSTANCE.getAgentId());
        stanza.setPreChatFormInformation(OnlinePreChatFragment.preChatFormInformation);

        // Department data is attached only if all four checks pass: the visitor is not logged in
        // through the client app, a department list exists, a department index has been selected
        // (0 or more), and the launching window's show-prechat flag is not "0". The && chain stops
        // at the first failure, so the launching window is read only after the earlier checks
        // pass.
        int deptID = ChatSession.INSTANCE.getSelectedDept();
        Department[] departments = ChatSession.INSTANCE.getDepartments();
        if (ReveChat.getVisitorInfo().getClientAppLoginState() != LoginState.LOGGED_IN && departments != null && deptID >= 0 && !StartChatProcessor.INSTANCE.getLaunchingWindowOnline().getShowPreChat().equalsIgnoreCase("0")) {
            // If the selected index is beyond the array, for example index 3 with three
            // departments, the lookup throws. The catch below only logs it, so the packet is still
            // returned without department fields.
            try {
                stanza.setDeptId(departments[deptID].getId());
                stanza.setDeptName(departments[deptID].getName());
                Logger.i("ContentValues", "RequestPacket: " + departments[deptID].getId() + "  " + departments[deptID].getName());
            } catch (Exception e) {
                Logger.e("ContentValues", "departments: " + e.getMessage());
            }
        }
        // Outer wrapper code 22, separate from the inner stanza's code 21.
        pack.setType(22);
        pack.setStanza(stanza);

        return pack;
    }

    /**
     * Chat message to the current agent, with a new random UUID as message id and the current
     * epoch milliseconds as a string timestamp. The agent id fills both the recipient and the
     * refer field.
     */
    public ChatMessage createMessagePacket(Object body, int type) {

        ChatMessage chatMessage = new ChatMessage();
        createHeader(chatMessage);
        chatMessage.setTo(ChatAgent.INSTANCE.getAgentId());
        chatMessage.setRefer(ChatAgent.INSTANCE.getAgentId());
        chatMessage.setBody(body);
        chatMessage.setFtype(1);
        chatMessage.setTtype(0);
        chatMessage.setType(type);
        chatMessage.setVsId(ChatSession.INSTANCE.getVisitorSessionId());
        chatMessage.setTabId(ChatSession.INSTANCE.getTabId());
        chatMessage.setTimestamp("" + System.currentTimeMillis());
        chatMessage.setMessageId(UUID.randomUUID().toString());
        return chatMessage;
    }

    /**
     * Same packet as the UUID overload, but the caller supplies the message id. A caller can use
     * this to match the packet to a message it already tracks.
     */
    public ChatMessage createMessagePacket(Object body, int type, String msgId) {

        ChatMessage pack = new ChatMessage();
        createHeader(pack);
        pack.setTo(ChatAgent.INSTANCE.getAgentId());
        pack.setRefer(ChatAgent.INSTANCE.getAgentId());
        pack.setBody(body);
        pack.setFtype(1);
        pack.setTtype(0);
        pack.setType(type);
        pack.setVsId(ChatSession.INSTANCE.getVisitorSessionId());
        pack.setTabId(ChatSession.INSTANCE.getTabId());
        pack.setTimestamp("" + System.currentTimeMillis());
        pack.setMessageId(msgId);
        return pack;
    }

    /**
     * Rebuilds a chat packet from a stored ChatModel. The message type is always 18, and the
     * recipient, visitor session, timestamp and message id come from the model, not from the
     * current agent and clock. A message resent this way keeps its original id and time; only the
     * tab id is taken from the live session.
     */
    public ChatMessage createMessagePacket(ChatModel chatModel) {

        ChatMessage pack = new ChatMessage();
        createHeader(pack);
        pack.setTo(chatModel.getPearId());
        pack.setRefer(chatModel.getPearId());
        pack.setBody(chatModel.getMessage());
        pack.setFtype(1);
        pack.setTtype(0);
        pack.setType(18);
        pack.setVsId(chatModel.getVsId());
        pack.setTabId(ChatSession.INSTANCE.getTabId());
        pack.setTimestamp("" + chatModel.getMessageTime());
        pack.setMessageId(chatModel.getMessageId());
        return pack;
    }

    /**
     * Offline message with type code 101, built from the offline form's name, email, subject and
     * message text.
     */
    public OfflineMessageRequest createOfflineMessageRequest(OfflineMessageForm form){
        OfflineMessageRequest offlineMessageRequest = new OfflineMessageRequest();
        createHeader(offlineMessageRequest);
        offlineMessageRequest.setType(101);
        offlineMessageRequest.setVsid(ChatSession.INSTANCE.getVisitorSessionId());
        offlineMessageRequest.setName(form.getVisitorName());
        offlineMessageRequest.setEmail(form.getVisitorEmail());
        offlineMessageRequest.setPhone(form.getContact());
        offlineMessageRequest.setSub(form.getSubject());
        offlineMessageRequest.setBody(form.getMessage());
        offlineMessageRequest.setPhone(form.getPhone());

        return offlineMessageRequest;
    }

    /**
     * Keep-alive packet with type code 100, addressed to the visitor's own id and flagged to
     * request an acknowledgement.
     */
    public PingRequestMessage createPingMessage(){
        PingRequestMessage requestMessage = new PingRequestMessage();
        createHeader(requestMessage);
        requestMessage.setTo(ChatSession.INSTANCE.getVisitorId());
        Logger.d("ContentValues", "To:" + requestMessage.getTo());
        requestMessage.setType(100);
        requestMessage.setTabId(ChatSession.INSTANCE.getTabId());
        requestMessage.setAck(true);

        return requestMessage;
    }
    /**
     * vCard update with type 19 and subtype 54, built from the user-info form's name, email and
     * phone. Unlike most packets here it carries a visitor session id but no tab id.
     */
    public VCARDMessage createVCARDMessage(UserInfoForm userInfoForm){
        VCARDMessage vcardMessage = new VCARDMessage();
        createHeader(vcardMessage);
        vcardMessage.setEmail(userInfoForm.getEmail());
        vcardMessage.setName(userInfoForm.getName());
        vcardMessage.setPhone(userInfoForm.getPhone());
        vcardMessage.setReferral(REFERRAL);
        vcardMessage.setType(19);
        vcardMessage.setSubType(54);
        vcardMessage.setVsId(ChatSession.INSTANCE.getVisitorSessionId());

        return vcardMessage;
    }

    /**
     * Typing notification with type code 118, sent to the current agent; the status string is
     * passed through unchanged.
     */
    public TypingMessage createTypingMessage(String typingStatus){
        TypingMessage typingMessage = new TypingMessage();
        createHeader(typingMessage);
        typingMessage.setTo(ChatAgent.INSTANCE.getAgentId());
        typingMessage.setType(118);
        typingMessage.setTabId(ChatSession.INSTANCE.getTabId());
        typingMessage.setStatus(typingStatus);

        return typingMessage;
    }
    /**
     * Feedback submission with type code 102. Method and value are passed through, and the list
     * argument is stored as the post-chat survey custom fields.
     */
    public FeedbackSubmitRequestMessage createFeedbackSubmitRequestMessage(String method, String value, List<PrechatSurveyCustomField> prechatSurveyCustomField){

        FeedbackSubmitRequestMessage feedbackSubmitRequestMessage = new FeedbackSubmitRequestMessage();
        createHeader(feedbackSubmitRequestMessage);
        feedbackSubmitRequestMessage.setTo(ChatAgent.INSTANCE.getAgentId());
        feedbackSubmitRequestMessage.setType(102);
        feedbackSubmitRequestMessage.setMethod(method);
        feedbackSubmitRequestMessage.setValue(value);
        feedbackSubmitRequestMessage.setPostchatSurveyCustomFields(prechatSurveyCustomField);
        feedbackSubmitRequestMessage.setTabId(ChatSession.INSTANCE.getTabId());
        feedbackSubmitRequestMessage.setVsid(ChatSession.INSTANCE.getVisitorSessionId());

        return feedbackSubmitRequestMessage;
    }

    /**
     * Opens a call by sending a local SDP offer to the peer. No conversation id exists yet, so the
     * literal "none" is used; every later signalling builder takes the id from its caller. Sender
     * and recipient appear on both the wrapper and the stanza.
     */
    public ConversationMessage createInviteRequest(String pearId, String sdp, String videoCall) {
        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        // The SDP string goes in untouched, wrapped in a Content tagged "offer"; the stanza type
        // "sdp" marks that a Content payload is attached.
        Content content = new Content();
        content.setType("offer");
        content.setSdp(sdp);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(pearId);
        stanza.setCallType(videoCall);
        stanza.setHeader("invite");
        stanza.setConversationId("none");
        stanza.setType("sdp");
        stanza.setContent(content);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setTo(pearId);
        conversationMessage.setStanza(stanza);

        return conversationMessage;
    }

    /**
     * Forwards one connectivity candidate for an existing conversation. Unlike the offer and
     * answer it sets no stanza type or call type.
     */
    public ConversationMessage createCandidateRequest(String to, String id, CandidateDTO candidate) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("candidate");
        stanza.setConversationId(id);
        stanza.setCandidate(candidate);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setTo(to);
        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;
    }

    /**
     * Ends an existing call; the header "bye" alone carries the meaning, with no payload.
     */
    public ConversationMessage createByeMessage(String to, String id) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("bye");
        stanza.setConversationId(id);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setTo(to);
        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;

    }

    /**
     * Declines a call with header "cancel" and stanza type "reject". These two fields together set
     * it apart from the bye message.
     */
    public ConversationMessage createRejectMessage(String to, String id) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("cancel");
        stanza.setConversationId(id);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());
        stanza.setType("reject");

        conversationMessage.setTo(to);
        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;

    }

    /**
     * Tells the caller the visitor is occupied, using the literal header "486 busy" for the given
     * conversation.
     */
    public ConversationMessage createBusyMessage(String to, String id) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("486 busy");
        stanza.setConversationId(id);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setTo(to);
        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;

    }

    /**
     * Tells the caller an incoming call is alerting, echoing the call type back so the peer can
     * match it to the invite.
     */
    public ConversationMessage createRingingMessage(String to, String id, String type) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("180 ringing");
        stanza.setConversationId(id);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());
        stanza.setCallType(type);

        conversationMessage.setTo(to);
        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;
    }

    /**
     * Accepts an incoming call with the local SDP answer. It has the same layout as the invite,
     * except for the header "200 ok", the caller-supplied conversation id and the Content tagged
     * "answer".
     */
    public ConversationMessage createAnswerRequest(String to, String id, String sdp, String videoCall) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        Content content = new Content();
        content.setType("answer");
        content.setSdp(sdp);

        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo(to);
        stanza.setCallType(videoCall);
        stanza.setHeader("200 ok");
        stanza.setConversationId(id);
        stanza.setType("sdp");
        stanza.setContent(content);
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setTo(to);
        conversationMessage.setStanza(stanza);

        return conversationMessage;
    }

    /**
     * Reports that media is flowing. The stanza is addressed to the literal "server", while the
     * outer wrapper is addressed to the visitor's own id.
     */
    public ConversationMessage createFlowStartedMessage(String id) {

        ConversationMessage conversationMessage = new ConversationMessage();
        ConversationStanza stanza = new ConversationStanza();

        stanza.setHeader("flow_started");
        stanza.setConversationId(id);
        stanza.setFrom(ChatSession.INSTANCE.getVisitorId());
        stanza.setTo("server");
        stanza.setAccount(ClientInfo.INSTANCE.getAccountId());

        conversationMessage.setFrom(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setTo(ChatSession.INSTANCE.getVisitorId());
        conversationMessage.setStanza(stanza);

        return conversationMessage;
    }
    /**
     * History request built with positional constructor arguments, so their order must follow
     * HistoryReq's constructor. The visitor id is passed twice, along with the fixed values 124,
     * 24 and 1. The request is also printed to standard output.
     */
    public HistoryReq createHistoryRequest (){
        HistoryReq historyReq = new HistoryReq(ClientInfo.INSTANCE.getAccountId(), ChatAgent.INSTANCE.getAgentId(),
                ChatSession.INSTANCE.getVisitorId(), 124, ChatSession.INSTANCE.getTabId(),
                24, 1, ChatSession.INSTANCE.getVisitorId(), ChatSession.INSTANCE.getVisitorSessionId());

        System.out.println("historyReq: " + historyReq.toString());

        return historyReq;

    }
    /**
     * Bot packets use wrapper type 4096 and name the visitor as both sender and recipient, on the
     * stanza and on the wrapper. The bot is identified only by the stanza's bot id.
     */
    public BotInteractionPacket createBotStartMessage(Bot bot){

        BotStanza botInteractionRequest =  new BotStanza();
        botInteractionRequest.setFrom(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTo(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTabId(ChatSession.INSTANCE.getTabId());
        botInteractionRequest.setBotid(bot.getBotId());
        botInteractionRequest.setConversationState("all");
        botInteractionRequest.setConversationState(ConversationState.NEW_CONVERSATION.getValue());
        botInteractionRequest.setAccount(ClientInfo.INSTANCE.getAccountId());

        BotInteractionPacket packet = new BotInteractionPacket();
        packet.setFrom(ChatSession.INSTANCE.getVisitorId());
        packet.setTo(ChatSession.INSTANCE.getVisitorId());
        packet.setType(4096);
        packet.setStanza(botInteractionRequest);

        return packet;
    }

    /**
     * Same layout as the bot start packet, but the conversation state is CLOSE, which ends the bot
     * conversation for this bot id.
     */
    public BotInteractionPacket createBotCloseMessage(Bot bot){

        BotStanza botInteractionRequest =  new BotStanza();
        botInteractionRequest.setFrom(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTo(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTabId(ChatSession.INSTANCE.getTabId());
        botInteractionRequest.setBotid(bot.getBotId());
        botInteractionRequest.setConversationState(ConversationState.CLOSE.getValue());
        botInteractionRequest.setAccount(ClientInfo.INSTANCE.getAccountId());

        BotInteractionPacket packet = new BotInteractionPacket();
        packet.setFrom(ChatSession.INSTANCE.getVisitorId());
        packet.setTo(ChatSession.INSTANCE.getVisitorId());
        packet.setType(4096);
        packet.setStanza(botInteractionRequest);

        return packet;
    }

    /**
     * Acknowledges receipt of one bot message by its id, with the status "delivered". The
     * timestamp is the current epoch milliseconds as a number, not a string as in ChatMessage. No
     * conversation state is set on this stanza.
     */
    public BotInteractionPacket createBotDeliveryStatusMessage(Bot bot, String messageId){

        BotStanza botInteractionRequest =  new BotStanza();
        botInteractionRequest.setFrom(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTo(ChatSession.INSTANCE.getVisitorId());
        botInteractionRequest.setTabId(ChatSession.INSTANCE.getTabId());
        botInteractionRequest.setBotid(bot.getBotId());
        botInteractionRequest.setMessageId(messageId);
        botInteractionRequest.setDeliveryStatus("delivered");
        botInteractionRequest.setTimestamp(System.currentTimeMillis());
        botInteractionRequest.setAccount(ClientInfo.INSTANCE.getAccountId());

        BotInteractionPacket packet = new BotInteractionPacket();
        packet.setFrom(ChatSession.INSTANCE.getVisitorId());
        packet.setTo(ChatSession.INSTANCE.getVisitorId());
        packet.setType(4096);
        packet.setStanza(botInteractionRequest);

        return packet;
    }
}
