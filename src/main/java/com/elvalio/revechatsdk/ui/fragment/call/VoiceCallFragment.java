/*
 * Runs a voice call screen on top of the shared WebRTCHandler singleton. That singleton holds the
 * audio manager, the local audio track, the peer connection factory and the call state, so these
 * outlive the fragment. Creating the view records the agent as caller, registers this fragment
 * with the handler and wires the buttons. It then builds the WebRTC factory, local audio track and
 * peer connection on a background task, which it skips when a call is already running. Ending the
 * call sends a bye or reject message, releases the handler's resources and finishes the activity;
 * status and duration updates are posted onto the UI thread.
 */
package com.elvalio.revechatsdk.ui.fragment.call;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentVoiceCallBinding;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.service.VoiceVideoCallService;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.fragment.BaseFragment;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * VoiceCallFragment handles the UI and control for voice-only WebRTC calls.
 * <p>
 * It manages:
 * <ul>
 *     <li>Peer connection setup and call state handling</li>
 *     <li>Microphone, speaker, and call control (mute, unmute, end call, etc.)</li>
 *     <li>Call duration display and call status notifications</li>
 *     <li>Background call service management and notification display</li>
 * </ul>
 *
 * <p><b>Note:</b> Peer connection setup and call termination are executed
 * asynchronously off the main thread.</p>
 */
public class VoiceCallFragment extends BaseFragment {
    /**
     * Set in onCreateView; every view lookup in this class goes through it, so no method here may
     * run before the view is created.
     */
    private RevechatsdkFragmentVoiceCallBinding binding;
    private final MessageFactory messageFactory = MessageFactory.INSTANCE;
    public static final String TAG = "VoiceCallFragment";
    /**
     * The same singleton that some methods reach as WebRTCHandler.INSTANCE, so values stored
     * through either name are shared.
     */
    private final WebRTCHandler conversationInfo = WebRTCHandler.INSTANCE;

    public VoiceCallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RevechatsdkFragmentVoiceCallBinding.inflate(inflater, container, false);

        conversationInfo.setCaller(ChatAgent.INSTANCE.getAgentId());

        setThemeColor();

        binding.textCallerName.setText(ChatAgent.INSTANCE.getAgentName());

        // Stored on the handler before the click listeners can fire, because onSpeakerClick reads
        // it from there; setupPeerConnection assigns it again before setting the call mode.
        conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        binding.imgSpeaker.setOnClickListener(v -> onSpeakerClick());

        binding.imgMic.setOnClickListener(v -> onMicClick());

        binding.imgEndCall.setOnClickListener(v -> onEndCallClick());

        binding.ivBack.setOnClickListener(v -> handleBackButtonPress());

        // Registers this fragment with the handler; onResume registers it again, and the
        // non-ringing back path clears it to null.
        conversationInfo.setCurrentFragment(this);

        // Runs last, after the audio manager and caller are set, and returns at once because the
        // setup runs in the background.
        setupPeerConnection();

        return binding.getRoot();
    }

    /**
     * Handles back button press for ending or exiting the call based on state.
     */
    public void handleBackButtonPress() {
        // Compares the status text exactly with "Ringing". While ringing, back ends the call
        // through onEndCallClick. Otherwise the call is left running: the handler is flagged and
        // unregistered and the activity closes without sending any message. The chat interface is
        // shown in both cases.
        if (WebRTCHandler.INSTANCE.getCallStatus().equals("Ringing")) {
            onEndCallClick();
        } else {
            WebRTCHandler.INSTANCE.backButtonPressed = true;
            WebRTCHandler.INSTANCE.setCurrentFragment(null);
            requireActivity().finish();
        }
        UIManager.INSTANCE.showChattingInterface();
    }

    private void setThemeColor() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());

        ThemeManager.INSTANCE.setViewBackgroundColor(binding.ivBackground);

    }


    @Override
    public void onDestroy() {
        // Stops the service only when no call is running, so leaving the screen mid-call keeps the
        // service alive.
        if (!WebRTCHandler.INSTANCE.isWebRTCCallRunning()) {
            stopCallService();
        }

        super.onDestroy();
    }


    public void onSpeakerClick() {
        Log.i(TAG, "onSpeakerClick ++");
        // Toggles from the AudioManager's current state rather than a stored flag, so the icon
        // follows whatever the system reports at click time.
        if (conversationInfo.audioManager.isSpeakerphoneOn()) {
            conversationInfo.audioManager.setSpeakerphoneOn(false);
            binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_off_24);
            Log.i(TAG, "speaker off");
        } else {
            conversationInfo.audioManager.setSpeakerphoneOn(true);
            binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_up_24);
            Log.i(TAG, "speaker on");
        }
        Log.i(TAG, "onSpeakerClick --");
    }

    public void onMicClick() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // Flips the shared local track and reports muted as the track's state after the
                // flip. For example, an enabled track is disabled, isMuted is true and the mic-off
                // icon is shown. This needs the track that setupPeerConnection creates.
                conversationInfo.localAudioTrack.setEnabled(!conversationInfo.localAudioTrack.enabled());
                return !conversationInfo.localAudioTrack.enabled();
            }

            @Override
            protected void onPostExecute(Boolean isMuted) {
                super.onPostExecute(isMuted);
                binding.imgMic.setImageResource(isMuted ? R.drawable.ic_baseline_mic_off_24 :
                        R.drawable.ic_baseline_mic_24);
            }
        }.execute();
    }

    public void startCallService() {
        // Starts the call service with a service_flag of 1 and a call_type of "voice", using the
        // application context so the request does not depend on this activity.
        requireActivity().getApplicationContext().startService(
                new Intent(requireActivity().getApplicationContext(), VoiceVideoCallService.class)
                        .putExtra("service_flag", 1)
                        .putExtra("call_type", "voice")
        );
    }

    /**
     * Stops the background service that manages WebRTC call activities.
     */
    public void stopCallService() {
        requireActivity().getApplicationContext()
                .stopService(new Intent(requireActivity().getApplicationContext(),
                        VoiceVideoCallService.class));
    }

    /**
     * Handles user action to end the ongoing call or reject the call when it is not yet connected.
     * <p>
     * This method performs the following tasks:
     * <ul>
     *     <li>Stops the call service</li>
     *     <li>Sends a "Bye" or "Reject" message based on current call state</li>
     *     <li>Shows chat interface upon call termination</li>
     *     <li>Releases all resources related to the WebRTC session</li>
     * </ul>
     *
     * <p><b>Note:</b> Messages are sent and resources released in a background thread
     * using {@link AsyncTask}; the activity is finished afterwards.</p>
     */
    public void onEndCallClick() {
        // Stops the service synchronously on the main thread before the messaging work is queued.
        stopCallService();

        new AsyncTask<Object, Void, Object>() {

            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    // A running call gets a bye message plus a call-ended line in the chat
                    // history. A call not yet running gets a reject message after the DTMF tone is
                    // released.
                    if (conversationInfo.isWebRTCCallRunning()) {
                        ConversationMessage byeMsg = messageFactory.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(byeMsg);
                        UIManager.INSTANCE.showChattingInterface();
                        // The chat line is the localized ended text, a space, then the handler's
                        // call duration string.
                        insertCallNotification(getString(R.string.revechatsdk_voice_call_ended) + " " + conversationInfo.getCallDuration());

                    } else {

                        conversationInfo.releaseDtmfTone();

                        ConversationMessage rejectMsg = messageFactory.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                        MessageSender.INSTANCE.send(rejectMsg);
                        UIManager.INSTANCE.showChattingInterface();
                    }

                    // Resources are released after either branch, in the finally block, so a
                    // failed send still releases them; the exception is only logged and the
                    // activity still finishes.
                } catch (Exception ex) {
                    Logger.e(TAG, "onEndCallClick: " + ex.getMessage());
                } finally {
                    try {
                        conversationInfo.releaseResource();
                    } catch (Exception ex) {
                        Logger.e(TAG, "onEndCallClick: " + ex.getMessage());
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                // Runs on the UI thread only after doInBackground has returned, so the activity
                // closes after the resources are released.
                requireActivity().finish();
            }
        }.execute();

    }


    /**
     * Posts through runOnUiThread so callers on any thread can set the status label.
     */
    public void updateCallStatus(final String status) {
        requireActivity().runOnUiThread(() -> {
            binding.tvCallStatus.setText(status);
        });
    }

    /**
     * Unlike handleBackButtonPress, this only switches to the chat interface; it neither ends the
     * call nor finishes the activity.
     */
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");

        UIManager.INSTANCE.showChattingInterface();
    }


    public void insertCallNotification(final String text) {
        // Builds a chat entry of message type 13, timestamped now, holding the given text, and
        // stores it through ChatMessageTask.
        ChatModel chatModel = new ChatModel.Builder()
                .withMessage(text)
                .withMessageTime(System.currentTimeMillis())
                .withMessageType(13)
                .build();

        ChatMessageTask.insertMessage(requireContext(), chatModel);
    }

    public void setupPeerConnection() {
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                // Setup happens only when no call is running. A fragment recreated during a call
                // reuses the factory, track and peer connection already held by the handler.
                if (!conversationInfo.isWebRTCCallRunning()) {
                    // PeerConnectionFactory.initialize must run before the factory builder is
                    // used.
                    PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(getContext())
                            .setFieldTrials("")
                            .setEnableInternalTracer(true)
                            .createInitializationOptions());

                    final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();


                    final AudioDeviceModule adm = createJavaAudioDevice();

                    Log.i("PeerConnectionManager", "Factory networkIgnoreMask option: " + options.networkIgnoreMask);

                    WebRTCHandler.INSTANCE.peerConnectionFactory = PeerConnectionFactory.builder()
                            .setOptions(options)
                            .setAudioDeviceModule(adm)
                            .createPeerConnectionFactory();
                    Log.i("PeerConnectionManager", "Peer connection factory created.");
                    // The module is released as soon as the factory has been built with it.
                    adm.release();

                    conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                    // Communication mode routes audio as a call. Turning the speaker off starts
                    // the call on the earpiece, which matches the first state onSpeakerClick
                    // toggles from.
                    conversationInfo.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    conversationInfo.audioManager.setSpeakerphoneOn(false);

                    // The order matters: the source feeds the track with id "audio", the track is
                    // enabled and added to "localstream", and only then is createPeerConnection
                    // called.
                    conversationInfo.localAudioSource = conversationInfo.peerConnectionFactory.createAudioSource(new MediaConstraints());
                    conversationInfo.localAudioTrack = conversationInfo.peerConnectionFactory.createAudioTrack("audio", conversationInfo.localAudioSource);
                    conversationInfo.localAudioTrack.setEnabled(true);

                    conversationInfo.localMediaStream = conversationInfo.peerConnectionFactory.createLocalMediaStream("localstream");
                    conversationInfo.localMediaStream.addTrack(conversationInfo.localAudioTrack);

                    conversationInfo.createPeerConnection();
                } else {
                    Log.e("doInBackground: ", "else");
                }

                return null;
            }
        }.execute();

    }

    /**
     * Builds the audio device module with hardware echo cancelling and noise suppression turned
     * on. Its record and playback error callbacks only log, and the samples callback ignores the
     * buffers.
     */
    private AudioDeviceModule createJavaAudioDevice() {
        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback =
                new JavaAudioDeviceModule.AudioRecordErrorCallback() {
                    @Override
                    public void onWebRtcAudioRecordInitError(String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioRecordInitError: " + errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordStartError(
                            JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordError(String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioRecordError: " + errorMessage);
                    }
                };

        // Set audio track error callbacks.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
                new JavaAudioDeviceModule.AudioTrackErrorCallback() {
                    @Override
                    public void onWebRtcAudioTrackInitError(String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioTrackInitError: " + errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackStartError(
                            JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackError(String errorMessage) {
                        Log.e("PeerConnectionManager", "onWebRtcAudioTrackError: " + errorMessage);
                    }
                };

        // Create JavaAudioDeviceModule.
        return JavaAudioDeviceModule.builder(requireContext())
                .setSamplesReadyCallback(audioBuffers -> {
                })
                .setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }


    /**
     * Updates and displays the ongoing call duration in minutes and seconds.
     *
     * @param updatedTime the total call duration in seconds
     */
    public void updateCallTime(final long updatedTime) {

        try {
            requireActivity().runOnUiThread(() -> {
                // Splits seconds into minutes and seconds, for example 125 gives "02:05". Each
                // tick also sets the status back to "Connected".
                binding.tvCallDuration.setText(String.format("%02d:%02d", updatedTime / 60, updatedTime % 60));
                binding.tvCallStatus.setText("Connected");
            });
        } catch (Exception e) {
            // Catches the exception that requireActivity throws once the fragment is detached, so
            // a late timer tick only logs.
            Log.e(TAG, "updateCallTime: " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // When the screen is left while the call is still ringing, an outgoing-call notification
        // keeps the call visible from the background.
        if (DirectReplyNotificationUtil.isRinging) {
            DirectReplyNotificationUtil.showRingingCallNotification(requireActivity(), "Outgoing call", "Ringing...", "voice");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        conversationInfo.setCurrentFragment(this);

        // getSystemService with a class argument needs API 23, so older devices skip cancelling
        // notification 3030 on resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final NotificationManager notificationManager = requireActivity().getSystemService(NotificationManager.class);
            notificationManager.cancel(3030);
        }

    }

}
