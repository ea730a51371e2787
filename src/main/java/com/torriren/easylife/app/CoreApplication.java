package com.torriren.easylife.app;

import android.app.Application;

/**
 * Base of {@link App}: the app-wide set-up that every screen relies on.
 */
public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
