// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the microphone's audio.
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}
