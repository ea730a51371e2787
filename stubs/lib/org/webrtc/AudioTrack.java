// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// an audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
