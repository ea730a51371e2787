// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the video of a capturer (camera or screen), passed on to its tracks.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final boolean isScreencast;
    private boolean capturing;

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                capturing = success;
            }

            @Override
            public void onCapturerStopped() {
                capturing = false;
            }

            @Override
            public void onFrameCaptured(VideoFrame frame) {
                if (capturing && !isDisposed()) {
                    for (VideoTrack track : tracks) {
                        track.deliver(frame);
                    }
                }
            }
        };
    }

    public boolean isScreencast() {
        return isScreencast;
    }
}
