package com.torriren.easylife.commons;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Intent;

/**
 * Starts an activity for its result and hands the result to the callback given with that launch.
 * Registered while the activity or fragment is created (a field initialiser), as the result API
 * requires.
 */
public class GlobalActivityResult<I, O> {

    /** Receives the result of one launch. */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<I> launcher;
    private OnActivityResult<O> onActivityResult;

    private GlobalActivityResult(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public static GlobalActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new GlobalActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    /** Launches the input; the callback receives its result. */
    public void launch(I input, OnActivityResult<O> onActivityResult) {
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    private void callOnActivityResult(O result) {
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }
}
