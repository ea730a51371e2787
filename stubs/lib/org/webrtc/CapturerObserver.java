// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// what a capturer reports to its video source.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
