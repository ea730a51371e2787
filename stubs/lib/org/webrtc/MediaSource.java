// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the source of a track.
package org.webrtc;

public class MediaSource {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }
}
