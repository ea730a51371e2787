package com.torriren.easylife.ui;

import android.content.Intent;
import android.os.Handler;

import com.torriren.easylife.core.CoreActivity;

public class SplashScreenActivity extends CoreActivity {

    void afterViews() {

        // After one second, opens FirstActivity_ and finishes so Back skips the splash.
        new Handler().postDelayed(() -> {
            openFirstActivity();
            finish();
        }, 1000);
    }

    private void openFirstActivity(){
        startActivity(new Intent(this, FirstActivity_.class));
    }

}
