// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// a data channel opened by the other peer (the SDK opens none).
package org.webrtc;

public class DataChannel {
    private final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
