/*
 * Runs one WebRTC call (voice, video or screen share) at a time. A single enum instance holds the
 * call state, builds the peer connection, and turns signalling messages into state changes and
 * fragment updates. On an outgoing call, createPeerConnection creates an offer, and sdpObserver
 * sends that offer as an invite. processConversationMessage then handles the replies by header:
 * "100 trying", "180 ringing", "200 ok", "486 busy", "cancel", "bye" and "candidate". An incoming
 * invite stores the remote offer so a later createPeerConnection can answer it. Local ICE
 * candidates wait until a conversation id exists, remote ones until the call is marked running,
 * and releaseResource with reset returns everything to idle.
 */
package com.elvalio.revechatsdk.webrtc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.message.util.AppContext;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.service.MediaProjectionService;
import com.elvalio.revechatsdk.service.VoiceVideoCallService;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.videocallmessage.CandidateDTO;
import com.elvalio.revechatsdk.webrtc.videocallmessage.ConversationMessage;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * A one-value enum used as a process-wide singleton. Every field below is shared by the peer
 * connection observer, the timer thread and outside callers. Only pendingRemoteCandidates is
 * guarded by a lock.
 */
public enum WebRTCHandler {
    INSTANCE;
    private static String TAG = WebRTCHandler.class.getSimpleName();
    private boolean isPushReceived = false;
    /**
     * Set true when the receiver creates its answer or the caller gets "200 ok" with an sdp,
     * whatever the call type. It gates remote candidate handling, makes a new invite get rejected,
     * and picks bye over reject in hangupCall.
     */
    private boolean isVideoCallRunning = false;
    /**
     * Written here only by its setter and cleared by reset; nothing in this class reads it apart
     * from its getter.
     */
    private boolean isVoiceCallRunning = false;
    /**
     * caller and conversationId come from an incoming invite or "100 trying". callType is "voice",
     * "video" or "screen". sdp holds the remote offer on the receiver and the remote answer after
     * "200 ok". agentSdp holds the last locally created description after it has been edited.
     */
    private String caller = "", conversationId = "", callType = "", sdp = "", agentSdp = "";
    /**
     * The status strings used here are "Disconnected", "Incoming Call", "Ringing", "Connecting"
     * and "Connected".
     */
    private String callStatus = "Disconnected";
    /**
     * 0 means this side placed the call and 1 means it received an invite. -1 is the idle value
     * set by reset. sdpObserver treats 1 and 2 alike as the answering side.
     */
    private int callOriginator = -1;
    /**
     * An "mm:ss" string rewritten on every timer tick and null until the first tick. The
     * end-of-call notes append it.
     */
    private String callDuration = null;
    private String callerName = "";
    /**
     * Set when ICE reports FAILED. After that, remote candidates skip the pending queue and are
     * not added. reset clears it.
     */
    private boolean isError = false;
    private boolean isMediaPermissionGranted = false;
    private boolean isCameraPermissionGranted = false;
    /**
     * Ensures the work done on the first ICE CONNECTED (fragment start and timer) runs once per
     * call, even if ICE later drops and reconnects.
     */
    private boolean isConnectedOnce = false;
    private Timer timer;
    /**
     * The number of seconds since the first connection, counted up by the timer thread.
     */
    private long time;
    private Fragment currentFragment;

    public boolean isVoiceCallRunning() {
        return isVoiceCallRunning;
    }

    public void setVoiceCallRunning(boolean voiceCallRunning) {
        isVoiceCallRunning = voiceCallRunning;
    }

    public boolean isVideoCallRunning() {
        return isVideoCallRunning;
    }

    public void setIsVideoCallRunning(boolean isVideoCallRunning) {
        this.isVideoCallRunning = isVideoCallRunning;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public boolean isMediaPermissionGranted() {
        return isMediaPermissionGranted;
    }

    public void setMediaPermissionGranted(boolean mediaPermissionGranted) {
        isMediaPermissionGranted = mediaPermissionGranted;
    }

    public boolean isCameraPermissionGranted() {
        return isCameraPermissionGranted;
    }

    public void setCameraPermissionGranted(boolean cameraPermissionGranted) {
        isCameraPermissionGranted = cameraPermissionGranted;
    }

    /**
     * Reads the same flag as isVideoCallRunning, so it is also true for voice and screen calls
     * once they are marked running.
     */
    public boolean isWebRTCCallRunning() {
        return isVideoCallRunning;
    }

    /**
     * Writes the same field as setIsVideoCallRunning.
     */
    public void setVideoCallRunning(boolean videoCallRunning) {
        isVideoCallRunning = videoCallRunning;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    /**
     * Local candidates gathered before the conversation id was known. Each is built with "none" as
     * its conversation id. The "100 trying" handler gives them the real id, sends them in order
     * and empties the list.
     */
    private ArrayList<ConversationMessage> candidateList = new ArrayList<>();

    /**
     * Remote candidates that came before the call was marked running (while it rings, say). They
     * are added once the remote and local descriptions are in place.
     */
    private final ArrayList<IceCandidate> pendingRemoteCandidates = new ArrayList<>();

    /**
     * Returns the live list, not a copy; the observer adds to it and processConversationMessage
     * drains it.
     */
    public ArrayList<ConversationMessage> getCandidateList() {
        return candidateList;
    }

    public void setCandidateList(ArrayList<ConversationMessage> candidateList) {
        this.candidateList = candidateList;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Static, and overwritten with every message passed to processConversationMessage.
     */
    public static ConversationMessage conversationMessage;
    public MediaPlayer mediaPlayer;
    public Ringtone ringtone;
    public AudioManager audioManager;
    /**
     * A ToneGenerator used for the busy tone. releaseDtmfTone releases it and sets it to null.
     */
    public ToneGenerator dtmfGenerator;

    public String getCallType() {
        return callType;
    }

    public int getCallOriginator() {
        return callOriginator;
    }

    public void setCallOriginator(int callOriginator) {
        this.callOriginator = callOriginator;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public boolean isPushReceived() {
        return isPushReceived;
    }

    public void setPushReceived(boolean pushReceived) {
        isPushReceived = pushReceived;
    }

    public AudioSource localAudioSource;
    /**
     * Assigned outside this class. releaseResource disposes only the video source.
     */
    public VideoSource localVideoSource;

    /**
     * Stops and releases the tone generator, then sets it to null, so repeated calls do nothing.
     * It runs on first ICE connect, before a busy tone starts, and when a ringing call is
     * rejected. Any exception is only logged.
     */
    public void releaseDtmfTone() {
        try {
            if (dtmfGenerator != null) {
                dtmfGenerator.stopTone();
                dtmfGenerator.release();
                dtmfGenerator = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "error to release dtmftone resource," + e);
        }
    }

    /**
     * Does nothing while a connection exists, since reset is what sets peerConnection back to
     * null. It needs peerConnectionFactory and localMediaStream to be set, callOriginator to be
     * chosen, and, on the receiver, sdp to hold the invite's offer. The caller creates an offer;
     * the other side applies the offer and creates an answer. Both results arrive in
     * sdpObserver.onCreateSuccess. Any exception, such as a null factory, is only logged, so the
     * method gives no sign of failure.
     */
    public void createPeerConnection() {
        Log.d(TAG, "createPeerConnection ");
        try {
            if (peerConnection == null) {
                // Three STUN servers and one TURN relay that needs a username and password. ICE
                // uses them to gather server-reflexive and relay candidates.
                ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
                iceServers.add(new PeerConnection.IceServer("stun:stun.l.google.com:19302"));
                iceServers.add(new PeerConnection.IceServer("stun:stun1.l.google.com:19302"));
                iceServers.add(new PeerConnection.IceServer("stun:stun2.l.google.com:19302"));
                iceServers.add(new PeerConnection.IceServer("turn:turn.relay.example", "TURN_USERNAME", "TURN_PASSWORD"));

                MediaConstraints pcConstraints = new MediaConstraints();

                // The observer given here receives every ICE, stream and state event for this
                // connection.
                peerConnection = peerConnectionFactory.createPeerConnection(iceServers, pcConstraints, INSTANCE.peerConnectionObserver);

                // The local stream is attached before the offer or answer is created, so its
                // tracks appear in the generated SDP.
                peerConnection.addStream(localMediaStream);
                if (getCallOriginator() == 0) { //caller
                    peerConnection.createOffer(sdpObserver, new MediaConstraints());
                } else {
                    Log.d(TAG, "remote sdp:>> " + getSdp());
                    // The stored sdp came from an invite, so it is applied as an OFFER.
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, getSdp());
                    // This set and the following createAnswer both report to sdpObserver. Set
                    // results are only logged, and the answer is handled in onCreateSuccess under
                    // its non-caller branch.
                    peerConnection.setRemoteDescription(sdpObserver, sessionDescription);
                    Log.d(TAG, "remote sdp: " + sessionDescription.description);
                    peerConnection.createAnswer(sdpObserver, new MediaConstraints());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "PeerConnection Setup Error2: " + e);
        }
        Log.d(TAG, "createPeerConnection --");
    }

    /**
     * One observer shared by every create and set call on the connection. Only onCreateSuccess
     * acts; the other callbacks only log.
     */
    public SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.d(TAG, "[SDPObserver] onCreateSuccess: " + sessionDescription.description);
            String sdp = sessionDescription.description;
            // Edits the generated SDP by exact text match, removing two rtx blocks and the
            // maxptime line. If the text differs in order, payload number or line endings, replace
            // leaves it as it was.
            sdp = sdp.replace("a=rtpmap:96 rtx/90000\r\n" + "a=fmtp:96 apt=100\r\n", "");
            sdp = sdp.replace("a=rtpmap:97 rtx/90000\r\n" + "a=fmtp:97 apt=96\r\n", "");
            sdp = sdp.replace("a=maxptime:60\r\n", "");
            // On one manufacturer, checked through Build.MANUFACTURER, whole VP8, H264, red and
            // ulpfec blocks are also removed. Each removal matches the exact "\r\n"-separated
            // lines.
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("asus")) {
                sdp = sdp.replace("a=rtpmap:100 VP8/90000\r\n" +
                        "a=rtcp-fb:100 ccm fir\r\n" +
                        "a=rtcp-fb:100 nack\r\n" +
                        "a=rtcp-fb:100 nack pli\r\n" +
                        "a=rtcp-fb:100 goog-remb\r\n" +
                        "a=rtcp-fb:100 transport-cc\r\n", "");
                sdp = sdp.replace("a=rtpmap:96 VP8/90000\r\n" +
                        "a=rtcp-fb:96 ccm fir\r\n" +
                        "a=rtcp-fb:96 nack\r\n" +
                        "a=rtcp-fb:96 nack pli\r\n" +
                        "a=rtcp-fb:96 goog-remb\r\n" +
                        "a=rtcp-fb:96 transport-cc\r\n", "");

                sdp = sdp.replace("a=rtpmap:100 H264/90000\r\n" +
                        "a=rtcp-fb:100 ccm fir\r\n" +
                        "a=rtcp-fb:100 nack\r\n" +
                        "a=rtcp-fb:100 nack pli\r\n" +
                        "a=rtcp-fb:100 goog-remb\r\n" +
                        "a=rtcp-fb:100 transport-cc\r\n", "");
                sdp = sdp.replace("a=rtpmap:121 H264/90000\r\n" +
                        "a=rtcp-fb:121 ccm fir\r\n" +
                        "a=rtcp-fb:121 nack\r\n" +
                        "a=rtcp-fb:121 nack pli\r\n" +
                        "a=rtcp-fb:121 goog-remb\r\n" +
                        "a=rtcp-fb:121 transport-cc\r\n", "");
                sdp = sdp.replace("a=rtpmap:126 H264/90000\r\n" +
                        "a=rtcp-fb:126 ccm fir\r\n" +
                        "a=rtcp-fb:126 nack\r\n" +
                        "a=rtcp-fb:126 nack pli\r\n" +
                        "a=rtcp-fb:126 goog-remb\r\n", "");
                sdp = sdp.replace("a=rtpmap:97 H264/90000\r\n" +
                        "a=rtcp-fb:97 ccm fir\r\n" +
                        "a=rtcp-fb:97 nack\r\n" +
                        "a=rtcp-fb:97 nack pli\r\n" +
                        "a=rtcp-fb:97 goog-remb\r\n", "");

                sdp = sdp.replace("a=rtpmap:102 red/90000\r\n", "");
                sdp = sdp.replace("a=rtpmap:116 red/90000\r\n", "");

                sdp = sdp.replace("a=rtpmap:127 ulpfec/90000\r\n", "");
                sdp = sdp.replace("a=rtpmap:117 ulpfec/90000\r\n", "");
            }

            // The edited text is both applied as the local description and sent to the peer, so
            // the two always agree.
            agentSdp = sdp;
            // Caller side: apply the local OFFER, then send it as an invite. Call types other than
            // screen, voice or video send nothing.
            if (callOriginator == 0) {
                SessionDescription localDescription = new SessionDescription(SessionDescription.Type.OFFER, sdp);
                peerConnection.setLocalDescription(sdpObserver, localDescription);
                ConversationMessage conversationMessage = new ConversationMessage();
                switch (callType) {
                    case "screen":
                    case "voice":
                    case "video":
                        conversationMessage = messageFactory.createInviteRequest(caller, sdp, callType);
                        MessageSender.INSTANCE.send(conversationMessage);
                        break;
                    default:
                        break;
                }
            } else {
                // Answering side: once the local ANSWER is applied, the call is marked running and
                // queued remote candidates are flushed.
                SessionDescription localDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                peerConnection.setLocalDescription(sdpObserver, localDescription);
                // Marking the call running before the flush sends later candidate messages
                // straight to addIceCandidate instead of into the queue.
                setIsVideoCallRunning(true);
                addPendingRemoteCandidates();
                // The answer goes back with the conversation id taken from the invite and
                // agentSdp, which is the edited text above.
                if (callOriginator == 1 || callOriginator == 2) {
                    ConversationMessage conversationMessage = new ConversationMessage();
                    switch (callType) {
                        case "screen":
                        case "voice":
                        case "video":
                            conversationMessage = messageFactory.createAnswerRequest(caller, conversationId, agentSdp, callType);
                            MessageSender.INSTANCE.send(conversationMessage);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onSetSuccess() {
            Log.d(TAG, "onSetSuccess: ");
        }

        // Failures are only logged and change no state, so a failed offer or answer leaves the
        // call waiting until it is hung up or cancelled.
        @Override
        public void onCreateFailure(String s) {
            Log.d(TAG, "onCreateFailure: " + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.d(TAG, "onSetFailure: " + s);
        }
    };

    /**
     * Assigned outside this class; releaseResource sets it to null.
     */
    public EglBase rootEglBase;

    /**
     * Stops whichever call sounds are playing. The objects are kept, so the next "180 ringing"
     * reuses ringingPlayer instead of creating a new one.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        if (ringtone != null && ringtone.isPlaying()) ringtone.stop();
        if (ringingPlayer != null) ringingPlayer.stop();
    }

    public AudioTrack localAudioTrack = null;
    public VideoTrack localVideoTrack = null;
    public ProxyVideoSink otherPeerRenderer = null;
    /**
     * releaseResource detaches renderer and localRendered from localVideoTrack, then clears the
     * targets of all three sinks.
     */
    public ProxyVideoSink renderer = null, localRendered = null;

    /**
     * Built by createPeerConnection and disposed and set to null in reset; at most one exists at a
     * time.
     */
    public PeerConnection peerConnection;

    MessageFactory messageFactory = MessageFactory.INSTANCE;

    /**
     * Receives events for the connection from the WebRTC library. It drives ICE error tracking,
     * the first-connect handling, local candidate signalling and the arrival of the remote stream.
     */
    public PeerConnection.Observer peerConnectionObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d(TAG, "[PeerConnection.Observer] onSignalingChange:" + signalingState.toString());

        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.d(TAG, "[PeerConnection.Observer] onIceConnectionChange:" + iceConnectionState.toString());
            // Of these states only FAILED has an effect here: isError makes later remote
            // candidates be dropped.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
            } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                isError = true;
            }

            // On the first CONNECTED of a call, the status becomes Connected, the current fragment
            // is told, and the call timer starts. Any fragment that is not a voice or
            // screen-sharing one is treated as a VideoCallFragment.
            if (iceConnectionState.toString().equalsIgnoreCase("CONNECTED")) {
                releaseDtmfTone();
                if (!isConnectedOnce) {
                    callStatus = "Connected";
                    if (currentFragment instanceof VoiceCallFragment) {
                        VoiceCallFragment voiceCallFragment = (VoiceCallFragment) getCurrentFragment();
                        voiceCallFragment.startCallService();
                    } else if (currentFragment instanceof ScreenSharingFragment) {
                        ScreenSharingFragment fragment = (ScreenSharingFragment) getCurrentFragment();
                        fragment.onCallStart(System.currentTimeMillis());
                    } else {
                        VideoCallFragment videoCallFragment = (VideoCallFragment) getCurrentFragment();
                        videoCallFragment.onCallStart(System.currentTimeMillis());
                    }
                    updateCallStatusAndTimer();
                }
                // Set after the block, so a later ICE reconnect only releases the tone again;
                // reset clears it for the next call.
                isConnectedOnce = true;
            }
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
            Log.d(TAG, "[PeerConnection.Observer] onConnectionChange: " + peerConnectionState.name());
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.d(TAG, "[PeerConnection.Observer] onIceConnectionReceivingChange: " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.d(TAG, "[PeerConnection.Observer] onIceGatheringChange : state" + iceGatheringState.name());
            Log.d(TAG, "[PeerConnection.Observer] onIceGatheringChange : callOriginator" + callOriginator);
            Log.d(TAG, "[PeerConnection.Observer] onIceGatheringChange : callType" + callType);
            // The COMPLETE state leads to no action; candidates are already signalled one by one
            // in onIceCandidate.
            if (iceGatheringState.toString().equalsIgnoreCase("COMPLETE")) {
            }
        }

        // Converts each local candidate into a CandidateDTO with its sdp, mid and m-line index,
        // then either sends it at once or queues it.
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Log.d(TAG, "[PeerConnection.Observer] onIceCandidate: ");
            CandidateDTO candidateDTO = new CandidateDTO();
            candidateDTO.setCandidate(iceCandidate.sdp);
            candidateDTO.setSdpMid(iceCandidate.sdpMid);
            candidateDTO.setSdpMLineIndex(iceCandidate.sdpMLineIndex);

            ConversationMessage conversationMessage;
            // Without a conversation id yet, candidates are queued until "100 trying" arrives
            if (conversationId.equalsIgnoreCase("")) {
                // The caller has no conversation id until "100 trying", so candidates gathered
                // earlier carry "none" and wait in candidateList. On the receiver the id comes
                // from the invite, so its candidates go straight out.
                conversationMessage = messageFactory.createCandidateRequest(caller, "none", candidateDTO);
                INSTANCE.getCandidateList().add(conversationMessage);
            } else {
                conversationMessage = messageFactory.createCandidateRequest(caller, conversationId, candidateDTO);
                MessageSender.INSTANCE.send(conversationMessage);
            }

        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Log.d(TAG, "[PeerConnection.Observer] onIceCandidatesRemoved: " + iceCandidates.length);

        }

        // Stores the remote stream and sets the status to Connecting. Only video and screen calls
        // pass it to a fragment for rendering; a voice call just keeps the reference.
        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.d(TAG, "[PeerConnection.Observer] onAddStream: ");
            remoteMediaStream = mediaStream;
            callStatus = "Connecting";
            if (callType.equals("video") || callType.equals("screen")) {
                // The static flag on ScreenSharingFragment picks the target. If currentFragment is
                // not actually that type, the cast fails and the error is logged.
                if (ScreenSharingFragment.isScreenSharingFragment) {
                    try {
                        ((ScreenSharingFragment) currentFragment).onRemoteMediaStreamArrived(remoteMediaStream);
                    } catch (Exception e) {
                        Logger.e(TAG, "[PeerConnection.Observer] onAddStream: " + e.getMessage());
                    }

                } else
                    ((VideoCallFragment) currentFragment).onRemoteMediaStreamArrived(remoteMediaStream);
            }
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.d(TAG, "[PeerConnection.Observer] onRemoveStream: ");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.d(TAG, "onDataChannel: ");
        }

        @Override
        public void onRenegotiationNeeded() {
            Log.d(TAG, "[PeerConnection.Observer] onRenegotiationNeeded: ");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Log.d(TAG, "[PeerConnection.Observer] onAddTrack: ");
        }

        @Override
        public void onTrack(RtpTransceiver transceiver) {
            Log.d(TAG, "[PeerConnection.Observer] onTrack: ");
        }
    };

    public MediaStream localMediaStream = null;
    public MediaStream remoteMediaStream = null;

    public PeerConnectionFactory peerConnectionFactory;
    /**
     * Both flags are set outside this class and set back to false by releaseResource.
     */
    public boolean callInPipMode = false;
    public boolean backButtonPressed = false;

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    /**
     * Tears down the call in this order: audio routing and sounds, the tone generator, local
     * video, stream tracks, renderers, and finally reset, which disposes the connection.
     * Everything runs in one try block, so an exception at any step skips the rest, reset
     * included, and is only logged.
     */
    public void releaseResource() {
        try {
            Log.d(TAG, "calling releaseResource");
            callInPipMode = false;
            backButtonPressed = false;
            // This needs ReveChatActivity.INSTANCE.context to be set; if it is null, the whole
            // teardown stops here.
            Context context = ReveChatActivity.INSTANCE.context;
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Returns the audio mode to normal and turns the speaker off, so audio after the call
            // is not left routed as during it.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
            if (ringtone != null && ringtone.isPlaying()) ringtone.stop();
            if (ringingPlayer != null) ringingPlayer.stop();

            releaseDtmfTone();

            Log.d(TAG, "calling releaseResource2");

            if (localVideoSource != null) {
                localVideoSource.dispose();
                localVideoSource = null;
            }

            // The local stream is removed from the connection before its tracks are taken out of
            // the stream.
            if (peerConnection != null && localMediaStream != null) {
                Log.d(TAG, "calling releaseResource3");
                peerConnection.removeStream(localMediaStream);
            }

            if (localMediaStream != null) {
                if (localAudioTrack != null) {
                    localMediaStream.removeTrack(localAudioTrack);
                }

                // Both local sinks are detached before the video track leaves the stream, so the
                // track no longer sends frames to any view.
                if (localVideoTrack != null) {
                    localVideoTrack.removeSink(localRendered);
                    localVideoTrack.removeSink(renderer);
                    localMediaStream.removeTrack(localVideoTrack);
                }
            }

            rootEglBase = null;

            if (otherPeerRenderer != null) {
                otherPeerRenderer.setTarget(null);
                otherPeerRenderer = null;
            }

            if (localRendered != null) {
                localRendered.setTarget(null);
                localRendered = null;
            }

            if (renderer != null) {
                renderer.setTarget(null);
                renderer = null;
            }


            // reset runs last because it disposes peerConnection, which the removeStream call
            // above still needs.
            reset();
        } catch (Exception e) {
            Log.d(TAG, "releaseResource: hangup call when app removed from recent list: " + e);
        }
    }

    /**
     * Returns the call fields to idle: empty strings, originator -1, status Disconnected, all
     * flags false, timer cancelled, queued remote candidates dropped. Left unchanged: callerName,
     * agentSdp, the local candidate queue, the permission flags, currentFragment, and local media
     * objects such as localMediaStream and the tracks.
     */
    public void reset() {
        // Clearing conversationId here makes the next call's local candidates queue again until
        // "100 trying" arrives.
        caller = "";
        callType = "";
        conversationId = "";
        sdp = "";
        callDuration = null;

        // Cancelling stops future ticks; a tick already running may still finish and write
        // callDuration once more.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        callOriginator = -1;
        // When reached through releaseResource, releaseDtmfTone has already released the
        // generator; here the reference is only dropped.
        dtmfGenerator = null;
        remoteMediaStream = null;
        // The connection is disposed and the reference dropped. The next createPeerConnection builds a new one.
        if (peerConnection != null) {
            peerConnection.dispose();
        }
        peerConnection = null;

        callStatus = "Disconnected";
        isVideoCallRunning = false;
        isVoiceCallRunning = false;
        isConnectedOnce = false;
        isError = false;
        // This uses the same lock as the candidate handler and addPendingRemoteCandidates, so no
        // queued candidate survives into the next call.
        synchronized (pendingRemoteCandidates) {
            pendingRemoteCandidates.clear();
        }
        // Stops any ringback, ringtone or player sound that is still playing.
        releaseMediaPlayer();
        Log.d(TAG, "calling reset>");
    }

    /** Adds the remote candidates that came before the call was marked running. */
    private void addPendingRemoteCandidates() {
        synchronized (pendingRemoteCandidates) {
            for (IceCandidate candidate : pendingRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            pendingRemoteCandidates.clear();
        }
    }

    /**
     * A call marked running ends with a bye; otherwise a reject is sent, which declines or
     * abandons a call that has not been answered. Both use the agent id and the current
     * conversationId. The finally block always tears the call down, even if building or sending
     * the message throws.
     */
    public void hangupCall() {
        try {
            Log.d(TAG, "isWebRTCCallRunning: " + isWebRTCCallRunning());
            if (isWebRTCCallRunning()) {
                ConversationMessage conversationMessage1 = messageFactory.createByeMessage(ChatAgent.INSTANCE.getAgentId(), getConversationId());
                MessageSender.INSTANCE.send(conversationMessage1);
            } else {
                releaseDtmfTone();
                ConversationMessage conversationMessage1 = messageFactory.createRejectMessage(ChatAgent.INSTANCE.getAgentId(), getConversationId());
                MessageSender.INSTANCE.send(conversationMessage1);
            }
        } catch (Exception e) {
            Log.d(TAG, "hangup call when app removed from recent list: " + e);
        } finally {
            try {
                releaseResource();
            } catch (Exception e) {
                Log.d(TAG, "hangup call when app removed from recent list: " + e);
            }
        }
    }

    /**
     * Created on the first "180 ringing" of a voice call and reused after that.
     */
    private RingingPlayer ringingPlayer = null;

    /**
     * Dispatches on the stanza header, compared case-insensitively; unknown headers do nothing.
     * Each branch catches its own errors, and the outer catch logs anything else, so a bad message
     * never throws to the caller.
     */
    public void processConversationMessage(ConversationMessage conversationMessage1, Context context) {
        // Every message clears the ringing flag; only "180 ringing" sets it again.
        DirectReplyNotificationUtil.isRinging = false;
        if (ReveChatActivity.IS_VISIBLE) {
            DirectReplyNotificationUtil.isCallAcceptFromNotification = false;
        }

        conversationMessage = conversationMessage1;
        try {

            Log.e(TAG, "processConversationMessage: " + conversationMessage1.getStanza().getHeader());

            // The caller learns the conversation id here. Each queued local candidate gets that id
            // and is sent in queue order, then the queue is emptied. For example, three candidates
            // gathered before the reply go out as three messages. If a send throws partway
            // through, the list is not cleared.
            if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("100 trying")) {
                try {
                    setConversationId(conversationMessage1.getStanza().getConversationId());

                    for (int i = 0; i < getCandidateList().size(); i++) {
                        ConversationMessage localCandidate = WebRTCHandler.INSTANCE.getCandidateList().get(i);

                        WebRTCHandler.INSTANCE.getCandidateList().get(i).getStanza().setConversationId(conversationMessage1.getStanza().getConversationId());
                        localCandidate.getStanza().setConversationId(conversationMessage1.getStanza().getConversationId());

                        MessageSender.INSTANCE.send(localCandidate);
                    }
                    INSTANCE.getCandidateList().clear();
                } catch (Exception e) {
                    Log.d(TAG, "error to process remote 100 trying received");
                }

                Log.d(TAG, "100 trying received");
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("180 ringing")) {
                try {
                    if (this.callType.equalsIgnoreCase("voice")) {

                        if (ringingPlayer == null) ringingPlayer = new RingingPlayer(AppContext.getAccess().getContext());
                        ringingPlayer.start(true);
                    }
                    setCallStatus("Ringing");
                    Log.d(TAG, "180 ringing received");
                    DirectReplyNotificationUtil.isRinging = true;
                    if (currentFragment instanceof VideoCallFragment) {
                        ((VideoCallFragment) currentFragment).updateCallStatus(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_ringing_txt));
                    } else if (currentFragment instanceof ScreenSharingFragment) {
                        ((ScreenSharingFragment) currentFragment).updateCallStatus(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_ringing_txt));
                    } else if (currentFragment instanceof VoiceCallFragment) {
                        ((VoiceCallFragment) currentFragment).updateCallStatus(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_ringing_txt));
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error to process 180 ringing message");
                }
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("486 busy")) {
                try {
                    Log.d(TAG, "486 busy");
                    if (ringingPlayer != null) ringingPlayer.stop();
                    UIManager.INSTANCE.showChattingInterface();
                    if (currentFragment != null) {
                        if (currentFragment instanceof VideoCallFragment) {
                            ((VideoCallFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_is_busy));
                        } else if (currentFragment instanceof ScreenSharingFragment) {
                            ((ScreenSharingFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_is_busy));
                        } else {
                            ((VoiceCallFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_is_busy));
                        }
                    }
                    releaseDtmfTone();
                    if (getCallOriginator() == 0) {
                        // ToneGenerator volume ranges from 0 to 100, so 80 is 80% of the system
                        // stream. The tone is asked to last 3000 ms.
                        dtmfGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
                        dtmfGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 3000);
                    }

                    releaseResource();
                } catch (Exception e) {
                    Log.d(TAG, "error to handle remote 486 busy message: " + e);
                }
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("invite")) {
                Log.d(TAG, "invite received");
                if (isVideoCallRunning()) {
                    ConversationMessage localConversationMessage = MessageFactory.INSTANCE.createRejectMessage(conversationMessage1.getStanza().getFrom(), conversationMessage1.getStanza().getConversationId());
                    MessageSender.INSTANCE.send(localConversationMessage);
                } else {
                    setCallOriginator(1);   //receiver
                    setCallStatus("Incoming Call");
                    setConversationId(conversationMessage1.getStanza().getConversationId());
                    setCaller(conversationMessage1.getStanza().getFrom());
                    setCallType(conversationMessage1.getStanza().getCallType());
                    setSdp(conversationMessage1.getStanza().getContent().getSdp());
                    ConversationMessage remoteConversationMessage = MessageFactory.INSTANCE.createRingingMessage(getCaller(), getConversationId(), getCallType());
                    MessageSender.INSTANCE.send(remoteConversationMessage);
                    // If the chat activity is not visible, a notification is shown for voice,
                    // video or screen calls, and any other type shows nothing. If it is visible,
                    // the incoming call window opens.
                    if (!ReveChatActivity.IS_VISIBLE) {
                        if (conversationMessage1.getStanza().getCallType().equalsIgnoreCase("voice")) {
                            DirectReplyNotificationUtil.showReplyCallNotification(ReveChatActivity.INSTANCE.context, ChatAgent.INSTANCE.getAgentName(), ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_call_receiver_frag_incoming_voice_call),
                                    "voice");
                        } else if (conversationMessage1.getStanza().getCallType().equalsIgnoreCase("video")) {
                            DirectReplyNotificationUtil.showReplyCallNotification(ReveChatActivity.INSTANCE.context, ChatAgent.INSTANCE.getAgentName(), ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_call_receiver_frag_incoming_video_call),
                                    "video");
                        } else if (conversationMessage1.getStanza().getCallType().equalsIgnoreCase("screen")) {
                            DirectReplyNotificationUtil.showReplyCallNotification(ReveChatActivity.INSTANCE.context, ChatAgent.INSTANCE.getAgentName(), ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_remote_screen_shared),
                                    "screen");
                        }
                    } else {
                        UIManager.INSTANCE.showIncomingCallWindow();
                    }
                }
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("cancel")) {
                try {
                    UIManager.INSTANCE.showChattingInterface();
                    if (currentFragment != null) {
                        try {
                            if (currentFragment instanceof VideoCallFragment) {
                                ((VideoCallFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_reject_video_call, ChatAgent.INSTANCE.getAgentName()));
                                currentFragment.requireActivity().finish();
                            } else if (currentFragment instanceof VoiceCallFragment) {
                                ((VoiceCallFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_reject_voice_call, ChatAgent.INSTANCE.getAgentName()));
                                currentFragment.requireActivity().finish();
                            } else if (currentFragment instanceof ScreenSharingFragment) {
                                ((ScreenSharingFragment) currentFragment).insertCallNotification(ReveChatActivity.INSTANCE.context.getString(R.string.revechatsdk_webrtc_agent_reject_screen_share_call, ChatAgent.INSTANCE.getAgentName()));
                                ScreenSharingFragment.isScreenSharingFragment = false;
                                currentFragment.requireActivity().finish();
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "Call cancel error: " + e.getMessage());
                        }
                    }
                    releaseResource();
                } catch (Exception e) {
                    Log.d(TAG, "error to handle remote cancel message: " + e);
                }
                // Context.getSystemService(Class) exists from API 23, which is why each
                // notification cancel checks for M first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NotificationManager notificationManager = ReveChatActivity.INSTANCE.context.getSystemService(NotificationManager.class);
                    notificationManager.cancel(3030);
                }
                Log.d(TAG, "call canceled");
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("200 ok")) {
                Log.d(TAG, "200 ok received");
                try {

                    Log.i("Ringing", "stop ring for 200 received");
                    if (ringingPlayer != null)
                        ringingPlayer.stop();
                    // The call is marked running before the answer is applied and the queue
                    // flushed, so later candidate messages skip the queue. Candidates queued
                    // during ringing are added after the remote answer.
                    if (conversationMessage1.getStanza().getType().equalsIgnoreCase("sdp")) {
                        setIsVideoCallRunning(true);
                        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, conversationMessage1.getStanza().getContent().getSdp());
                        Log.d(TAG, "remote sdp: " + conversationMessage1.getStanza().getContent().getSdp());
                        peerConnection.setRemoteDescription(INSTANCE.sdpObserver, sessionDescription);
                        addPendingRemoteCandidates();
                        setSdp(conversationMessage1.getStanza().getContent().getSdp());
                        // Any fragment that is not video or screen sharing is treated as a voice
                        // one when the status and note are shown.
                        if (currentFragment instanceof VideoCallFragment) {
                            ((VideoCallFragment) currentFragment).updateCallStatus("Connected");
                            ((VideoCallFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_video_call_started));
                        } else if (currentFragment instanceof ScreenSharingFragment) {

                            ((ScreenSharingFragment) currentFragment).updateCallStatus("Connected");
                            ((ScreenSharingFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_remote_screen_connected));
                        } else {
                            ((VoiceCallFragment) currentFragment).updateCallStatus("Connected");
                            ((VoiceCallFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_voice_call_started));
                        }
                        setCallStatus("Connected");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            NotificationManager notificationManager = ReveChatActivity.INSTANCE.context.getSystemService(NotificationManager.class);
                            notificationManager.cancel(3030);
                        }
                    } else if (conversationMessage1.getStanza().getType().equalsIgnoreCase("bye")) {
                        Log.d(TAG, "received 200 ok message against bye: ");
                        // Resources are released first. reset leaves currentFragment as it was, so
                        // the fragment can still be used to finish its activity.
                        releaseResource();
                        if (currentFragment instanceof VideoCallFragment)
                            currentFragment.requireActivity().finish();
                        else if (currentFragment instanceof VoiceCallFragment)
                            currentFragment.requireActivity().finish();
                        else if (currentFragment instanceof ScreenSharingFragment) {
                            ScreenSharingFragment.isScreenSharingFragment = false;
                            currentFragment.requireActivity().finish();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            NotificationManager notificationManager = ReveChatActivity.INSTANCE.context.getSystemService(NotificationManager.class);
                            notificationManager.cancel(3030);
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error to process remote 200 ok message: " + e);
                }
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("bye")) {
                Log.i("call-test", "[WebRTCHandler] received bye message ");
                if (currentFragment == null) {
                    try {
                        context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), VoiceVideoCallService.class));
                        context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), MediaProjectionService.class));
                    } catch (Exception ignored) {
                    }
                } else if (currentFragment instanceof ScreenSharingFragment) {
                    ((ScreenSharingFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_screen_share_ended) + " " + callDuration);
                    ScreenSharingFragment.isScreenSharingFragment = false;
                    ((ScreenSharingFragment) currentFragment).requireActivity().finish();
                } else if (currentFragment instanceof VideoCallFragment) {
                    Log.e(TAG, "processConversationMessage: v");
                    if (INSTANCE.getCallType().equals("screen")) {
                        ((VideoCallFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_screen_share_ended) + " " + callDuration);
                    } else {
                        ((VideoCallFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_video_call_ended) + " " + callDuration);
                    }
                    currentFragment.requireActivity().finish();
                    currentFragment.requireActivity().getApplicationContext().stopService(new Intent(currentFragment.requireActivity().getApplicationContext(), VoiceVideoCallService.class));

                } else if (currentFragment instanceof VoiceCallFragment) {

                    ((VoiceCallFragment) currentFragment).insertCallNotification(currentFragment.getString(R.string.revechatsdk_voice_call_ended) + " " + callDuration);
                    ((VoiceCallFragment) currentFragment).requireActivity().finish();
                    currentFragment.requireActivity().getApplicationContext().stopService(new Intent(currentFragment.requireActivity().getApplicationContext(), VoiceVideoCallService.class));
                } else {
                    Log.i("call-test", "[WebRTCHandler] NO Calling screen is showing ");
                    String text = "";
                    // A call marked running gets an "ended" text with its duration; one never
                    // answered gets the type's cancel text. Screen sharing stops the projection
                    // service instead of the call service. An unknown type leaves text empty.
                    switch (getCallType()) {
                        case "voice":
                            if (isWebRTCCallRunning()) {
                                text = currentFragment.getString(R.string.revechatsdk_voice_call_ended) + " " + callDuration;
                            } else {
                                text = currentFragment.getString(R.string.revechatsdk_webrtc_agent_cancel_voice_call);
                            }
                            currentFragment.requireActivity().getApplicationContext().stopService(new Intent(currentFragment.requireActivity().getApplicationContext(), VoiceVideoCallService.class));
                            break;
                        case "video":
                            if (isWebRTCCallRunning())
                                text = currentFragment.getString(R.string.revechatsdk_video_call_ended) + " " + callDuration;
                            else
                                text = currentFragment.getString(R.string.revechatsdk_webrtc_agent_cancel_video_call);
                            currentFragment.requireActivity().getApplicationContext().stopService(new Intent(currentFragment.requireActivity().getApplicationContext(), VoiceVideoCallService.class));
                            break;
                        case "screen":
                            if (isWebRTCCallRunning()) {
                                text = currentFragment.getString(R.string.revechatsdk_screen_share_ended) + " " + callDuration;
                            } else {
                                text = currentFragment.getString(R.string.revechatsdk_webrtc_agent_cancel_screen_share_call);
                            }
                            currentFragment.requireActivity().getApplicationContext().stopService(new Intent(currentFragment.requireActivity().getApplicationContext(), MediaProjectionService.class));
                            break;
                        default:
                            break;
                    }
                    // Message type 4 is written to the chat store with the current time, so the
                    // end or cancel note appears in the conversation.
                    ChatModel chatModel = new ChatModel.Builder().withMessage(text)
                            .withMessageTime(System.currentTimeMillis())
                            .withMessageType(4)
                            .build();
                    ChatMessageTask.insertMessage(currentFragment.requireActivity().getApplicationContext(), chatModel);
                }

                // Teardown always follows, whichever fragment branch ran. The status set here
                // repeats what reset already set, then the chat screen returns and both call
                // notifications are cancelled.
                try {
                    releaseResource();
                    Log.e(TAG, "call ended");
                    setCallStatus("Disconnected");
                    UIManager.INSTANCE.showChattingInterface();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        NotificationManager notificationManager = ReveChatActivity.INSTANCE.context.getSystemService(NotificationManager.class);
                        notificationManager.cancel(2020);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        NotificationManager notificationManager = ReveChatActivity.INSTANCE.context.getSystemService(NotificationManager.class);
                        notificationManager.cancel(3030);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error to handle remote bye message: " + e);
                }
                DirectReplyNotificationUtil.isCallAcceptFromNotification = false;
            } else if (conversationMessage1.getStanza().getHeader().equalsIgnoreCase("candidate")) {
                try {
                    String candidateSdp = conversationMessage1.getStanza().getCandidate().getCandidate();
                    String candidateMid = conversationMessage1.getStanza().getCandidate().getSdpMid();
                    int candidateIndex = conversationMessage1.getStanza().getCandidate().getSdpMLineIndex();
                    synchronized (pendingRemoteCandidates) {
                        // Before the call is marked running there is no answer yet: the
                        // candidate waits for it.
                        if (!isVideoCallRunning && !isError) {
                            pendingRemoteCandidates.add(new IceCandidate(candidateMid, candidateIndex, candidateSdp));
                            return;
                        }
                    }
                    Log.d(TAG, "1. addIceCandidate: " + peerConnection.iceGatheringState());
                    Log.d(TAG, "2. addIceCandidate: " + peerConnection.iceConnectionState());
                    // A fragment that is neither video nor screen sharing is treated as a voice
                    // one; if it is null or of another type, the error is caught below.
                    if (currentFragment instanceof VideoCallFragment) {
                        ((VideoCallFragment) currentFragment).updateCallStatus("Connected");
                    } else if (currentFragment instanceof ScreenSharingFragment) {
                        ((ScreenSharingFragment) currentFragment).updateCallStatus("Connected");
                    } else {
                        ((VoiceCallFragment) currentFragment).updateCallStatus("Connected");
                    }
                    // Remote candidates are dropped after an ICE failure, or once the peer
                    // connection is gone. Those from before the call was marked running (answer
                    // created or 200 ok with sdp received) were queued above.
                    if (peerConnection != null && (!isError) && isVideoCallRunning) {
                        peerConnection.addIceCandidate(new IceCandidate(candidateMid, candidateIndex, candidateSdp));
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error to set remote ice candidate information: " + e);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "call packet handle error: " + e);
        }
    }

    /**
     * Called once per call, on the first ICE CONNECTED. It restarts the count at zero and ticks
     * every 1000 ms, starting at once, on the Timer's own background thread. reset cancels it.
     */
    private void updateCallStatusAndTimer() {
        Log.i(TAG, "updateCallStatusAndTimer ");
        time = 0;
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Minutes are not folded into hours: time 75 gives "01:15", and 3600 gives
                // "60:00".
                Logger.d(TAG, "run: " + String.format("%02d:%02d", time / 60, time % 60));
                String callDuration = String.format("%02d:%02d", time / 60, time % 60);
                INSTANCE.setCallDuration(callDuration);
                // A VoiceCallFragment gets tick updates only when callType is "voice"; video and
                // screen-sharing fragments get them for any type. These calls run on the timer
                // thread.
                if (INSTANCE.getCurrentFragment() instanceof VoiceCallFragment && INSTANCE.getCallType().equalsIgnoreCase("voice")) {
                    ((VoiceCallFragment) INSTANCE.getCurrentFragment()).updateCallTime(time);
                } else if (INSTANCE.getCurrentFragment() instanceof VideoCallFragment) {
                    ((VideoCallFragment) INSTANCE.getCurrentFragment()).updateCallTime(time);
                } else if (INSTANCE.getCurrentFragment() instanceof ScreenSharingFragment) {
                    ((ScreenSharingFragment) INSTANCE.getCurrentFragment()).updateCallTime(time);
                }

                // Incremented after the value is published, so the first tick shows "00:00" and
                // the tick at 1 s shows "00:01".
                time++;
            }
        }, 0, 1000);
    }
}
