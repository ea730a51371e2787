/*
 * Overlay graphic that receives eye positions, open states and head yaw from FaceTracker and, on
 * each redraw, decides whether a blink happened. updateEyes runs off the UI thread and stores
 * values in volatile fields; draw reads them, maps them to view coordinates, checks that both eyes
 * fall inside the canvas, and compares the current open flags with the previous frame's. A blink
 * is reported as FaceState.BLINK_BOTH_EYES only while the head yaw stays within ±20 degrees; an
 * eye outside the canvas reports FaceState.NONE instead.
 */
package com.quavetec.shebaekyc.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

class EyesGraphics extends GraphicOverlay.Graphic {

    /**
     * Eye size relative to the distance between the eyes: eyes 200 px apart give an eye radius of
     * 90 and an iris radius of 45.
     */
    private static final float EYE_RADIUS_PROPORTION = 0.45f;
    private static final float IRIS_RADIUS_PROPORTION = EYE_RADIUS_PROPORTION / 2.0f;

    private final BlinkDetectedListener blinkDetectedListener;
    private final Context mContext;
    private Paint mEyeWhitesPaint;
    private Paint mEyeLidPaint;
    private Paint mEyeIrisPaint;
    private Paint mEyeOutlinePaint;
    private final Paint mFaceBoundary;

    /**
     * Each eye has its own physics state, which nextIrisPosition advances once per draw.
     */
    private EyePhysics mLeftPhysics = new EyePhysics();
    private EyePhysics mRightPhysics = new EyePhysics();

    /**
     * 座標を保持するオブジェクト群
     * Graphicスレッドと非同期にアクセスされるので、全てvolatile宣言しておく
     */
    private volatile PointF mLeftPosition;
    private volatile boolean mLeftOpen;
    private volatile PointF mRightPosition;
    private volatile boolean mRightOpen;
    private int rectangleMargin;
    private boolean isBothEyeOpenBefore = false;
    private float mEulerY;

    /**
     * Set to 0 when an eye leaves the canvas and otherwise only written to the logs.
     */
    int currentFaceState = 0;

    /**
     * Open flags from the last frame without a blink; a blink needs at least one of them to be
     * true.
     */
    private boolean prevLeftOpen = false;
    private boolean prevRightOpen = false;

    public EyesGraphics(GraphicOverlay overlay, BlinkDetectedListener blinkDetectedListener, Context context) {
        super(overlay);

        this.blinkDetectedListener = blinkDetectedListener;

        mEyeWhitesPaint = new Paint();
        mEyeWhitesPaint.setColor(Color.TRANSPARENT);
        mEyeWhitesPaint.setStyle(Paint.Style.FILL);

        mEyeLidPaint = new Paint();
        mEyeLidPaint.setColor(Color.YELLOW);
        mEyeLidPaint.setStyle(Paint.Style.FILL);

        mEyeIrisPaint = new Paint();
        mEyeIrisPaint.setColor(Color.RED);
        mEyeIrisPaint.setStyle(Paint.Style.STROKE);
        mEyeIrisPaint.setStrokeWidth(2);

        mEyeOutlinePaint = new Paint();
        mEyeOutlinePaint.setColor(Color.BLACK);
        mEyeOutlinePaint.setStyle(Paint.Style.STROKE);
        mEyeOutlinePaint.setStrokeWidth(3);

        mFaceBoundary = new Paint();
        mFaceBoundary.setColor(Color.WHITE);
        mFaceBoundary.setStrokeWidth(2);
        mFaceBoundary.setAntiAlias(true);

        mContext = context;
    }

    /**
     * 新しい座標・状態で上書きしてinvalidateする
     *
     * @param leftPosition  左目の中心座標
     * @param leftIsOpen    左目が開いてるか
     * @param rightPosition 〃
     * @param rightIsOpen   〃
     */
    void updateEyes(PointF leftPosition, boolean leftIsOpen, PointF rightPosition, boolean rightIsOpen, float eulerY) {
        // Plain writes to volatile fields, then postInvalidate asks for a redraw, so draw reads
        // these values later on the drawing thread.
        mLeftPosition = leftPosition;
        mLeftOpen = leftIsOpen;
        mRightPosition = rightPosition;
        mRightOpen = rightIsOpen;
        mEulerY = eulerY;
        postInvalidate();
    }

    /**
     * Both eyes must be inside; otherwise the listener hears FaceState.NONE on every such frame
     * and the state counter is reset.
     */
    private boolean checkBoundary(Canvas canvas, PointF leftEye, PointF rightEye) {
        boolean isInsideLeftEye, isInsideRightEye;
        isInsideLeftEye = isInsideCanvas(canvas, leftEye, "left");
        isInsideRightEye = isInsideCanvas(canvas, rightEye, "right");
        if(isInsideLeftEye && isInsideRightEye) return true;
        else {
            blinkDetectedListener.onFaceStateChanged(FaceState.NONE);
            currentFaceState = 0;
        }

        return false;
    }

    /**
     * The point must lie strictly inside the canvas.
     * For example, on 1080x1920 it needs 0 < x < 1080 and 0 < y < 1920.
     */
    private boolean isInsideCanvas(Canvas canvas, PointF keyPoint, String tag) {
        float circleX, circleY, cWidth, cHeight, pointX, pointY, disX, disY;

        // Integer division happens before the float conversion, so an odd width of 1081 gives a
        // center of 540.
        circleX = canvas.getWidth() / 2;
        circleY = canvas.getHeight() / 2;
        cWidth = canvas.getWidth();
        cHeight = canvas.getHeight();

        pointX = keyPoint.x;
        pointY = keyPoint.y;

        disX = Math.abs(circleX - pointX);
        disY = Math.abs(circleY - pointY);

        Log.d("eyegraphic", "Eye " + tag + " X: " + pointX + " Y: " + pointY + " disX: " + disX + " disY: " +
                disY + " cX: " + circleX + " cY: " + circleY + " width: " + cWidth / 3 + " height: " + cHeight / 3);
        return (disX < cWidth / 2 && disY < cHeight / 2);
    }

    /**
     * 実際に描画する
     *
     * @param canvas 描画先のキャンバス
     */
    @Override
    public void draw(Canvas canvas) {
        // Copies the volatile positions once so a concurrent updateEyes cannot swap them between
        // the null check and their use; nothing is drawn until both eyes are known.
        final PointF leftPosition = mLeftPosition;
        final PointF rightPosition = mRightPosition;
        if (leftPosition == null || rightPosition == null) {
            return;
        }

        // 画像中の位置からビューの位置に変換
        PointF leftPointF = new PointF(translateX(leftPosition.x), translateY(leftPosition.y));
        PointF rightPointF = new PointF(translateX(rightPosition.x), translateY(rightPosition.y));

        // 左右の目の半径を求める
        final float distance = (float) Math.sqrt(Math.pow(rightPointF.x - leftPointF.x, 2) + Math.pow(rightPointF.y - leftPointF.y, 2));
        // Both eyes use the same radii, taken from the distance between them in view coordinates,
        // so the size follows the face's distance from the camera.
        final float eyeRadius = distance * EYE_RADIUS_PROPORTION;
        final float irisRadius = distance * IRIS_RADIUS_PROPORTION;

        // 左目の目玉の位置を計算し、描画
        final PointF leftIrisPointF = mLeftPhysics.nextIrisPosition(leftPointF, eyeRadius, irisRadius);
        // drawEye only logs the eye center; nothing is painted for the eye.
        drawEye(canvas, leftPointF, eyeRadius, leftIrisPointF, irisRadius, mLeftOpen);

        // 右目の目玉の位置を計算し、描画
        final PointF rightIrisPointF = mRightPhysics.nextIrisPosition(rightPointF, eyeRadius, irisRadius);
        drawEye(canvas, rightPointF, eyeRadius, rightIrisPointF, irisRadius, mRightOpen);

        Log.d("EyesGraphic:"," ondraw leftEye:" + leftPointF + " rightEye: " + rightPointF + " detectedLeft " +
                leftPosition + "detectedRight: " + rightPosition + " canvas: " + canvas.getWidth() + " " + canvas.getHeight());

        drawFaceBoundary(canvas);

        if( mLeftOpen || mRightOpen) {
            Log.d("EyesGraphic: ", "1 mleftOpen " + mLeftOpen + " mRightOpen " + mRightOpen);
            isBothEyeOpenBefore = true;
        } else {
            Log.d("EyesGraphic:", "2 mleftOpen " + mLeftOpen + " mRightOpen " + mRightOpen);
            isBothEyeOpenBefore = false;
        }


        // The blink check runs after the eye drawing on every draw call, so how often it runs
        // follows the redraw rate.
        if(isBothEyeBlinked(canvas, leftPointF, rightPointF)) {
            // Yaw limit: a turned head outside the open range (-20, 20) is not reported even when
            // the blink test passes.
            if(mEulerY > -20f && mEulerY < 20f)
                blinkDetectedListener.onFaceStateChanged(FaceState.BLINK_BOTH_EYES);
        }
    }

    /**
     * A blink is a frame where both eyes are inside the canvas and closed while the previous frame
     * had at least one eye open.
     */
    private boolean isBothEyeBlinked(Canvas canvas, PointF leftPoint, PointF rightPoint) {
        boolean isInside = checkBoundary(canvas, leftPoint, rightPoint);
        Log.d("EyeGraphycs ", "facestate blinked curPos: " + currentFaceState + " isOpenBefore prevLeft:" + prevLeftOpen +
                " prevRight:" + prevRightOpen + " isInside: " + isInside + " isLeftOpen: " + mLeftOpen + " isRightOpen: " +
                mRightOpen);

        // The open-to-closed change must be seen inside the canvas; if the eyes close while
        // outside, the closed flags are stored and no blink follows.
        if(     isInside &&
                !mLeftOpen && !mRightOpen &&
                (prevLeftOpen || prevRightOpen)) {
            Log.d("EyeGraphycs ", "facestate blinked curPos: " + currentFaceState);
            return true;
        }

        // Reached only when no blink is reported, so after a blink the previous flags stay as they
        // were and each further closed-eye frame reports the blink again until a frame returns
        // false.
        prevLeftOpen = mLeftOpen;
        prevRightOpen = mRightOpen;
        return false;
    }

    private boolean isRightSide(float mEulerY) {
        if(mEulerY > 30) {
            Log.d("EyeGraphycs ", "facestate rightSide curPos: " + currentFaceState);
            return true;
        }

        return false;
    }

    private boolean isLeftSide(float mEulerY) {
        if(mEulerY < -30) {
            Log.d("EyeGraphycs ", "facestate leftside   curPos: " + currentFaceState);
            return true;
        }

        return false;
    }

    private void drawFaceBoundary(Canvas canvas) {
        Paint faceBoundaryPaint = new Paint(); //those paint objects should be instantiating once, for optimization purposes
        faceBoundaryPaint.setStrokeWidth(3);
        faceBoundaryPaint.setColor(Color.BLUE);
        faceBoundaryPaint.setStyle(Paint.Style.STROKE);
        faceBoundaryPaint.setAntiAlias(true);
    }

    /**
     * 目の中心座標をログに出す
     *
     * @param canvas         描画先
     * @param eyeCenterPoint 目の中心座標
     * @param eyeRadius      目の半径
     * @param irisCenterPoint      虹彩の中心座標
     * @param irisRadius     虹彩の半径
     * @param isOpen         目が開いているか
     */
    private void drawEye(Canvas canvas, PointF eyeCenterPoint, float eyeRadius, PointF irisCenterPoint, float irisRadius, boolean isOpen) {
        Log.d("eyrish:", " lx:" + eyeCenterPoint.x + " ly: " + eyeCenterPoint.y);
    }
}
