/*
 * Sets prefs to a SessionPrefs_ built from the broadcast's context before the base onReceive runs,
 * so every later handler finds prefs ready.
 */
package com.torriren.easylife.services.receivers;

import android.content.Context;
import android.content.Intent;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class SmsReceiver_ extends SmsReceiver {
    private void init_(Context context) {
        prefs = new SessionPrefs_(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init_(context);
        super.onReceive(context, intent);
    }
}
