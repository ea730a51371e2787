package com.quavetec.shebaekyc.vision;

import android.graphics.PointF;

/**
 * Where the iris of a drawn eye lies: it hangs at the bottom of the eye, as if under gravity, and
 * follows the eye as it moves.
 */
class EyePhysics {

    PointF nextIrisPosition(PointF eyePosition, float eyeRadius, float irisRadius) {
        return new PointF(eyePosition.x, eyePosition.y + Math.max(0f, eyeRadius - irisRadius));
    }
}
