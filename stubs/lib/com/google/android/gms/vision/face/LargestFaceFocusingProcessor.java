// Stand-in for Play services vision's LargestFaceFocusingProcessor (com.google.android.gms.vision.face):
// follows the largest face with one tracker until it has been gone for a few frames, then picks
// the largest face again.
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

public class LargestFaceFocusingProcessor implements Detector.Processor<Face> {

    /**
     * The gap is fixed at three frames here, while the library's builder lets setMaxGapFrames
     * change it.
     */
    private static final int MAX_GAP_FRAMES = 3;

    public static class Builder {
        private final Tracker<Face> tracker;

        public Builder(Detector<Face> detector, Tracker<Face> tracker) {
            this.tracker = tracker;
        }

        public LargestFaceFocusingProcessor build() {
            return new LargestFaceFocusingProcessor(tracker);
        }
    }

    private final Tracker<Face> tracker;
    private int focusId = -1;
    private int gap;

    private LargestFaceFocusingProcessor(Tracker<Face> tracker) {
        this.tracker = tracker;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<Face> detections) {
        SparseArray<Face> faces = detections.getDetectedItems();
        if (focusId < 0) {
            Face largest = null;
            for (int i = 0; i < faces.size(); i++) {
                if (largest == null || faces.valueAt(i).getWidth() > largest.getWidth()) {
                    largest = faces.valueAt(i);
                }
            }
            if (largest == null) {
                return;
            }
            focusId = largest.getId();
            gap = 0;
            tracker.onNewItem(focusId, largest);
        }
        Face focus = faces.get(focusId);
        if (focus != null) {
            gap = 0;
            tracker.onUpdate(detections, focus);
            return;
        }
        tracker.onMissing(detections);
        if (++gap > MAX_GAP_FRAMES) {
            tracker.onDone();
            focusId = -1;
        }
    }

    @Override
    public synchronized void release() {
        if (focusId >= 0) {
            tracker.onDone();
            focusId = -1;
        }
    }
}
