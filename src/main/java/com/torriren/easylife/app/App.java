/*
 * Sets up app-wide services when the process starts: preferences, the locale helper, Facebook
 * app-event logging with advertiser ID collection, and a networking listener that logs changes in
 * connection quality. The listener is registered in onCreate and removed in onTerminate.
 */
package com.torriren.easylife.app;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.interfaces.ConnectionQualityChangeListener;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.quavetec.shebaekyc.others.ShebaPrefs;
import com.torriren.easylife.helpers.LocaleHelper_;
import com.torriren.easylife.log.Tracer;

public class App extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // A NullPointerException from preferences or locale setup is only logged, so the Facebook
        // and connectivity setup after this block still runs.
        try {
            Tracer.i("Application Id: com.torriren.easylife || Version code: 1100 || Version name: 1.0.8.20-live || Build type: release");
            new ShebaPrefs.Builder().setContext(this).build();
            LocaleHelper_ localeHelper = LocaleHelper_.getInstance_(this);
            localeHelper.onCreate();
        } catch (NullPointerException exception) {
            Tracer.e(exception.toString());
        }

        initFacebook();
        connectivityListener();
    }

    private void initFacebook() {
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
    }

    private void connectivityListener() {
        // The callback only logs the quality enum name and the bandwidth value exactly as
        // reported.
        AndroidNetworking.setConnectionQualityChangeListener(new ConnectionQualityChangeListener() {
            @Override
            public void onChange(ConnectionQuality currentConnectionQuality, int currentBandwidth) {
                Tracer.i("Internet connection quality: " + currentConnectionQuality.name() + " bandwidth: " + currentBandwidth);
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the listener that connectivityListener registered.
        AndroidNetworking.removeConnectionQualityChangeListener();
    }
}
