// Stand-in for Play services vision's Detector (com.google.android.gms.vision, play-services-vision:
// needs Google Play services at run time): finds items in each camera frame and hands them to its
// processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    /** Receives the items found in each frame. */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /** The items found in one frame, by tracking id. */
    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    /** The items in a frame of this size (pixels). */
    public abstract SparseArray<T> detect(int frameWidth, int frameHeight);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** One camera frame: detect, then hand the items on. */
    public void receiveFrame(int frameWidth, int frameHeight) {
        SparseArray<T> items = detect(frameWidth, frameHeight);
        Processor<T> p = processor;
        if (p != null) {
            p.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        Processor<T> p = processor;
        processor = null;
        if (p != null) {
            p.release();
        }
    }
}
