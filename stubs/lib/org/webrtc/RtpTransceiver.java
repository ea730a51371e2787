// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// a sender/receiver pair of one media line.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
