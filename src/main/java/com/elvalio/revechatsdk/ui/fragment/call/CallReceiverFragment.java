/*
 * Shows an incoming voice, video or remote-screen call and lets the user accept or reject it. All
 * call details (type, caller, conversation id, ringtone) live on the shared WebRTCHandler
 * singleton. On open, the fragment picks labels and icons from the call type and rings the default
 * ringtone. Rejecting posts a status line into the chat, stops the ringtone, sends a reject
 * message and resets the handler. Accepting stops the ringtone, posts a status line and opens
 * CallActivity. Pausing posts a ringing notification, and destroying cancels it and clears the
 * window flags set on creation.
 */
package com.elvalio.revechatsdk.ui.fragment.call;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentCallReceiverBinding;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.activity.CallActivity;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;

public class CallReceiverFragment extends Fragment {
    private RevechatsdkFragmentCallReceiverBinding binding;
    /**
     * Shared singleton read by every method here; cancelCall resets it, so later reads see
     * whatever reset leaves.
     */
    private final WebRTCHandler conversationInfo = WebRTCHandler.INSTANCE;
    /**
     * Set only when the handler's type matches one of the three known values; otherwise it stays
     * empty and is passed that way to the ringing notification in onPause.
     */
    private String callType = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RevechatsdkFragmentCallReceiverBinding.inflate(inflater, container, false);
        // These four flags let the incoming call show over the lock screen, wake the display and
        // keep it on; onDestroy clears the same four.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setThemeColor();
        conversationInfo.setCurrentFragment(this);

        // Matching ignores case, so a type of "VIDEO" takes the video branch, while callType is
        // always stored in lowercase.
        if (conversationInfo.getCallType().equalsIgnoreCase("voice")) {
            binding.textCallType.setText(R.string.revechatsdk_call_receiver_frag_incoming_voice_call);
            binding.imgCallAccept.setImageResource(R.drawable.ic_call_accept_new);
            binding.imgCallEnd.setImageResource(R.drawable.ic_call_end_new);
            callType = "voice";
        } else if (conversationInfo.getCallType().equalsIgnoreCase("video")) {
            binding.textCallType.setText(R.string.revechatsdk_call_receiver_frag_incoming_video_call);
            binding.imgCallEnd.setImageResource(R.drawable.ic_call_end_new);
            binding.imgCallAccept.setImageResource(R.drawable.ic_call_accept_new);
            callType = "video";
        } else if (conversationInfo.getCallType().equalsIgnoreCase("screen")) {
            binding.textCallType.setText(R.string.revechatsdk_remote_screen);
            binding.imgCallEnd.setImageResource(R.drawable.ic_stop_screen_share_24);
            binding.imgCallAccept.setImageResource(R.drawable.ic_round_screen_share_24);
            callType = "screen";
        }


        // Only the three known types ring; an unknown type leaves the default labels and plays
        // nothing.
        if (conversationInfo.getCallType().equalsIgnoreCase("voice") || conversationInfo.getCallType().equalsIgnoreCase("video") || conversationInfo.getCallType().equalsIgnoreCase("screen")) {
            playRingTone();
        }

        binding.imgCallEnd.setOnClickListener(view -> cancelCall());

        binding.imgCallAccept.setOnClickListener(view -> {
            // The incoming-call group is hidden before acceptCall runs.
            binding.revechatsdkGroupRcvCall.setVisibility(View.GONE);
            acceptCall();
        });

        return binding.getRoot();
    }

    private void setThemeColor() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        ThemeManager.INSTANCE.setViewBackgroundColor(binding.ivBackground);

    }

    /**
     * Builds a message-type-4 chat entry stamped with the current time and inserts it on the UI
     * thread, so this can be called from any thread while the fragment is attached.
     */
    public void insertCallNotification(final String callStatusMsg) {
        requireActivity().runOnUiThread(() -> {
            ChatModel msgModel = new ChatModel.Builder()
                    .withMessage(callStatusMsg)
                    .withMessageTime(System.currentTimeMillis())
                    .withMessageType(4)
                    .build();
            ChatMessageTask.insertMessage(requireContext(), msgModel);
        });
    }

    /**
     * Back is handled as a rejection, so the reject message is sent before the chat interface is
     * shown.
     */
    public void onBackPressed() {
        cancelCall();
        UIManager.INSTANCE.showChattingInterface();
    }

    public void playRingTone() {
        // Ringtone lookup and playback run on a background thread; the Ringtone is kept on the
        // shared handler so the stop tasks in cancelCall and acceptCall act on this same instance.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                final Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                conversationInfo.ringtone = RingtoneManager.getRingtone(requireActivity(), ringtoneUri);

                // RingtoneManager.getRingtone returns null when the default ringtone cannot be
                // resolved, in which case no sound plays.
                if (conversationInfo.ringtone != null) {
                    conversationInfo.ringtone.play();
                }
                return null;
            }
        }.execute();

    }

    public void cancelCall() {
        Logger.i(CallReceiverFragment.class.getSimpleName(), "cancelCall");
        // An unrecognised type adds no chat status line, but the reject is still sent and the
        // handler reset below.
        if (conversationInfo.getCallType().equalsIgnoreCase("video")) {
            insertCallNotification(getString(R.string.revechatsdk_video_call_rejected));

        } else if (conversationInfo.getCallType().equalsIgnoreCase("screen")) {
            insertCallNotification(getString(R.string.revechatsdk_remote_screen_rejected));

        } else if (conversationInfo.getCallType().equalsIgnoreCase("voice")) {
            insertCallNotification(getString(R.string.revechatsdk_voice_call_rejected));
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (conversationInfo.ringtone != null) {
                    if (conversationInfo.ringtone.isPlaying()) {
                        conversationInfo.ringtone.stop();
                    }
                }
                // The reject is sent before reset in the same background task, so caller and
                // conversation id are read while they still hold this call's values.
                MessageSender.INSTANCE.send(MessageFactory.INSTANCE.createRejectMessage(conversationInfo.getCaller(), conversationInfo.getConversationId()));
                conversationInfo.reset();
                return null;
            }
        }.execute();

        // Runs at once on the calling thread, without waiting for the background stop/send/reset
        // task to finish.
        UIManager.INSTANCE.showChattingInterface();
    }

    public void acceptCall() {
        Logger.i(CallReceiverFragment.class.getSimpleName(), "acceptCall");

        // The chat interface is shown first, and CallActivity is then started on top of it.
        UIManager.INSTANCE.showChattingInterface();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (conversationInfo.ringtone != null) {
                    if (conversationInfo.ringtone.isPlaying()) {
                        conversationInfo.ringtone.stop();
                    }
                }
                return null;
            }
        }.execute();

        // CallActivity gets the type through the "call_type" extra; with an unrecognised type no
        // activity starts, though the ringtone is still stopped.
        Intent callActivityIntent = new Intent(requireActivity(), CallActivity.class);


        if (conversationInfo.getCallType().equalsIgnoreCase("video")) {
            insertCallNotification(getString(R.string.revechatsdk_video_call_started));

            callActivityIntent.putExtra("call_type", "video");
            startActivity(callActivityIntent);


        } else if (conversationInfo.getCallType().equalsIgnoreCase("screen")) {
            insertCallNotification(getString(R.string.revechatsdk_remote_screen_connected));

            callActivityIntent.putExtra("call_type", "screen");
            startActivity(callActivityIntent);

        } else if (conversationInfo.getCallType().equalsIgnoreCase("voice")) {
            insertCallNotification(getString(R.string.revechatsdk_voice_call_started));

            callActivityIntent.putExtra("call_type", "voice");
            startActivity(callActivityIntent);

        }

    }

    @Override
    public void onPause() {
        // Keeps a ringing notification, tagged with callType, visible while the fragment is not in
        // the foreground; onDestroy cancels it.
        DirectReplyNotificationUtil.showRingingCallNotification(requireActivity(), "Incoming call", "Ringing...", callType);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ringing call notification is cancelled on every API level.
        NotificationManager notificationManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // id of the ringing call notification
            notificationManager.cancel(3030);
        }
        // Clears the same four flags added in onCreateView, so the host activity no longer
        // overrides the lock screen or keeps the display on.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onDestroy();
    }
}
