// Stand-in for Play services vision's FaceDetector (com.google.android.gms.vision.face,
// play-services-vision: its face model comes with Google Play services). It cannot look at pixels:
// the faces in front of the camera are the ones the host shows (setFacesInView); the detector
// applies its own settings to them (landmarks, eye classification, smallest face, most prominent
// face only).
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FaceDetector extends Detector<Face> {

    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;
    public static final int NO_CLASSIFICATIONS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;
    public static final int FAST_MODE = 0;
    public static final int ACCURATE_MODE = 1;

    private static volatile List<Face> facesInView = Collections.emptyList();

    /** What is in front of the camera now, as the host shows it. */
    public static void setFacesInView(Face... faces) {
        facesInView = Arrays.asList(faces);
    }

    public static class Builder {
        private final FaceDetector detector = new FaceDetector();

        public Builder(Context context) {
        }

        public Builder setLandmarkType(int landmarkType) {
            detector.landmarkType = landmarkType;
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            detector.classificationType = classificationType;
            return this;
        }

        public Builder setTrackingEnabled(boolean tracking) {
            detector.tracking = tracking;
            return this;
        }

        public Builder setMode(int mode) {
            detector.mode = mode;
            return this;
        }

        public Builder setProminentFaceOnly(boolean prominentFaceOnly) {
            detector.prominentFaceOnly = prominentFaceOnly;
            return this;
        }

        public Builder setMinFaceSize(float proportionalMinFaceSize) {
            detector.minFaceSize = proportionalMinFaceSize;
            return this;
        }

        public FaceDetector build() {
            return detector;
        }
    }

    private int landmarkType = NO_LANDMARKS;
    private int classificationType = NO_CLASSIFICATIONS;
    private boolean tracking = true;
    /**
     * The mode is stored but never read, so FAST_MODE and ACCURATE_MODE find the same faces here.
     * In Play services the mode trades speed for accuracy.
     */
    private int mode = FAST_MODE;
    private boolean prominentFaceOnly;
    private float minFaceSize = 0.1f;
    private int nextId;

    private FaceDetector() {
    }

    @Override
    public synchronized SparseArray<Face> detect(int frameWidth, int frameHeight) {
        SparseArray<Face> found = new SparseArray<>();
        Face largest = null;
        for (Face face : facesInView) {
            if (face.getWidth() < minFaceSize * frameWidth) {
                continue;
            }
            Face seen = new Face(tracking ? face.getId() : nextId++, face.getPosition(), face.getWidth(),
                    face.getHeight(), face.getEulerY(), face.getEulerZ(),
                    landmarkType == ALL_LANDMARKS ? face.getLandmarks().toArray(new Landmark[0]) : new Landmark[0],
                    classificationType == ALL_CLASSIFICATIONS ? face.getIsLeftEyeOpenProbability() : Face.UNCOMPUTED_PROBABILITY,
                    classificationType == ALL_CLASSIFICATIONS ? face.getIsRightEyeOpenProbability() : Face.UNCOMPUTED_PROBABILITY);
            if (largest == null || seen.getWidth() > largest.getWidth()) {
                largest = seen;
            }
            found.put(seen.getId(), seen);
        }
        if (prominentFaceOnly && largest != null) {
            found.clear();
            found.put(largest.getId(), largest);
        }
        return found;
    }
}
