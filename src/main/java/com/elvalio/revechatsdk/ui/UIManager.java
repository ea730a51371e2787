/*
 * Relays chat-session events to the chat screen by posting numbered messages to the static
 * ReveChatActivity.uiHandler, so callers need not touch views themselves. Being an enum singleton,
 * all calls go through INSTANCE. Most methods do nothing when that handler is null, so such events
 * are dropped. Incoming agent messages are also stored through ChatMessageTask and raise a
 * notification when the activity is not visible. For one message type a thumbnail is downloaded,
 * and this singleton receives the download callbacks.
 */
package com.elvalio.revechatsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.remote.httptask.DownloadFileTask;
import com.elvalio.revechatsdk.message.util.AppContext;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.message.ChatMessage;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.utils.FileUtils;
import com.elvalio.revechatsdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

public enum  UIManager implements DownloadFileTask.DownloadFileCallback{
    /**
     * An enum constant is created once, so every caller shares this object.
     */
    INSTANCE;
    private static final String TAG = "UIManager";
    /**
     * The show/refresh methods below share one pattern: log, return on a null handler, then post a
     * message that carries only a what code.
     */
    public void showPreChatForm() {
        Logger.i(TAG, "showPreChatForm: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.i(TAG, "uiHandler null");
            return;
        }
        // sendToTarget enqueues on the handler's looper, so the UI work runs later on that thread,
        // not inside this call.
        Message.obtain(ReveChatActivity.uiHandler, 1).sendToTarget();
    }
    public void showChatInitiateInterface() {
        Logger.i(TAG, "showChatInitiateInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.i(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 2).sendToTarget();
    }
    public void refreshDepartmentInterface(){
        Logger.i(TAG, "refreshDepartmentInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.i(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 20).sendToTarget();
    }
    public void showChattingInterface() {
        Logger.i(TAG, "showChattingInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.i(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 3).sendToTarget();
    }
    public void chatRequestAccepted() {
        Logger.i(TAG, "chatRequestAccepted: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 14).sendToTarget();
    }
    public void chatStartedWithBot(){
        Logger.i(TAG, "chatStartedWithBot: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 100).sendToTarget();
    }
    public void showFeedBackForm() {
        Logger.i(TAG, "showFeedBackForm: ");
        // Stored chat is cleared before the null check, so this happens even when no handler
        // exists.
        ChatMessageTask.clearAllChatNew();

        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 4).sendToTarget();
    }
    public void showQueueInterface(int position) {
        Logger.i(TAG, "showQueueInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 5).sendToTarget();
    }
    public void showChatRequestDeclinedInterface() {
        Logger.i(TAG, "showChatRequestDeclinedInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 6).sendToTarget();
    }
    public void appendMessageFromVisitorToChatArea(ChatMessage message) {
        Logger.i(TAG, "appendMessageFromVisitorToChatArea: " + message.toString());
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        // The ChatMessage travels as the message's obj for the receiver to read.
        Message.obtain(ReveChatActivity.uiHandler, 7, message).sendToTarget();
    }
    public void appendMessageFromBotToChatArea(ChatModel message) {
        // The bot message is stored in both branches; only the post depends on the handler.
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            ChatMessageTask.insertBotMessage(message);
        } else {
            ChatMessageTask.insertBotMessage(message);
            Message.obtain(ReveChatActivity.uiHandler, 8, message).sendToTarget();
        }
    }
    public void appendSystemMessageToChatArea(ChatModel message) {
        // A system message is stored only when the handler exists, and it is never posted.
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
        } else {
            ChatMessageTask.insertMessage(AppContext.getAccess().getContext(), message);
        }
    }
    public void appendMessageFromAgentToChatArea(Context context, ChatMessage response, String messageText)
            throws JSONException {
        ChatModel chatModel;
        // The method declares JSONException, so a parse failure here reaches the caller.
        chatModel = ChatMessageTask.createReceivingMessage(response, messageText);
        Logger.i(TAG, "appendMessageFromAgentToChatArea: " + chatModel);
        Logger.i(TAG, "appendMessageFromAgentToChatArea: " + ReveChatActivity.IS_VISIBLE);


        // Storage and the scroll flag come before branching, so every message type is persisted
        // whatever the visibility.
        ChatMessageTask.insertMessage(context, chatModel);
        ChatFragment.scrollListToBottom = true;
        // Types 6 and 7 notify when hidden and then run extra handling, type 8 only notifies, and
        // other types either notify when hidden or are posted with code 8 when visible.
        if (chatModel.getMessageType() == 6) {
            if (!ReveChatActivity.IS_VISIBLE) {
                ChatMessageTask.showMessageNotification(context, chatModel);
            }
            saveLocationImage(context, chatModel);
        }
        else if (chatModel.getMessageType() == 7) {
            if (!ReveChatActivity.IS_VISIBLE) {
                ChatMessageTask.showMessageNotification(context, chatModel);
            }
            downloadThumbNail(context, chatModel);
        } else if (chatModel.getMessageType() == 8){
            if (!ReveChatActivity.IS_VISIBLE) {
                // The text is replaced after the model was inserted, so the notification shows the
                // resource string.
                chatModel.setMessage(context.getString(R.string.revechatsdk_attachment_received));
                ChatMessageTask.showMessageNotification(context, chatModel);
            }
        } else {
            // Hidden and visible are exclusive here: a hidden activity gets a notification instead
            // of a posted message.
            if (!ReveChatActivity.IS_VISIBLE){
                ChatMessageTask.showMessageNotification(context, chatModel);
            } else {
                if (ReveChatActivity.uiHandler == null) {
                    return;
                }
                Message.obtain(ReveChatActivity.uiHandler, 8, chatModel).sendToTarget();
            }
        }
    }
    public void showOfflineInterface() {
        Logger.i(TAG, "showOfflineInterface: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 9).sendToTarget();
    }
    public void showAgentTypingNotification() {
        Logger.i(TAG, "showAgentTypingNotification: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 10).sendToTarget();
    }
    public void hideAgentTypingNotification() {
        Logger.i(TAG, "hideAgentTypingNotification: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 11).sendToTarget();
    }
    public void showChatTransferredMessage(String departmentId) {
        Logger.i(TAG, "showChatTransferredMessage: " + departmentId);
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 12).sendToTarget();
    }
    public void showVoiceCallWindow() {
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 18).sendToTarget();
    }
    public void showVideoCallWindow() {
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 19).sendToTarget();
    }
    public void showScreenSharingWindow() {
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 25).sendToTarget();
    }
    public void showIncomingCallWindow() {
        Logger.i(TAG, "showIncomingCallWindow: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 16).sendToTarget();
    }
    private void saveLocationImage(final Context context, final ChatModel chatModel){
    }

    private void downloadThumbNail(final Context context, final ChatModel chatModel) {
        Logger.i(TAG, "downloadThumbNail: "+chatModel.toString());

        // The message text is parsed as JSON whose thumb field names the file; a parse error or
        // missing field logs and abandons the download.
        String thumbName = null;
        try {
            JSONObject jsonObject = new JSONObject(chatModel.getMessage());
            thumbName = jsonObject.getString("thumb");
        } catch (Exception e){
            Logger.w(TAG, e);
            return;
        }
        final String thumbFolder = FileUtils.getReceivedThumbPath(context);
        final String destinationPath = thumbFolder + "/" + thumbName;
        // Names that resolve outside the thumb folder, such as ../x, are logged and skipped before
        // any download starts.
        if (!isInsideFolder(thumbFolder, destinationPath)) {
            Logger.e(TAG, "Invalid thumb name: " + thumbName);
            return;
        }
        // The same name is appended to a fixed remote base to form the source URL.
        final String sourcePath = "https://file.chatvendor.example/files/" + thumbName;

        Logger.d(TAG, "sourceUrl:" + sourcePath + " destPath:" + destinationPath);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DownloadFileTask.executeTask(context, sourcePath, destinationPath, 0, UIManager.this);
            }
        });
    }

    /**
     * Canonicalizing both paths resolves dot segments before the prefix test, and adding a
     * separator to the base stops /thumbs2/a from passing as inside /thumbs. A failure to
     * canonicalize counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onPostExecute(boolean isError, String messageID) {
        if (!isError) {
            Logger.d(TAG, "Download Success");
        } else {
            Logger.e(TAG, "Server Error");
        }
    }

    /**
     * Socket close and open use the same handler path, with codes 13 and 15.
     */
    public void socketClosed() {
        Logger.i(TAG, "socketClosed: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 13).sendToTarget();
    }
    public void socketOpen() {
        Logger.i(TAG, "socketOpen: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 15).sendToTarget();
    }

    public void showBanMessage() {
        Logger.i(TAG, "showBanMessage: ");
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 26).sendToTarget();
    }

    public void showUnAuthorizedMessage() {
        Logger.i(TAG, "showUnAuthorizedMessage: ");
        if (ReveChatActivity.uiHandler == null) {
            Logger.d(TAG, "uiHandler null");
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 27).sendToTarget();
    }

    /**
     * Posts code 30; with no handler the call does nothing.
     */
    public void finishReveChatActivity(){
        if (ReveChatActivity.uiHandler == null) {
            return;
        }
        Message.obtain(ReveChatActivity.uiHandler, 30).sendToTarget();
    }
}
