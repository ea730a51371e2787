package com.torriren.easylife.app;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.google.firebase.FirebaseApp;

/**
 * Base of {@link App}: the app-wide set-up that every screen relies on.
 */
public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The API client's requests run on the networking library set up here.
        AndroidNetworking.initialize(getApplicationContext());
        // Push messages and the instance id (HomeActivity, FCMHandlerService) need the default app;
        // a host that starts content providers lazily does not run Firebase's init provider first.
        FirebaseApp.initializeApp(this);
    }
}
