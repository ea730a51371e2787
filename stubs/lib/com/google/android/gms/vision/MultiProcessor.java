// Stand-in for Play services vision's MultiProcessor (com.google.android.gms.vision): one tracker per
// detected item, made by the factory when the item first shows and done when it has been gone for
// a few frames.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {

    /**
     * The gap is fixed at three frames, and the builder has no setMaxGapFrames as Play services'
     * builder does. An item missing for a fourth frame in a row gets onDone and loses its tracker.
     */
    private static final int MAX_GAP_FRAMES = 3;

    /** Makes the tracker of a newly seen item. */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }

    private final Factory<T> factory;
    private final Map<Integer, Tracker<T>> trackers = new HashMap<>();
    private final Map<Integer, Integer> gaps = new HashMap<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(items.valueAt(i));
                trackers.put(id, tracker);
                tracker.onNewItem(id, items.valueAt(i));
            }
            gaps.put(id, 0);
            tracker.onUpdate(detections, items.valueAt(i));
        }
        for (Iterator<Map.Entry<Integer, Tracker<T>>> it = trackers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Tracker<T>> e = it.next();
            if (items.indexOfKey(e.getKey()) >= 0) {
                continue;
            }
            int gap = gaps.get(e.getKey()) + 1;
            gaps.put(e.getKey(), gap);
            e.getValue().onMissing(detections);
            if (gap > MAX_GAP_FRAMES) {
                e.getValue().onDone();
                gaps.remove(e.getKey());
                it.remove();
            }
        }
    }

    @Override
    public synchronized void release() {
        for (Tracker<T> tracker : trackers.values()) {
            tracker.onDone();
        }
        trackers.clear();
        gaps.clear();
    }
}
