// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// a peer connection. It writes session descriptions (SDP) for the local streams' audio and video,
// answers a remote offer with the same media, gathers one host candidate per media line once the
// local description is set, reports the remote description's media as a remote stream, and
// counts as connected once both descriptions are set and a remote candidate arrived. Callbacks
// run on the factory's signalling thread, in call order.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Signalling runs on the factory thread, as in the engine, but nothing is checked or sent on a
 * network: setting a description never calls onSetFailure, and onRenegotiationNeeded, onTrack,
 * onRemoveStream, onDataChannel and onIceCandidatesRemoved are never called. A second remote
 * description keeps the first remote stream unchanged, whereas the engine adds or removes the
 * remote tracks when media changes.
 */
public class PeerConnection {

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private final Observer observer;
    private final ExecutorService signalling;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile IceGatheringState iceGatheringState = IceGatheringState.NEW;

    PeerConnection(Observer observer, ExecutorService signalling) {
        this.observer = observer;
        this.signalling = signalling;
    }

    /**
     * Only queues the stream and always returns true, with no onRenegotiationNeeded, whereas the
     * engine asks for renegotiation when a stream is added.
     */
    public boolean addStream(MediaStream stream) {
        signalling.execute(() -> localStreams.add(stream));
        return true;
    }

    public void removeStream(MediaStream stream) {
        signalling.execute(() -> localStreams.remove(stream));
    }

    /**
     * The constraints are ignored, so an offer only lists the kinds that local tracks have. With a
     * single audio track, the offer has one audio line and no video line, even if receiving video
     * was asked for.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalling.execute(() -> {
            List<String> kinds = new ArrayList<>();
            for (MediaStream stream : localStreams) {
                if (!stream.audioTracks.isEmpty() && !kinds.contains("audio")) {
                    kinds.add("audio");
                }
                if (!stream.videoTracks.isEmpty() && !kinds.contains("video")) {
                    kinds.add("video");
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(kinds)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalling.execute(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                        describe(mediaKinds(remoteDescription.description))));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalling.execute(() -> {
            localDescription = description;
            // A PRANSWER leads to STABLE here, whereas the engine moves to HAVE_LOCAL_PRANSWER.
            // The same holds for HAVE_REMOTE_PRANSWER when the remote description is set.
            signaling(description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            gather();
            connectIfReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalling.execute(() -> {
            remoteDescription = description;
            signaling(description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (remoteStream == null) {
                remoteStream = new MediaStream("remote-" + NEXT.getAndIncrement());
                for (String kind : mediaKinds(description.description)) {
                    MediaStreamTrack track;
                    if (kind.equals("video")) {
                        VideoTrack video = new VideoTrack("remote-video", null);
                        remoteStream.addTrack(video);
                        track = video;
                    } else {
                        AudioTrack audio = new AudioTrack("remote-audio");
                        remoteStream.addTrack(audio);
                        track = audio;
                    }
                    observer.onAddTrack(new RtpReceiver(track), new MediaStream[]{remoteStream});
                }
                observer.onAddStream(remoteStream);
            }
            connectIfReady();
        });
    }

    /**
     * The candidate is stored even before any remote description exists, whereas the engine
     * rejects a candidate that arrives without a remote description.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        signalling.execute(() -> {
            remoteCandidates.add(candidate);
            connectIfReady();
        });
        return true;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public void close() {
        signalling.execute(() -> {
            iceConnectionState = IceConnectionState.CLOSED;
            signalingState = SignalingState.CLOSED;
        });
    }

    public void dispose() {
        close();
    }

    private void signaling(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    /** One host candidate per media line of the local description. */
    private void gather() {
        if (iceGatheringState != IceGatheringState.NEW) {
            return;
        }
        iceGatheringState = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(iceGatheringState);
        List<String> kinds = mediaKinds(localDescription.description);
        for (int i = 0; i < kinds.size(); i++) {
            // Only loopback host candidates are made, and none from the device's interfaces. The
            // port is 50000 plus the counter that also numbers remote streams, so the ports vary
            // with earlier calls.
            observer.onIceCandidate(new IceCandidate(String.valueOf(i), i, "candidate:" + (i + 1)
                    + " 1 udp 2122260223 127.0.0.1 " + (50000 + NEXT.getAndIncrement()) + " typ host generation 0"));
        }
        iceGatheringState = IceGatheringState.COMPLETE;
        observer.onIceGatheringChange(iceGatheringState);
    }

    /**
     * Moves through CHECKING to CONNECTED at once, with no connectivity checks, and never reaches
     * COMPLETED, FAILED or DISCONNECTED.
     */
    private void connectIfReady() {
        if (localDescription != null && remoteDescription != null && !remoteCandidates.isEmpty()
                && iceConnectionState == IceConnectionState.NEW) {
            iceConnectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(iceConnectionState);
            observer.onConnectionChange(PeerConnectionState.CONNECTING);
            iceConnectionState = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(iceConnectionState);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        }
    }

    /** The media kinds of a description's m= lines, in order. */
    private static List<String> mediaKinds(String sdp) {
        List<String> kinds = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kinds.add(line.substring(2, line.indexOf(' ')));
            }
        }
        return kinds;
    }

    private static String describe(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.nanoTime())
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (int i = 0; i < kinds.size(); i++) {
            sdp.append(' ').append(i);
        }
        sdp.append("\r\na=msid-semantic: WMS localstream\r\n");
        for (int i = 0; i < kinds.size(); i++) {
            boolean video = kinds.get(i).equals("video");
            sdp.append("m=").append(kinds.get(i)).append(" 9 UDP/TLS/RTP/SAVPF ").append(video ? "96" : "111")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(i).append("\r\na=sendrecv\r\n")
                    .append(video ? "a=rtpmap:96 VP8/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n")
                    .append("a=ssrc:").append(1000 + i).append(" msid:localstream ").append(kinds.get(i)).append("\r\n");
        }
        return sdp.toString();
    }
}
