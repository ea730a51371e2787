/*
 * Runs a screen-sharing call. It asks the user for media projection permission, keeps the grant in
 * static fields, and then builds a WebRTC peer connection whose video track comes from the
 * captured screen. On Android O and later the grant goes to MediaProjectionService, and setup
 * waits for a local broadcast carrying START_SCREEN_SHARE; on older versions setupPeerConnection
 * runs straight from onActivityResult. All WebRTC objects live in the WebRTCHandler singleton, so
 * the fragment creates missing ones lazily and uses isWebRTCCallRunning to choose between building
 * new media and only re-pointing existing sinks at its view. Ending the call sends a bye or reject
 * message on a background task, releases the handler's resources and finishes the activity.
 */
package com.elvalio.revechatsdk.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentScreenSharingBinding;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.service.MediaProjectionService;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.TouchListenerAudio;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.ProxyVideoSink;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

import java.util.Timer;
import java.util.concurrent.Executors;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * onResume registers each instance as the handler's current fragment, and updateCallStatus and
 * updateCallTime post their view changes to the UI thread, so they can be called from any thread.
 */
public class ScreenSharingFragment extends BaseFragment {
    // for webrtc audio and video
    private final WebRTCHandler conversationInfo = WebRTCHandler.INSTANCE;
    private final String TAG = getClass().getSimpleName();
    /**
     * Passed as width, height and frame rate to startCapture in setupPeerConnection.
     */
    public static final int VIDEO_PREFERRED_FPS = 15;
    public static final int HD_VIDEO_WIDTH = 1280;
    public static final int HD_VIDEO_HEIGHT = 720;
    /**
     * Both are loaded in onCreate; endMsg is joined with the call duration to form the chat entry
     * that cancelCall inserts.
     */
    String startMsg = "";
    String endMsg = "";
    /**
     * Matched in onActivityResult; any other request code or a non-OK result finishes the
     * activity.
     */
    private static final int SCREEN_CAPTURE_PERMISSION_REQUEST_CODE = 200;
    /**
     * Static so the grant outlives this fragment instance; until a grant is stored the code stays
     * 0, which is not Activity.RESULT_OK (-1), so createScreenCapturer returns null.
     */
    public static int mMediaProjectionPermissionResultCode;
    public static Intent mMediaProjectionPermissionResultData;
    /**
     * Created in onViewCreated, registered in onStart and unregistered in onStop.
     */
    private BroadcastReceiver receiver;
    private RevechatsdkFragmentScreenSharingBinding binding;

    /**
     * Set true in onCreate and false in cancelCall.
     */
    public static boolean isScreenSharingFragment;
    /**
     * This class only ever sets it to true, when the remote stream arrives.
     */
    public static boolean isVideoScreenSeen;
    private long time;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private Timer timer;
    /**
     * Mirrors the visibility of groupIcons, which tapping the video view toggles.
     */
    private boolean isIconsShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isScreenSharingFragment = true;
        startMsg = getString(R.string.revechatsdk_remote_screen_connected);
        endMsg = getString(R.string.revechatsdk_screen_share_ended);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RevechatsdkFragmentScreenSharingBinding.inflate(inflater, container, false);

        // These window flags let the call screen appear over the lock screen, turn the display on
        // and keep it awake.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setThemeColor();

        binding.textCallerName.setText(ChatAgent.INSTANCE.getAgentName());
        binding.imgEndCall.setImageResource(R.drawable.ic_stop_screen_share_24);

        new TouchListenerAudio(requireActivity(), requireActivity(), null, binding.getRoot());
        // updateCallTime still writes to this view, but the text stays hidden unless something
        // makes it visible again.
        binding.tvCallDuration.setVisibility(View.GONE);

        // The audio manager is stored on the handler here because controlSpeaker and the speaker
        // reset below use it before any call setup.
        conversationInfo.setCaller(ChatAgent.INSTANCE.getAgentId());
        conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        binding.ivBack.setOnClickListener(v -> handleBackButtonPress());
        binding.imgSpeaker.setOnClickListener(v -> controlSpeaker());
        binding.imgMic.setOnClickListener(v -> controlMic());
        binding.imgEndCall.setOnClickListener(v -> cancelCall());

        // Created only when missing, so a call that is already running keeps its EGL context and
        // sinks; onRemoteMediaStreamArrived nulls localRendered, so a new local sink is made when
        // the view is rebuilt.
        if (conversationInfo.rootEglBase == null) {
            conversationInfo.rootEglBase = EglBase.create();
        }
        if (conversationInfo.renderer == null) {
            conversationInfo.renderer = new ProxyVideoSink();
        }
        if (conversationInfo.localRendered == null) {
            conversationInfo.localRendered = new ProxyVideoSink();
        }
        if (conversationInfo.otherPeerRenderer == null) {
            conversationInfo.otherPeerRenderer = new ProxyVideoSink();
        }
        // The view must share the EGL context that setupPeerConnection gives to the encoder and
        // decoder factories and to the capture thread.
        binding.glviewCall.init(conversationInfo.rootEglBase.getEglBaseContext(), null);
        binding.glviewCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        binding.glviewCall.setEnableHardwareScaler(true);

        // With no call running, the permission request starts the setup chain; with a call already
        // running, no new capture is requested and only the background is shown.
        if (!conversationInfo.isWebRTCCallRunning()) {
            startScreenCapture();
        } else {
            binding.ivBackground.setVisibility(View.VISIBLE);
        }

        // The speaker is forced off each time the view is built, and the icon is set to match.
        conversationInfo.audioManager.setSpeakerphoneOn(false);
        binding.imgSpeaker.setImageResource(R.drawable.ic_baseline_volume_off_24);

        // Tapping the video shows or hides the control group.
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
     * While the status is "Ringing", back ends the call; otherwise the call is left running, the
     * handler's current fragment is cleared and the activity closes. In both cases the chat
     * interface is shown.
     */
    public void handleBackButtonPress() {
        if (WebRTCHandler.INSTANCE.getCallStatus().equals("Ringing")) {
            cancelCall();
        } else {
            WebRTCHandler.INSTANCE.setCurrentFragment(null);
            requireActivity().finish();
        }
        UIManager.INSTANCE.showChattingInterface();
    }

    /**
     * Applies the SDK theme colour to the status bar and to the background image.
     */
    private void setThemeColor() {
        ThemeManager.INSTANCE.setThemeColor();
        ThemeManager.INSTANCE.setThemeColorStatusBar(requireActivity());
        ThemeManager.INSTANCE.setViewBackgroundColor(binding.ivBackground);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only a BROADCAST_MSG extra equal to START_SCREEN_SHARE, ignoring case, starts setup; any
        // other message is ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("BROADCAST_MSG");
                if (message.equalsIgnoreCase("START_SCREEN_SHARE")) {
                    setupPeerConnection();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is active only between onStart and onStop, so a broadcast sent while the
        // fragment is stopped is not received.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, new IntentFilter("BROADCAST_REQUEST_PROCESSED"));
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Frees the renderer's EGL resources; the proxy sinks may still point at this view until
        // setupPeerConnection re-targets them.
        binding.glviewCall.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The capture service is stopped here only when no call is running, so a live share keeps
        // its service after the fragment is destroyed.
        if (!WebRTCHandler.INSTANCE.isWebRTCCallRunning()) {
            stopRunningService();
        }
        if (timer != null)
            timer.cancel();
        Logger.d(TAG, "onDestroy video");
        ((AppCompatActivity) requireActivity()).supportInvalidateOptionsMenu();
    }

    /**
     * Stops MediaProjectionService; cancelCall always calls it, and onDestroy calls it only when
     * no call is running.
     */
    public void stopRunningService() {
        requireActivity().getApplicationContext().stopService(new Intent(requireActivity().getApplicationContext(), MediaProjectionService.class).putExtra("call_type", "screen"));
    }

    /**
     * Opens the system screen-capture consent dialog; the answer arrives in onActivityResult with
     * SCREEN_CAPTURE_PERMISSION_REQUEST_CODE. Below Lollipop, media projection is unavailable, so
     * the activity closes.
     */
    private void startScreenCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) requireActivity().getSystemService(
                            Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(
                    mediaProjectionManager.createScreenCaptureIntent(), SCREEN_CAPTURE_PERMISSION_REQUEST_CODE);
        } else {
            Toast.makeText(requireActivity(), "Not supported", Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }
    }

    @Nullable
    private VideoCapturer createScreenCapturer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || mMediaProjectionPermissionResultCode != Activity.RESULT_OK) {
            return null;
        }

        return new ScreenCapturerAndroid(mMediaProjectionPermissionResultData, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // The projection stop callback only logs; it does not end the call.
                Log.d(TAG, "onStop: ScreenCapturer");

            }
        });
    }

    @Override
    public void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCREEN_CAPTURE_PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.ivBackground.setVisibility(View.VISIBLE);

            Log.i(TAG, "Starting screen capture: " + requestCode + "  " + resultCode);

            mMediaProjectionPermissionResultCode = resultCode;
            mMediaProjectionPermissionResultData = data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Intent serviceIntent = new Intent(requireActivity(), MediaProjectionService.class);
                serviceIntent.putExtra("resultCode", resultCode);
                serviceIntent.putExtra("data", data);
                serviceIntent.putExtra("call_type", "screen");

                // Setup now waits for the START_SCREEN_SHARE broadcast that the receiver handles.
                requireActivity().startForegroundService(serviceIntent);
            } else {
                setupPeerConnection();
            }
        } else {
            Log.i(TAG, "onActivityResult: " + requestCode + "  " + resultCode);
            requireActivity().finish();
        }
    }

    /**
     * Does nothing when no audio track exists yet; otherwise flips the track on a background task
     * and shows the result on the UI thread.
     */
    public void controlMic() {
        if (conversationInfo.localAudioTrack == null) {
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                conversationInfo.localAudioTrack.setEnabled(!conversationInfo.localAudioTrack.enabled());
                // Returns the muted state after the flip: enabled true becomes false, so true
                // comes back and the mic-off icon is shown.
                return !conversationInfo.localAudioTrack.enabled();
            }

            @Override
            protected void onPostExecute(Boolean isMuted) {
                super.onPostExecute(isMuted);
                binding.imgMic.setImageResource(isMuted ? R.drawable.ic_baseline_mic_off_24 : R.drawable.ic_baseline_mic_24);
            }
        }.execute();
    }

    /**
     * Flips speakerphone and swaps the icon, using the audio manager stored in onCreateView.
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
     * The service is stopped and the flag cleared at once. Signalling and release run on a
     * background task, and the activity closes only after that work completes.
     * showChattingInterface runs right away, before the background work ends.
     */
    public void cancelCall() {

        Log.d(TAG, "calling cancelCall ");
        stopRunningService();

        isScreenSharingFragment = false;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // A running call gets a bye message and a chat entry with its duration; otherwise
                // the tone generator is released and a reject message is sent. Both paths release
                // the handler's resources.
                if (conversationInfo.isWebRTCCallRunning()) {
                    ConversationMessage conversationMessage = MessageFactory.INSTANCE.createByeMessage(ChatAgent.INSTANCE.getAgentId(), conversationInfo.getConversationId());
                    MessageSender.INSTANCE.send(conversationMessage);
                    insertCallNotification(endMsg + " " + conversationInfo.getCallDuration());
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
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                requireActivity().finish();
            }
        }.execute();

        UIManager.INSTANCE.showChattingInterface();

    }

    /**
     * Stores a local chat entry with the given text, the current time and message type 4.
     */
    public void insertCallNotification(final String serverMessage) {
        ChatModel chatModel = new ChatModel.Builder().withMessage(serverMessage).withMessageTime(System.currentTimeMillis()).withMessageType(4).build();
        ChatMessageTask.insertMessage(requireContext(), chatModel);
    }

    public void updateCallStatus(final String status) {
        this.requireActivity().runOnUiThread(() -> binding.tvCallStatus.setText(status));
    }

    public void onCallStart(final long startTime) {
    }

    /**
     * Formats seconds as mm:ss, for example 125 gives "02:05". Minutes are not wrapped at 60, so
     * 3725 gives "62:05". When the fragment is detached, requireActivity throws, and the catch
     * logs the error.
     */
    public void updateCallTime(long time) {
        try {
            this.requireActivity().runOnUiThread(() -> binding.tvCallDuration.setText(String.format("%02d:%02d", (time / 60), (time % 60))));
        } catch (Exception e) {
            Log.e(TAG, "updateCallTime: " + e.getMessage());
        }
    }

    /**
     * Asks for confirmation; only the positive button ends the call through cancelCall.
     */
    public void onBackPressed() {
        new AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.revechatsdk_video_call)).setMessage(getString(R.string.revechatsdk_end_video_call)).setPositiveButton(getString(R.string.revechatsdk_common_btn_yes), (dialog, which) -> {
            dialog.dismiss();
            cancelCall();
        }).setNegativeButton(getString(R.string.revechatsdk_common_btn_no), (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * With no call running, this builds the whole media stack in order: factory, audio device,
     * audio track, screen video track, local stream and sinks, an optional ringtone, and finally
     * the peer connection. With a call running, it only re-points the existing sinks at this view.
     */
    public void setupPeerConnection() {
        try {
            if (!conversationInfo.isWebRTCCallRunning()) {


                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(getContext()).setFieldTrials("WebRTC-IntelVP8/Enabled/").setEnableInternalTracer(true).createInitializationOptions());
                PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

                AudioDeviceModule audioDevice = createJavaAudioDevice();
                DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                        new DefaultVideoEncoderFactory(conversationInfo.rootEglBase.getEglBaseContext(), true, /* enableH264HighProfile */false);
                DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(conversationInfo.rootEglBase.getEglBaseContext());

                WebRTCHandler.INSTANCE.peerConnectionFactory =
                        PeerConnectionFactory.builder().setOptions(options)
                                .setAudioDeviceModule(audioDevice)
                                .setVideoEncoderFactory(defaultVideoEncoderFactory).setVideoDecoderFactory(defaultVideoDecoderFactory)
                                .createPeerConnectionFactory();
                audioDevice.release();

                conversationInfo.audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                // Communication mode routes audio as a voice call; the speaker then starts off.
                conversationInfo.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                conversationInfo.audioManager.setSpeakerphoneOn(false);

                MediaConstraints audioConstraints = new MediaConstraints();

                conversationInfo.localAudioSource = conversationInfo.peerConnectionFactory.createAudioSource(audioConstraints);
                conversationInfo.localAudioTrack = conversationInfo.peerConnectionFactory.createAudioTrack("audio", conversationInfo.localAudioSource);
                conversationInfo.localAudioTrack.setEnabled(true);

                try {
                    VideoCapturer videoCapturer = createScreenCapturer();
                    SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", conversationInfo.rootEglBase.getEglBaseContext());

                    // isScreencast is true for a screen capturer, so the source is created for
                    // screencast content.
                    conversationInfo.localVideoSource = conversationInfo.peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
                    videoCapturer.initialize(surfaceTextureHelper, getContext(), conversationInfo.localVideoSource.getCapturerObserver());
                    videoCapturer.startCapture(HD_VIDEO_WIDTH, HD_VIDEO_HEIGHT, VIDEO_PREFERRED_FPS);

                    conversationInfo.localVideoTrack = conversationInfo.peerConnectionFactory.createVideoTrack("video", conversationInfo.localVideoSource);
                    conversationInfo.localVideoTrack.setEnabled(true);

                    conversationInfo.localMediaStream = conversationInfo.peerConnectionFactory.createLocalMediaStream("localstream");
                    conversationInfo.localMediaStream.addTrack(conversationInfo.localAudioTrack);
                    conversationInfo.localMediaStream.addTrack(conversationInfo.localVideoTrack);

                    // Both the local and remote proxies draw into the same view, and the local
                    // screen track is attached first.
                    conversationInfo.localRendered.setTarget(binding.glviewCall);
                    conversationInfo.otherPeerRenderer.setTarget(binding.glviewCall);
                    conversationInfo.localVideoTrack.addSink(conversationInfo.localRendered);
                } catch (Exception localRenderEx) {
                    Logger.e(TAG, "localRenderEx: " + localRenderEx.getMessage());
                }

                // The ringtone plays at volume 80 only when the originator is 0; cancelCall
                // releases it through releaseDtmfTone when no call is running.
                if (conversationInfo.getCallOriginator() == 0) {
                    conversationInfo.dtmfGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
                    conversationInfo.dtmfGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                }

                // Created last, so the local tracks and stream already exist.
                conversationInfo.createPeerConnection();
            } else {
                conversationInfo.localRendered.setTarget(binding.glviewCall);
                conversationInfo.otherPeerRenderer.setTarget(binding.glviewCall);
                conversationInfo.localVideoTrack.addSink(conversationInfo.localRendered);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "endCallEx: " + ex.getMessage());
        }
    }

    /**
     * Builds a Java audio module with hardware echo cancelling and noise suppression. Every error
     * callback only logs, and the samples callback does nothing.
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
                .setSamplesReadyCallback(audioSamples -> {
                })
                .setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    /**
     * Acts only when the originator is 1. Each call starts its own single-thread executor, so this
     * work runs off the caller's thread.
     */
    public void onRemoteMediaStreamArrived(final MediaStream mediaStream) {
        if (conversationInfo.getCallOriginator() == 1) {
            try {
                Executors.newSingleThreadExecutor().execute(() -> {
                    try {
                        ScreenSharingFragment.isVideoScreenSeen = true;
                        // Detaches the local sink from the track and the view, then clears the
                        // shared field; onCreateView makes a new local sink if it finds it null.
                        if (conversationInfo.localRendered != null) {
                            if (conversationInfo.localVideoTrack != null) {
                                conversationInfo.localVideoTrack.removeSink(conversationInfo.localRendered);
                            }
                            conversationInfo.localRendered.setTarget(null);
                        }
                        conversationInfo.localRendered = null;

                        // Only the first remote video track is shown; a stream without video
                        // leaves the remote sink unattached.
                        if (mediaStream.videoTracks.size() > 0) {
                            VideoTrack otherPeerVideoTrack = mediaStream.videoTracks.get(0);
                            otherPeerVideoTrack.addSink(conversationInfo.otherPeerRenderer);
                        }
                        // The local screen track is also fed to the handler's renderer sink.
                        conversationInfo.localVideoTrack.addSink(conversationInfo.renderer);
                    } catch (Exception e) {
                        Log.e("big issue", e.toString());
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "Remote Media Arrival Error: " + e);
            }
        }
    }

    @Override
    public void onPause() {

        // While ringing, leaving the screen posts an outgoing-call notification so the call stays
        // reachable.
        if (DirectReplyNotificationUtil.isRinging) {
            DirectReplyNotificationUtil.showRingingCallNotification(requireActivity(), "Outgoing call", "Ringing...", "screen");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers as the handler's current fragment on each resume.
        conversationInfo.setCurrentFragment(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = requireActivity().getSystemService(NotificationManager.class);
            // Removes any notification posted under id 3030 once the call screen is visible again.
            notificationManager.cancel(3030);
        }
    }
}
