/*
 * Routes each incoming server packet, a JSON object with an integer "type", to the handler for
 * that type. processResponse logs the raw text and passes it to processMessage. processMessage
 * accepts one object or an array of objects and calls process on each with isThreadQueue false.
 * process decodes the packet into the model class for its type and hands it to the per-type
 * processors, which hold the resulting session, agent, department and widget state. When process
 * is called with isThreadQueue true while the bot packet queue has consumed elements, most types
 * go back to that queue as raw strings and are not handled here.
 */
package com.elvalio.revechatsdk.message.processor;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.bot.model.info.BotModel;
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket;
import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager;
import com.elvalio.revechatsdk.message.response.StartChatResponse;
import com.elvalio.revechatsdk.message.util.AppContext;
import com.elvalio.revechatsdk.message.util.MessageFormatter;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.department.Department;
import com.elvalio.revechatsdk.model.history.Histories;
import com.elvalio.revechatsdk.model.history.Message;
import com.elvalio.revechatsdk.model.message.AcknowledgementMessage;
import com.elvalio.revechatsdk.model.message.BanPacket;
import com.elvalio.revechatsdk.model.message.ChatMessage;
import com.elvalio.revechatsdk.model.message.DepartmentStatusMessage;
import com.elvalio.revechatsdk.model.message.Departments;
import com.elvalio.revechatsdk.model.message.LocationInformationMessage;
import com.elvalio.revechatsdk.model.message.LoginResponseMessage;
import com.elvalio.revechatsdk.model.message.TypingMessage;
import com.elvalio.revechatsdk.model.message.WidgetAttributeMessage;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.utils.StateLogger;
import com.elvalio.revechatsdk.utils.ValuesUtil;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Enum singleton with no state of its own, so each call depends only on its arguments and on the
 * shared state of the processors it calls.
 */
public enum ResponseProcessor {
    INSTANCE;

    private static final String TAG = "ResponseProcessor";

    /**
     * Logs the message and returns it unchanged.
     */
    public String decodeChatMessage(String message) {
        Logger.i(TAG, "decodeChatMessage: " + message);
        return message;
    }

    /**
     * Throws JSONException before any handler runs when the object has no integer "type". Failures
     * inside the cases wrapped in try blocks are only logged, while failures in the other cases
     * reach the caller.
     */
    public void process(Context context, JSONObject responseObject, boolean isThreadQueue) throws JsonSyntaxException, JSONException {
        // The string form is kept because deferral to the bot queue and most decoders take the
        // packet as text rather than as the parsed object.
        String responseStr = responseObject.toString();
        // Type 263 packets are not logged here, while every other type logs its type and full
        // body.
        if (responseObject.getInt("type") != 263) {
            Log.i(TAG, "response Type => " + responseObject.getInt("type"));
            Log.i(TAG, "response Object => " + responseObject);
        }
        // While the bot packet queue is being consumed, queued packets are deferred to it
        switch (responseObject.getInt("type")) {
            case 16: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                LoginResponseMessage loginResponseMessage = JsonMsgFormatter.INSTANCE.fromJson(responseStr, LoginResponseMessage.class);
                LoginResponseProcessor.INSTANCE.processLoginResponse(loginResponseMessage);
                break;
            }
            case 18: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                ChatMessage chatMessage = JsonMsgFormatter.INSTANCE.fromJson(responseStr, ChatMessage.class);
                // Replaces the body with its toString() form before the message is handed on,
                // which the 117 and 1919 path does not do.
                chatMessage.setBody(chatMessage.getBody().toString());
                ChatMessageProcessor.INSTANCE.processChatMessage(context, chatMessage, responseStr);
                break;
            }
            case 21: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    Log.i("debug-test", "[ResponseProcessor] IQ message adding to addProducerItem() ");
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                Log.i("debug-test", "[ResponseProcessor] IQ message sending to IQProcssor ");
                IQProcessor.INSTANCE.processIQ(responseObject);
                break;
            }
            case 24: {
                Log.i(TAG, "MessageType.ARCHIVE responseStr = " + responseStr);
                JSONObject archiveObject = new JSONObject(responseStr);
                Histories histories = JsonMsgFormatter.INSTANCE.fromJson(archiveObject.toString(), Histories.class);
                // Only history entries whose type is "chat", ignoring case, are stored as pending
                // messages. A dir of "from" in any case maps to message type 1 and every other dir
                // maps to 2, so an entry with dir "to" is stored as type 2.
                for (Message message : histories.getMessage()) {
                    if (message.getType() != null && message.getType().equalsIgnoreCase("chat")) {
                        ChatMessageTask.insertPendingMessage(AppContext.getAccess().getContext(),
                                new ChatModel.Builder().withMessage(message.getBody().getMessage())
                                        .withMessageTime(message.getTs())
                                        .withMessageType(message.getDir().equalsIgnoreCase("from") ? 1 : 2)
                                        .withMessageId(message.getMessageId()).build());
                    }
                }
                break;
            }
            // Both types share one handler and decode through MessageFormatter rather than
            // JsonMsgFormatter.
            case 117:
            case 1919: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                ChatMessage chatMessage = MessageFormatter.INSTANCE.fromJson(responseStr, ChatMessage.class);
                ChatMessageProcessor.INSTANCE.processChatMessage(context, chatMessage, responseStr);
                break;
            }
            case 118: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                TypingMessage typingMessage = MessageFormatter.INSTANCE.fromJson(responseStr, TypingMessage.class);
                TypingNotificationProcessor.INSTANCE.processTypingNotification(typingMessage);
                break;
            }
            case 256:
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                // A failure to decode or handle a conversation packet is logged and dropped, so it
                // does not abort process.
                try {
                    ConversationMessage conversationMessage = MessageFormatter.INSTANCE.fromJson(responseStr, ConversationMessage.class);
                    WebRTCHandler.INSTANCE.processConversationMessage(conversationMessage, context);
                } catch (Exception e) {
                    Log.d(TAG, "Error to parse conversation message: " + responseStr);
                }
                break;
            // Records when the acknowledgement arrived and reads no payload.
            case 263:
                ConnectionManager.INSTANCE.setLastPingAckTime(System.currentTimeMillis());
                break;
            // Drops the session to IDLE and shows the unauthorized notice without reading the
            // packet body.
            case 401:
                ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                UIManager.INSTANCE.showUnAuthorizedMessage();
                break;
            case 512: {
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                LocationInformationMessage locationInformationMessage = JsonMsgFormatter.INSTANCE.fromJson(responseStr, LocationInformationMessage.class);
                LocationResponseProcessor.INSTANCE.processLocationResponse(locationInformationMessage);
                break;
            }
            case 768:
                try {
                    // Clears the department list by passing an empty array before the start-chat
                    // data is applied. All steps here share one try block, so a failure part way,
                    // such as a missing attr_chat_window key, leaves the earlier steps applied and
                    // only logs the error.
                    Departments departments = new Departments();
                    departments.setDepartments(new Department[0]);
                    DepartmentInfoProcessor.INSTANCE.processResponse(departments);
                    JSONObject startChatObject = new JSONObject(responseStr);
                    StartChatResponse startChatResponse = JsonMsgFormatter.INSTANCE.fromJson(startChatObject.toString(), StartChatResponse.class);
                    StartChatProcessor.INSTANCE.processResponse(startChatResponse);
                    // attr_chat_window arrives as a string holding JSON, so it is parsed a second
                    // time before being decoded into WidgetAttributeMessage.
                    String chatWindow = startChatObject.getString("attr_chat_window");
                    JSONObject chatWindowObject = new JSONObject(chatWindow);
                    WidgetAttributeMessage widgetAttributeMessage = JsonMsgFormatter.INSTANCE.fromJson(chatWindowObject.toString(), WidgetAttributeMessage.class);
                    WidgetInformationProcessor.INSTANCE.processResponse(widgetAttributeMessage);
                } catch (Exception e) {
                    Logger.e(TAG, "Error: " + e.getMessage());
                }
                break;
            // This type, like 2304 and 8888, is only ever deferred to the bot queue. When no
            // deferral applies, nothing else is done with the packet.
            case 1536:
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                }
                break;
            case 1912:
                try {
                    // updateMessage applies the acknowledgement to the stored message, and its
                    // return value is logged as the row id. Any failure is logged and swallowed.
                    JSONObject ackObject = new JSONObject(responseStr);
                    Logger.i(TAG, "ACK_MESSAGE rowId: " + ChatMessageTask.updateMessage(context,
                            JsonMsgFormatter.INSTANCE.fromJson(ackObject.toString(), AcknowledgementMessage.class)));
                } catch (Exception e) {
                    Logger.e(TAG, "ACK_MESSAGE ex: " + e);
                }
                break;
            case 2304:
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                }
                break;
            case 3048:
                try {
                    // The department list (3048) and department status (3049) go to the same
                    // overloaded DepartmentInfoProcessor.processResponse, which is chosen by the
                    // argument type.
                    Departments departments = JsonMsgFormatter.INSTANCE.fromJson(new JSONObject(responseStr).toString(), Departments.class);
                    DepartmentInfoProcessor.INSTANCE.processResponse(departments);
                } catch (Exception e) {
                    Logger.d(TAG, "DEPT_LIST: " + e);
                }
                break;
            case 3049:
                try {
                    DepartmentStatusMessage departmentStatusMessage = JsonMsgFormatter.INSTANCE.fromJson(new JSONObject(responseStr).toString(), DepartmentStatusMessage.class);
                    DepartmentInfoProcessor.INSTANCE.processResponse(departmentStatusMessage);
                } catch (Exception e) {
                    Logger.d(TAG, "DEPT_LIST: " + e);
                }
                break;
            case 4096:
                // Bot packets always go to ProcessBotPacket, which receives isThreadQueue itself
                // rather than being deferred here.
                ProcessBotPacket.INSTANCE.handleBotPacket(responseObject, isThreadQueue);
                break;
            case 8888:
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                }
                break;
            case 9048: {
                // A null decode result is skipped, so any bot model set earlier is kept.
                BotModel botModel = MessageFormatter.INSTANCE.fromJson(responseStr, BotModel.class);
                if (botModel != null) {
                    ProcessBotPacket.INSTANCE.setBotModel(botModel);
                }
                break;
            }
            case 9999: {
                Log.i(TAG, "MessageType.BANNED responseStr = " + responseStr);
                if (isThreadQueue && ProcessBotPacket.INSTANCE.numberOfConsumedElements.get() > 0) {
                    ProcessBotPacket.INSTANCE.addProducerItem(responseStr);
                    break;
                }
                BanPacket banPacket = JsonMsgFormatter.INSTANCE.fromJson(responseStr, BanPacket.class);
                // The ban applies only when the packet's visitor id matches this session's visitor
                // id, ignoring case. Packets for other visitors, or with no visitor id, change
                // nothing.
                if (banPacket.getVisitorId() != null && banPacket.getVisitorId().equalsIgnoreCase(ChatSession.INSTANCE.getVisitorId())) {
                    ChatSession.INSTANCE.setChatState(ChatState.IDLE);
                    UIManager.INSTANCE.showBanMessage();
                    // Stores the lowercased localized "banned" string as the shared ban status.
                    ValuesUtil.banStatus = context.getString(R.string.revechatsdk_banned).toLowerCase();
                }
                break;
            }
            default:
                break;
        }
        // Runs after every type, including packets deferred to the bot queue, because those break
        // out of the switch and not out of the method.
        StateLogger.INSTANCE.logCurrentStates();
    }

    /**
     * Entry point for raw socket text. It logs the text and then dispatches it through
     * processMessage, which catches its own errors, so malformed JSON does not throw from here.
     */
    public void processResponse(final Context context, final String responseStr) {
        if (responseStr.length() > 4000) {
            // Log long responses in chunks of 4000 characters
            int chunkCount = responseStr.length() / 4000;
            // Android log lines are size-limited. For example, a 9000-character response gives
            // chunkCount 2 and logs chunks 0 to 2, covering 0-4000, 4000-8000 and 8000-9000. The
            // last chunk is taken with a one-argument substring because its end, 12000, passes the
            // length.
            for (int chunk = 0; chunk <= chunkCount; chunk++) {
                int end = (chunk + 1) * 4000;
                if (end >= responseStr.length()) {
                    Log.v(TAG, "chunk " + chunk + " of " + chunkCount + ":" + responseStr.substring(chunk * 4000));
                } else {
                    Log.v(TAG, "chunk " + chunk + " of " + chunkCount + ":" + responseStr.substring(chunk * 4000, end));
                }
            }
        } else {
            Log.v(TAG, "responseStr = " + responseStr);
        }
        processMessage(context, responseStr);
    }

    private void processMessage(Context context, String responseStr) {
        try {
            // nextValue peeks at the first JSON value to decide between one object and an array of
            // objects. Any other top-level value, such as a bare string or number, is ignored.
            Object nextValue = new JSONTokener(responseStr).nextValue();
            if (nextValue instanceof JSONObject) {
                process(context, new JSONObject(responseStr), false);
            } else if (nextValue instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(responseStr);
                // All array elements share the one try block, so an exception from any element
                // stops the remaining elements and is only logged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    process(context, jsonArray.getJSONObject(i), false);
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error to process message socket connection: " + e);
        }
    }
}
