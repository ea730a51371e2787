/*
 * Runs the screen for a WebRTC video call or a remote screen share, and keeps all call state in
 * the WebRTCHandler singleton so that it outlives any one fragment. The creation arguments choose
 * the mode and the end message. View creation then sets the window flags, wires the buttons and
 * initialises the two surface renderers on one shared EGL context before it sets up the peer
 * connection. If no call is running, that setup builds the factory, the audio and camera tracks
 * and the local stream, plays the caller's ringback tone and asks the handler to create the
 * connection; otherwise it only points the existing sinks at the new views. The fragment registers
 * itself as the handler's current fragment, and its public methods for call start, remote media,
 * status and duration update the service, the renderers and the labels as the call goes on.
 */
package com.elvalio.revechatsdk.ui.fragment.call;

import static android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
import static android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentVideoCallBinding;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.service.VoiceVideoCallService;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.TouchListenerAudio;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.ProxyVideoSink;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Fragment that holds no call resources of its own: the tracks, sinks, audio manager and factory
 * all live on conversationInfo, and this class only points them at its views.
 */
public class VideoCallFragment extends Fragment {
    private static final String TAG = "VideoCallFragment";

    //video constant
    private static final int HD_VIDEO_WIDTH = 1280;
    /**
     * Width above, this height and the frame rate below form the capture request passed to
     * startCapture: 1280x720 at 15 frames per second.
     */
    private static final int HD_VIDEO_HEIGHT = 720;
    private static final int VIDEO_PREFERRED_FPS = 15;

    //Binding object
    private RevechatsdkFragmentVideoCallBinding binding;

    /**
     * Singleton shared with the rest of the SDK; because the renderers and tracks stay here, a
     * recreated fragment can reattach to a call that is already running.
     */
    private final WebRTCHandler conversationInfo = WebRTCHandler.INSTANCE;
    /**
     * Both are reset from the call type in onCreate and again in onResume; endMsg starts the
     * summary that onEndCallClick stores in the chat.
     */
    String startMsg = "", endMsg = "";
    /**
     * Visibility state of groupIcons, flipped each time the main video view is tapped.
     */
    private boolean isIconsShown = true;

    /**
     * True only when the "call_type" argument is "screen"; then the small preview is hidden and is
     * never initialised, given a sink or released.
     */
    private boolean isScreenShared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate()");
        // No arguments at all, or any call_type other than "screen", selects video-call mode;
        // onResume repeats the same choice.
        if (getArguments() != null && getArguments().getString("call_type").equals("screen")) {
            Log.i(TAG, "CallType -> ScreenShare");
            startMsg = getString(R.string.revechatsdk_remote_screen_connected);
            endMsg = getString(R.string.revechatsdk_screen_share_ended);
            isScreenShared = true;
        } else {
            Log.i(TAG, "callType -> VideoCall");
            startMsg = getString(R.string.revechatsdk_video_call_started);
            endMsg = getString(R.string.revechatsdk_video_call_ended);
            isScreenShared = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView()");
        binding = RevechatsdkFragmentVideoCallBinding.inflate(inflater, container, false);

        // These flags let the call show over the lock screen, dismiss the keyguard, turn the
        // display on and keep it on while this window is shown.
        requireActivity().getWindow().addFlags(FLAG_SHOW_WHEN_LOCKED);
        requireActivity().getWindow().addFlags(FLAG_DISMISS_KEYGUARD);
        requireActivity().getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
        requireActivity().getWindow().addFlags(FLAG_TURN_SCREEN_ON);


        binding.textCallerName.setText(ChatAgent.INSTANCE.getAgentName());
        // Built around the small preview and the root view; it is attached to the preview only in
        // video mode below.
        TouchListenerAudio touchListenerAudio = new TouchListenerAudio(requireActivity(), requireActivity(), binding.pipViewCall, binding.getRoot());

        // The duration label starts hidden; in this class only showViewForMaximizeWindow makes it
        // visible again, while updateCallTime just sets its text.
        binding.tvCallDuration.setVisibility(View.GONE);

        conversationInfo.setCaller(ChatAgent.INSTANCE.getAgentId());
        conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        binding.ivBack.setOnClickListener(v -> {
            handleBackButtonPress();
        });
        binding.imgSpeaker.setOnClickListener(v -> {
            controlSpeaker();
        });

        binding.imgMic.setOnClickListener(v -> {
            controlMic();
        });

        binding.imgEndCall.setOnClickListener(v -> {
            onEndCallClick();
        });

        // Registered before the renderers and the peer connection are set up, so the handler
        // already refers to this fragment when setup starts.
        conversationInfo.setCurrentFragment(this);
        // The EGL context and the three sinks are created only once and then reused, so the tracks
        // of a running call can keep the same ProxyVideoSink objects while only their target views
        // change.
        if (conversationInfo.rootEglBase == null) {
            conversationInfo.rootEglBase = EglBase.create();
        }

        if (conversationInfo.localRendered == null) {
            conversationInfo.localRendered = new ProxyVideoSink();
        }

        if (conversationInfo.renderer == null) {
            conversationInfo.renderer = new ProxyVideoSink();
        }

        if (conversationInfo.otherPeerRenderer == null) {
            conversationInfo.otherPeerRenderer = new ProxyVideoSink();
        }

        // Each renderer has to be initialised before setupPeerConnection sets it as a sink target,
        // so frames never reach an uninitialised surface.
        binding.glviewCall.init(conversationInfo.rootEglBase.getEglBaseContext(), null);
        binding.glviewCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        binding.glviewCall.setEnableHardwareScaler(true);

        if (isScreenShared) {
            binding.pipViewCall.setVisibility(View.GONE);
        } else {
            binding.pipViewCall.setOnTouchListener(touchListenerAudio);
            binding.pipViewCall.init(conversationInfo.rootEglBase.getEglBaseContext(), null);
            binding.pipViewCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            // Places the small surface above the full-screen one; without it the stacking order of
            // two overlapping SurfaceViews is not defined.
            binding.pipViewCall.setZOrderMediaOverlay(true);
            binding.pipViewCall.setEnableHardwareScaler(true);
        }

        // Setup comes after both renderers are ready; the speaker is then forced off and the icon
        // set to match, which overrides any earlier speaker state.
        setupPeerConnection();

        conversationInfo.audioManager.setSpeakerphoneOn(false);
        binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_off_24);


        // Tapping the main video hides or shows the control group, alternating on each tap.
        binding.glviewCall.setOnClickListener(v -> {
            if (isIconsShown) {
                isIconsShown = false;
                binding.groupIcons.setVisibility(View.GONE);
            } else {
                isIconsShown = true;
                binding.groupIcons.setVisibility(View.VISIBLE);
            }
        });
        return binding.getRoot();
    }

    /**
     * While the call status is "Ringing" the back action ends the call. Otherwise, on Android 8.0
     * and newer, it tries picture-in-picture, and if the system refuses it unregisters the
     * fragment and closes the activity; below 8.0 it always closes the activity. In every case the
     * chat interface is shown afterwards.
     */
    public void handleBackButtonPress() {
        if (WebRTCHandler.INSTANCE.getCallStatus().equals("Ringing")) {
            onEndCallClick();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //make invisible everything except video screen for minimization
                hideViewForMinimizeWindow();
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                // A 2:3 ratio gives a portrait window whose width is two thirds of its height.
                builder.setAspectRatio(new Rational(2, 3));
                if (!requireActivity().enterPictureInPictureMode(builder.build())) {
                    //failure, close the call screen
                    WebRTCHandler.INSTANCE.setCurrentFragment(null);
                    requireActivity().finish();
                }else {
                    // The flag set here is what makes onResume restore the controls when the
                    // window is maximised again.
                    WebRTCHandler.INSTANCE.setCurrentFragment(VideoCallFragment.this);
                    WebRTCHandler.INSTANCE.callInPipMode = true;
                }
            } else {
                WebRTCHandler.INSTANCE.setCurrentFragment(null);
                requireActivity().finish();
            }
        }
        UIManager.INSTANCE.showChattingInterface();
    }


    /**
     * Hides every control and the preview but leaves the main video visible, so the small window
     * shows only the remote or shared picture.
     */
    private void hideViewForMinimizeWindow(){
        binding.ivBack.setVisibility(View.GONE);
        binding.pipViewCall.setVisibility(View.GONE);
        binding.textCallerName.setVisibility(View.GONE);
        binding.tvCallStatus.setVisibility(View.GONE);
        binding.tvCallDuration.setVisibility(View.GONE);
        binding.imgEndCall.setVisibility(View.GONE);
        binding.imgSpeaker.setVisibility(View.GONE);
        binding.imgMic.setVisibility(View.GONE);
    }

    /**
     * The counterpart that onResume calls after picture-in-picture; the preview stays hidden in
     * screen-share mode, where it was never initialised.
     */
    private void showViewForMaximizeWindow(){
        binding.ivBack.setVisibility(View.VISIBLE);
        if (!isScreenShared)
            binding.pipViewCall.setVisibility(View.VISIBLE);
        binding.textCallerName.setVisibility(View.VISIBLE);
        binding.tvCallStatus.setVisibility(View.VISIBLE);
        binding.tvCallDuration.setVisibility(View.VISIBLE);
        binding.imgEndCall.setVisibility(View.VISIBLE);
        binding.imgSpeaker.setVisibility(View.VISIBLE);
        binding.imgMic.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the enabled state of the local audio track on a background task and returns the new
     * muted state for the icon on the UI thread. For example, an enabled track becomes disabled,
     * the task returns true and the mic-off icon is shown. The track must already exist, which
     * only setupPeerConnection ensures.
     */
    public void controlMic() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                conversationInfo.localAudioTrack.setEnabled(!conversationInfo.localAudioTrack.enabled());
                return !conversationInfo.localAudioTrack.enabled();
            }

            @Override
            protected void onPostExecute(Boolean isMute) {
                super.onPostExecute(isMute);
                binding.imgMic.setImageResource(isMute ? R.drawable.ic_baseline_mic_off_24 : R.drawable.ic_baseline_mic_24);
            }
        }.execute();
    }

    /**
     * Reads the live AudioManager state rather than a field, so each tap routes audio to the
     * opposite output and the icon follows the real routing.
     */
    public void controlSpeaker() {
        if (conversationInfo.audioManager.isSpeakerphoneOn()) {
            conversationInfo.audioManager.setSpeakerphoneOn(false);
            binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_off_24);
        } else {
            conversationInfo.audioManager.setSpeakerphoneOn(true);
            binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_up_24);
        }
    }

    /**
     * Uses the application context so the service started in onCallStart can be stopped regardless
     * of the activity's state.
     */
    public void stopRunningService() {
        Log.i(TAG, "stopRunningService");
        requireActivity().getApplicationContext().stopService(new Intent(requireActivity().getApplicationContext(), VoiceVideoCallService.class));
    }

    /**
     * Stops the call service first. A background task then sends a bye and stores a summary if the
     * WebRTC call is running, or else stops the ringback tone and sends a reject; both paths
     * release the handler's resources. The activity finishes in onPostExecute, while the chat
     * interface is shown at once without waiting for the task.
     */
    public void onEndCallClick() {
        Log.d(TAG, "calling cancelCall ");
        stopRunningService();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (conversationInfo.isWebRTCCallRunning()) {
                    ConversationMessage byeMessage = MessageFactory.INSTANCE.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                    MessageSender.INSTANCE.send(byeMessage);
                    // The summary is endMsg, a space and whatever text getCallDuration returns.
                    String callSummary = endMsg + " " + conversationInfo.getCallDuration();
                    insertCallNotification(callSummary);
                    conversationInfo.releaseResource();
                } else {
                    conversationInfo.releaseDtmfTone();
                    ConversationMessage rejectCall = MessageFactory.INSTANCE.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                    MessageSender.INSTANCE.send(rejectCall);
                    conversationInfo.releaseResource();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                requireActivity().finish();
            }
        }.execute();
        UIManager.INSTANCE.showChattingInterface();
    }

    /**
     * Stores a local chat entry with message type 4 and the current time; onEndCallClick calls it
     * from its background thread.
     */
    public void insertCallNotification(final String callStatusMsg) {
        ChatModel chatModel = new ChatModel.Builder()
                .withMessage(callStatusMsg)
                .withMessageTime(System.currentTimeMillis())
                .withMessageType(4)
                .build();
        ChatMessageTask.insertMessage(requireContext(), chatModel);
    }

    /**
     * Posts to the UI thread so the handler can call it from any thread; requireActivity throws
     * IllegalStateException once the fragment is detached.
     */
    public void updateCallStatus(final String callStatusMsg) {
        requireActivity().runOnUiThread(() -> binding.tvCallStatus.setText(callStatusMsg));
    }


    /**
     * Frees the EGL resources held by the renderers; the preview is released only in video mode
     * because only then was it initialised.
     */
    @Override
    public void onDestroyView() {
        binding.glviewCall.release();
        if (!isScreenShared)
            binding.pipViewCall.release();
        super.onDestroyView();
    }

    /**
     * The service is stopped only when no call is running, so a call that continues past this
     * fragment keeps it.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy() ");

        if (!WebRTCHandler.INSTANCE.isWebRTCCallRunning()) {
            stopRunningService();
        }

        ((AppCompatActivity) requireActivity()).supportInvalidateOptionsMenu();
        super.onDestroy();
    }

    /**
     * Starts VoiceVideoCallService with service_flag 1 and a call_type of "screen" or "video" that
     * matches this fragment's mode.
     */
    public void onCallStart(long callStartTime) {
        Log.i(TAG, "onCallStart()");
        String callType = isScreenShared ? "screen" : "video";
        requireActivity().getApplicationContext().startService(new Intent(requireActivity().getApplicationContext(), VoiceVideoCallService.class)
                .putExtra("service_flag", 1).putExtra("call_type", callType));
    }

    /**
     * Asks for confirmation first; only the positive button ends the call.
     */
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed()");
        new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.revechatsdk_video_call))
                .setMessage(getString(R.string.revechatsdk_end_video_call))
                .setPositiveButton(getString(R.string.revechatsdk_common_btn_yes), (dialog, which) -> {
                    dialog.dismiss();
                    onEndCallClick();
                })
                .setNegativeButton(getString(R.string.revechatsdk_common_btn_no), (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * The first branch builds the whole media pipeline for a new call and ends with
     * createPeerConnection, so the local stream already exists when the connection is made. The
     * second branch, for a call that is already running, only points the existing sinks at this
     * fragment's freshly initialised views.
     */
    public void setupPeerConnection() {
        Log.i(TAG, "setupPeerConnection()");
        try {
            Logger.d(TAG, "Capturing local video: " + conversationInfo.isWebRTCCallRunning());
            if (!conversationInfo.isWebRTCCallRunning()) {
                // Global WebRTC initialisation with the Intel VP8 field trial and the internal
                // tracer turned on, done only when no call is running.
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(getContext())
                        .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());

                PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
                AudioDeviceModule audioDeviceModule = createJavaAudioDevice();

                Logger.d(TAG, "NetworkIgnoreMask option: " + options.networkIgnoreMask);
                DefaultVideoEncoderFactory defaultVideoEncoderFactory
                        = new DefaultVideoEncoderFactory(conversationInfo.rootEglBase.getEglBaseContext(), true, false);
                DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(conversationInfo.rootEglBase.getEglBaseContext());


                WebRTCHandler.INSTANCE.peerConnectionFactory = PeerConnectionFactory.builder()
                        .setOptions(options)
                        .setAudioDeviceModule(audioDeviceModule)
                        .setVideoEncoderFactory(defaultVideoEncoderFactory)
                        .setVideoDecoderFactory(defaultVideoDecoderFactory)
                        .createPeerConnectionFactory();
                Logger.i(TAG, "Peer connection factory created.");
                audioDeviceModule.release();
                conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                // Communication mode sets up the device's audio routing for a voice-over-IP call
                // before the audio source is created.
                conversationInfo.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                conversationInfo.audioManager.setSpeakerphoneOn(false);
                MediaConstraints audioConstraints = new MediaConstraints();
                conversationInfo.localAudioSource = conversationInfo.peerConnectionFactory.createAudioSource(audioConstraints);
                conversationInfo.localAudioTrack = conversationInfo.peerConnectionFactory.createAudioTrack("audio", conversationInfo.localAudioSource);
                conversationInfo.localAudioTrack.setEnabled(true);

                Logger.d(TAG, "capturing local audio");
                // Camera problems are caught here, and so is the failure that follows when
                // createVideoCapture returns null. The call then goes on without local video, so
                // the ringback tone and createPeerConnection still run.
                try {
                    VideoCapturer videoCapturer = createVideoCapture();
                    SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", conversationInfo.rootEglBase.getEglBaseContext());
                    conversationInfo.localVideoSource = conversationInfo.peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
                    // The capturer must be initialised with the texture helper and the source's
                    // observer before startCapture, or it has nowhere to deliver frames.
                    videoCapturer.initialize(surfaceTextureHelper, getContext(), conversationInfo.localVideoSource.getCapturerObserver());
                    videoCapturer.startCapture(HD_VIDEO_WIDTH, HD_VIDEO_HEIGHT, VIDEO_PREFERRED_FPS);

                    conversationInfo.localVideoTrack = conversationInfo.peerConnectionFactory.createVideoTrack("video", conversationInfo.localVideoSource);
                    conversationInfo.localVideoTrack.setEnabled(true);
                    Logger.d(TAG, "capturing local video");

                    conversationInfo.localMediaStream = conversationInfo.peerConnectionFactory.createLocalMediaStream("localstream");
                    conversationInfo.localMediaStream.addTrack(conversationInfo.localAudioTrack);
                    conversationInfo.localMediaStream.addTrack(conversationInfo.localVideoTrack);

                    // Local and remote sinks both target the main view at first, so the caller
                    // sees their own camera full-screen until onRemoteMediaStreamArrived moves the
                    // local track to the preview.
                    conversationInfo.localRendered.setTarget(binding.glviewCall);
                    conversationInfo.otherPeerRenderer.setTarget(binding.glviewCall);
                    if (!isScreenShared)
                        conversationInfo.renderer.setTarget(binding.pipViewCall);
                    conversationInfo.localVideoTrack.addSink(conversationInfo.localRendered);
                    Logger.d(TAG, "setting local renderer");

                } catch (Exception localRenderEx) {
                    Logger.e(TAG, "localRenderEx: " + localRenderEx.getMessage());
                }

                // the ringback tone only plays for the call originator
                if (conversationInfo.getCallOriginator() == 0) {
                    conversationInfo.dtmfGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
                    conversationInfo.dtmfGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                }

                // Runs only after the local stream and tracks exist, so the new connection can use
                // them.
                conversationInfo.createPeerConnection();
            } else {
                // Reuses the tracks of the running call; only the remote sink and the preview sink
                // are pointed at the new views.
                conversationInfo.otherPeerRenderer.setTarget(binding.glviewCall);
                if (!isScreenShared)
                    conversationInfo.renderer.setTarget(binding.pipViewCall);
                conversationInfo.localVideoTrack.addSink(conversationInfo.localRendered);
            }
        } catch (Exception endCallEx) {
            Logger.e(TAG, "endCallEx: " + endCallEx.getMessage());
        }
    }

    /**
     * Builds the audio module with hardware echo cancellation and noise suppression. Its samples
     * callback does nothing, and every record or playback error is only logged.
     */
    AudioDeviceModule createJavaAudioDevice() {
        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logger.e("createJavaAudioDevice", "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e("createJavaAudioDevice", "onWebRtcAudioRecordStartError: " + errorCode + " - " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e("createJavaAudioDevice", "onWebRtcAudioRecordError: " + errorMessage);
            }
        };

        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e("createJavaAudioDevice", "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e("createJavaAudioDevice", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e("createJavaAudioDevice", "onWebRtcAudioTrackError: " + errorMessage);
            }
        };
        return JavaAudioDeviceModule.builder(requireActivity())
                .setSamplesReadyCallback(samples -> {
                })
                .setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    /**
     * Uses Camera2 when the device supports it and Camera1 otherwise; it returns null when no
     * camera capturer can be created.
     */
    private VideoCapturer createVideoCapture() {
        Log.i(TAG, "createVideoCapture()");
        VideoCapturer videoCapturer;
        if (isCamera2Supported()) {
            if (captureToTexture()) {
                Logger.i(TAG, "Creating capturer using camera2 API.");
                videoCapturer = createCameraCapture(new Camera2Enumerator(getContext()));
            } else {
                return null;
            }
        } else {
            Logger.i(TAG, "Creating capturer using camera1 API.");
            // This branch runs only when Camera2 is unsupported, so captureToTexture is false here
            // and Camera1 delivers frames in byte buffers, not textures.
            videoCapturer = createCameraCapture(new Camera1Enumerator(captureToTexture()));
        }
        return videoCapturer;
    }

    private boolean isCamera2Supported() {
        return Camera2Enumerator.isSupported(getContext());
    }

    /**
     * Texture capture is tied to Camera2 support, so it is on exactly when Camera2 is used.
     */
    private boolean captureToTexture() {
        return isCamera2Supported();
    }

    /**
     * Makes two passes over the device names: front-facing cameras first, then all others. A name
     * whose capturer comes back null is skipped. For a device that lists a back camera and then a
     * front camera, the first pass still returns the front one. It returns null when nothing can
     * be created, including when the list is empty.
     */
    VideoCapturer createCameraCapture(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Logger.i(TAG, "First, try to find front camera");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logger.i(TAG, "Creating front camera capture.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        Logger.i(TAG, "Front camera not found, try something else");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logger.i(TAG, "Creating other camera capture.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    //onRemoteMediaStreamArrived
    public void onRemoteMediaStreamArrived(final MediaStream mediaStream) {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                try {
                    conversationInfo.localVideoTrack.removeSink(conversationInfo.localRendered);
                    if (conversationInfo.localRendered != null) {
                        mediaStream.videoTracks.get(0).addSink(conversationInfo.otherPeerRenderer);
                        if (!isScreenShared)
                            conversationInfo.localVideoTrack.addSink(conversationInfo.renderer);
                    }
                } catch (Exception remoteSinkEx) {
                    Logger.e(TAG, "RemoteMediaArrivalEx: " + remoteSinkEx.getMessage());
                }
            });
            executor.shutdown();
        } catch (Exception remoteMediaArrivalEx) {
            Logger.e(TAG, "RemoteMediaArrivalEx: " + remoteMediaArrivalEx.getMessage());
        }
    }


    /**
     * Turns total seconds into minutes and seconds, each padded to two digits; for example, 125
     * becomes "02:05". Each update also sets the status text to "Connected".
     */
    public void updateCallTime(long seconds) {
        try {
            requireActivity().runOnUiThread(() -> {
                binding.tvCallDuration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                binding.tvCallStatus.setText("Connected");
            });
        } catch (Exception e) {
            Log.e(TAG, "updateCallTime: " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause()");
        // While the call is still ringing, leaving the screen posts an outgoing-call notification
        // so the call stays visible.
        if (DirectReplyNotificationUtil.isRinging) {
            DirectReplyNotificationUtil.showRingingCallNotification(requireActivity(), "Outgoing call", "Ringing...", "video");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume()");
        // Registers this fragment again and re-derives the mode, because the handler's current
        // fragment can be changed while the fragment is in the background.
        conversationInfo.setCurrentFragment(this);
        if (getArguments() != null && getArguments().getString("call_type").equals("screen")) {
            Log.i(TAG, "CallType -> ScreenShare");
            startMsg = getString(R.string.revechatsdk_remote_screen_connected);
            endMsg = getString(R.string.revechatsdk_screen_share_ended);
            isScreenShared = true;
        } else {
            Log.i(TAG, "CallType -> Video");
            startMsg = getString(R.string.revechatsdk_video_call_started);
            endMsg = getString(R.string.revechatsdk_video_call_ended);
            isScreenShared = false;
        }

        // getSystemService with a class argument needs API 23, so the notification with id 3030 is
        // cancelled only from Android 6.0 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().getSystemService(NotificationManager.class).cancel(3030);
        }

        // Coming back from picture-in-picture restores the controls that hideViewForMinimizeWindow
        // removed, then clears the flag so this runs only once per minimise.
        if (WebRTCHandler.INSTANCE.callInPipMode) {
            showViewForMaximizeWindow();
            WebRTCHandler.INSTANCE.callInPipMode = false;
        }
    }
}
