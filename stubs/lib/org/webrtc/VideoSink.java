// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// a receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
