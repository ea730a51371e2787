// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the video encoders a peer connection can use.
package org.webrtc;

public interface VideoEncoderFactory {
}
