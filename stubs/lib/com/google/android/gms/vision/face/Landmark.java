// Stand-in for Play services vision's face Landmark (com.google.android.gms.vision.face): a point of a
// face, such as an eye, in frame coordinates.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public final class Landmark {

    public static final int LEFT_EYE = 4;
    public static final int RIGHT_EYE = 10;

    private final PointF position;
    private final int type;

    public Landmark(PointF position, int type) {
        this.position = position;
        this.type = type;
    }

    public PointF getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
