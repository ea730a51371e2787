/*
 * Callback through which the eye graphic reports blinks and face-state changes.
 */
package com.quavetec.shebaekyc.vision;

public interface BlinkDetectedListener {
    void onBothEyesBlinked();
    void onFaceStateChanged(FaceState faceState);
}
