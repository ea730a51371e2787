/*
 * Tracks one face for the Mobile Vision detector and feeds its eye data to an EyesGraphics
 * overlay. onNewItem creates the graphic, each onUpdate adds it to the overlay and sends the eye
 * positions, open flags and head yaw, and onMissing or onDone remove it. Eye positions come from
 * the landmarks when present, or else are rebuilt from each landmark's last position relative to
 * the face box. Open flags reuse the last computed value when the detector gives no probability.
 */
package com.quavetec.shebaekyc.vision;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import java.util.HashMap;
import java.util.Map;

public class FaceTracker extends Tracker<Face> {
    // 目が開いているか閉じているかの判断基準。
    // 1.0が開いている、0.0が閉じている。
    private static final float EYE_CLOSED_THRESHOLD = 0.3f;

    private GraphicOverlay mOverlay;
    private EyesGraphics mEyesGraphics;

    private final BlinkDetectedListener blinkDetectedListener;
    private final Context mContext;

    /**
     * Keyed by landmark type; each value is the landmark's offset inside the face box as a
     * fraction of its width and height.
     */
    private Map<Integer, PointF> mPreviousProportions = new HashMap<>();
    /**
     * Start as open so that frames with no probability before the first measured one count as open
     * eyes.
     */
    private boolean mPreviousIsLeftOpen = true;
    private boolean mPreviousIsRightOpen = true;

    /**
     * コンストラクタ
     *
     * @param overlay 目を表すグラフィックを追加する FaceDetectorのオーバーレイ
     */
    public FaceTracker(GraphicOverlay overlay, BlinkDetectedListener listener, Context context) {
        mOverlay = overlay;
        blinkDetectedListener = listener;
        mContext = context;
    }

    /**
     * 顔が初認識されたときの処理
     */
    @Override
    public void onNewItem(int id, Face face) {
        // The tracker contract calls onNewItem before any onUpdate, so mEyesGraphics exists by the
        // time onUpdate uses it.
        mEyesGraphics = new EyesGraphics(mOverlay, blinkDetectedListener, mContext);
    }

    /**
     * 顔の情報が更新されたときの処理
     */
    @Override
    public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
        // overlay に Graphic を追加
        mOverlay.add(mEyesGraphics);

        // Face の最新情報をもとに左右の目の位置・目が開いているかどうかを取得する
        // ただし、 Landmark の情報は不安定なので注意
        updatePreviousProportions(face);

        // Either position can be null when that eye has never been seen; EyesGraphics then skips
        // drawing.
        PointF leftPosition = getLandmarkPosition(face, Landmark.LEFT_EYE);
        PointF rightPosition = getLandmarkPosition(face, Landmark.RIGHT_EYE);

        // 左目の目の開閉状態の判定。過去の情報を利用する
        float leftOpenScore = face.getIsLeftEyeOpenProbability();
        boolean isLeftOpen;
        // An uncomputed probability keeps the last known state instead of flipping the eye to
        // closed.
        if (leftOpenScore == Face.UNCOMPUTED_PROBABILITY) {
            isLeftOpen = mPreviousIsLeftOpen;
        } else {
            // Only a measured value updates the stored state that later uncomputed frames reuse.
            isLeftOpen = (leftOpenScore > EYE_CLOSED_THRESHOLD);
            mPreviousIsLeftOpen = isLeftOpen;
        }

        // 右目の目の開閉状態の判定。過去の情報を利用する
        float rightOpenScore = face.getIsRightEyeOpenProbability();
        boolean isRightOpen;
        if (rightOpenScore == Face.UNCOMPUTED_PROBABILITY) {
            isRightOpen = mPreviousIsRightOpen;
        } else {
            isRightOpen = (rightOpenScore > EYE_CLOSED_THRESHOLD);
            mPreviousIsRightOpen = isRightOpen;
        }

        Log.d("devlog--> ", " eulerY: " + face.getEulerY() + " eulerZ: " + face.getEulerZ());
        // 目のグラフィックの状態を更新
        mEyesGraphics.updateEyes(leftPosition, isLeftOpen, rightPosition, isRightOpen, face.getEulerY());
    }

    /**
     * 顔が一時的に見失われたときの処理.
     */
    @Override
    public void onMissing(Detector.Detections<Face> detectionResults) {
        // Removing the graphic stops its redraws, but its last eye positions and open flags are
        // kept and reused if it is shown again.
        mOverlay.remove(mEyesGraphics);
    }

    /**
     * 顔が完全に見失われたときの処理.
     */
    @Override
    public void onDone() {
        mOverlay.remove(mEyesGraphics);
    }

    /**
     * 全ての Landmark の位置を顔に対する比率として保存する
     * Landmark の情報は不安定なので注意
     *
     * @param face 更新が実施された Face
     */
    private void updatePreviousProportions(Face face) {
        // Runs before the landmark lookup, so landmarks seen in this frame overwrite their stored
        // proportions first.
        for (Landmark landmark : face.getLandmarks()) {
            PointF position = landmark.getPosition();
            // Example: face at x 100, width 200, landmark at x 150 gives a proportion of 0.25.
            float xProp = (position.x - face.getPosition().x) / face.getWidth();
            float yProp = (position.y - face.getPosition().y) / face.getHeight();
            mPreviousProportions.put(landmark.getType(), new PointF(xProp, yProp));
        }
    }


    /**
     * Landmark が見つかればその位置を、見つからなければ過去の状態から計算して位置を返す
     * Landmark は不安定なので注意
     *
     * @param face         更新が実施された Face
     * @param landmarkId   取得したい Landmark の種類
     * @return Landmark の位置
     */
    private PointF getLandmarkPosition(Face face, int landmarkId) {
        // A landmark present in this frame is returned directly, without using the stored
        // proportions.
        for (Landmark landmark : face.getLandmarks()) {
            if (landmark.getType() == landmarkId) {
                return landmark.getPosition();
            }
        }

        // Returns null when this landmark has never been seen on the tracked face.
        PointF previousProportion = mPreviousProportions.get(landmarkId);
        if (previousProportion == null) {
            return null;
        }

        // Rebuilds the position from the current face box: proportion 0.25 with the face now at x
        // 300, width 100 gives x 325.
        float x = face.getPosition().x + previousProportion.x * face.getWidth();
        float y = face.getPosition().y + previousProportion.y * face.getHeight();
        return new PointF(x, y);
    }
}
