package com.elvalio.revechatsdk.webrtc;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Passes a track's frames to whichever view currently shows it, so that the call screens can swap
 * the big and the small picture without touching the tracks.
 */
public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (target != null) {
            target.onFrame(frame);
        }
    }

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
