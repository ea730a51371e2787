/*
 * Face states reported to BlinkDetectedListener; only NONE and BLINK_BOTH_EYES are sent in the
 * code shown.
 */
package com.quavetec.shebaekyc.vision;

public enum FaceState {
    NONE,
    LEFT_SIDE,
    RIGHT_SIDE,
    BLINK_BOTH_EYES
}
