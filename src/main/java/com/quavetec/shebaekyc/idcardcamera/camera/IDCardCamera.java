package com.quavetec.shebaekyc.idcardcamera.camera;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the ID card camera screen for a fragment. The fragment gets, in onActivityResult, the
 * side it asked for as request code (1 front, 2 back) and RESULT_CODE with the picture's path,
 * read with getImagePath.
 */
public class IDCardCamera {

    public static final int RESULT_CODE = 17;
    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";

    private final Fragment fragment;

    private IDCardCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment);
    }

    public void openCamera(int type) {
        Intent intent = new Intent(fragment.requireContext(), CameraActivity.class).putExtra(TAKE_TYPE, type);
        fragment.startActivityForResult(intent, type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
