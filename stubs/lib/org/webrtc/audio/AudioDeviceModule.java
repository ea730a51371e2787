// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the device's audio input and output of a call.
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
