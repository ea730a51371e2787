/*
 * Shows the splash for one second, then opens FirstActivity_ and finishes. afterViews starts the
 * timer, and onDestroy cancels the pending post so a destroyed screen never launches the next one.
 */
package com.torriren.easylife.ui;

import android.content.Intent;
import android.os.Handler;

import com.torriren.easylife.core.CoreActivity;

public class SplashScreenActivity extends CoreActivity {

    private final Handler handler = new Handler();

    void afterViews() {

        handler.postDelayed(() -> {
            openFirstActivity();
            finish();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openFirstActivity(){
        startActivity(new Intent(this, FirstActivity_.class));
    }

}
