/*
 * Handles the hang-up broadcast fired by the call and screen-share notifications, choosing a
 * branch from the "call_type" extra: voice, video, or screen and screen_out. Each branch first
 * stops the service that owns the matching notification. It then runs an AsyncTask that sends a
 * bye message when WebRTCHandler reports a running call, or a reject message otherwise, for the
 * current conversation, and releases call resources. After a bye, a chat entry with the ended text
 * and call duration is stored through insertCallNotification. The screen branch also dispatches a
 * bye event to the call window.
 */
package com.elvalio.revechatsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.fragment.call.event.CallWindowEvent;
import com.elvalio.revechatsdk.ui.fragment.call.event.CallWindowEventHook;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

public class CallIntentReceiver extends BroadcastReceiver {
    private final static String TAG = "CallIntentReceiver";

    /**
     * Both fields hold shared singletons, so the receiver acts on whatever conversation and agent
     * the SDK is tracking at the moment the broadcast arrives.
     */
    private final WebRTCHandler conversationInfo = WebRTCHandler.INSTANCE;
    private final MessageFactory messageFactory = MessageFactory.INSTANCE;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: " + intent.getStringExtra("call_type"));
        // The extra is compared without regard to case; a value other than voice, video, screen or
        // screen_out matches no branch and nothing happens.
        if (intent.getStringExtra("call_type").equalsIgnoreCase("voice")) {
            // Stopping VoiceVideoCallService takes down its ongoing notification before the
            // messaging work starts.
            context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), VoiceVideoCallService.class));
            // Sending the message and releasing resources happen in doInBackground, away from the
            // main thread that runs onReceive.
            AsyncTask<Object, Void, Object> sendByeMessage = new AsyncTask<Object, Void, Object>() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    try {
                        // A running call is ended with bye and logged in the chat; otherwise the
                        // call is declined by releasing the DTMF tone and sending reject, with no
                        // chat entry.
                        if (conversationInfo.isWebRTCCallRunning()) {
                            Log.i("debug-test", "[CallIntentReceiver] call_type_voice isWebRTCCallRunning is true");
                            ConversationMessage conversationMessage = messageFactory.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                            MessageSender.INSTANCE.send(conversationMessage);
                            // The chat line is the localized ended text, a space, and the duration
                            // string that WebRTCHandler currently holds.
                            String msg = context.getString(R.string.revechatsdk_voice_call_ended) + " " + conversationInfo.getCallDuration();
                            insertCallNotification(context, msg);
                        } else {
                            Log.i("debug-test", "[CallIntentReceiver] call_type_voice isWebRTCCallRunning is NOT true");
                            conversationInfo.releaseDtmfTone();
                            ConversationMessage conversationMessage = messageFactory.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                            MessageSender.INSTANCE.send(conversationMessage);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "onEndCallClick: " + e.getMessage());
                    } finally {
                        try {
                            // Sitting in finally, the release runs whether the send succeeded or
                            // threw, and its own failure is only logged.
                            conversationInfo.releaseResource();
                        } catch (Exception e) {
                            Logger.e(TAG, "onEndCallClick: " + e.getMessage());
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                }
            };
            sendByeMessage.execute();
        } else if (intent.getStringExtra("call_type").equalsIgnoreCase("video")) {
            context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), VoiceVideoCallService.class));
            AsyncTask<Void, Void, Void> sendByeMessage = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    if (conversationInfo.isWebRTCCallRunning()) {
                        ConversationMessage conversationMessage = MessageFactory.INSTANCE.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(conversationMessage);
                        String msg = context.getString(R.string.revechatsdk_video_call_ended) + " " + conversationInfo.getCallDuration();
                        insertCallNotification(context, msg);
                        conversationInfo.releaseResource();
                    } else {
                        conversationInfo.releaseDtmfTone();
                        ConversationMessage conversationMessage = MessageFactory.INSTANCE.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(conversationMessage);
                        conversationInfo.releaseResource();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }

            };
            sendByeMessage.execute();
        } else if (intent.getStringExtra("call_type").equalsIgnoreCase("screen") || intent.getStringExtra("call_type").equalsIgnoreCase("screen_out")) {
            Log.i("debug-test", "[CallIntentReceiver] hangup pressed");
            context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), MediaProjectionService.class));
            AsyncTask<Void, Void, Void> sendByeMessage = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    if (conversationInfo.isWebRTCCallRunning()) {
                        Log.i("debug-test", "[CallIntentReceiver] isWebRTCCallRunning true... sending bye");
                        ConversationMessage conversationMessage = MessageFactory.INSTANCE.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(conversationMessage);
                        String msg = context.getString(R.string.revechatsdk_screen_share_ended) + " " + conversationInfo.getCallDuration();
                        insertCallNotification(context, msg);
                        conversationInfo.releaseResource();
                    } else {
                        Log.i("debug-test", "[CallIntentReceiver] isWebRTCCallRunning NOT true");
                        conversationInfo.releaseDtmfTone();
                        ConversationMessage conversationMessage = MessageFactory.INSTANCE.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(conversationMessage);
                        conversationInfo.releaseResource();
                    }
                    // Runs after either path, so the call window gets the bye event whether bye or
                    // reject was sent.
                    CallWindowEventHook.dispatchEvent(CallWindowEvent.CALL_WINDOW_EVENT_BYE);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            sendByeMessage.execute();
        }


    }

    /**
     * Builds a chat entry with the given text, the current time in milliseconds and message type
     * 4, and stores it through ChatMessageTask.
     */
    public void insertCallNotification(Context context, final String messageBody) {
        ChatModel chatNotification = new ChatModel.Builder().withMessage(messageBody).withMessageTime(System.currentTimeMillis()).withMessageType(4).build();
        ChatMessageTask.insertMessage(context,chatNotification);
    }
}
