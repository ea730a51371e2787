package com.elvalio.revechatsdk.utils;

import android.app.Activity;

import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase;
import com.elvalio.revechatsdk.message.util.AppContext;

/** Readies the SDK when the chat screen opens: its context and its database. */
public final class SDKInitialization {

    private SDKInitialization() {
    }

    public static void initialization(Activity activity) {
        AppContext.getAccess().setContext(activity.getApplicationContext());
        SdkDatabase.prepareForOperation(activity.getApplicationContext());
    }
}
