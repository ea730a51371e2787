package com.elvalio.revechatsdk.utils;

import android.app.Activity;

import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase;
import com.elvalio.revechatsdk.message.util.AppContext;

/**
 * Readies the SDK when the chat screen opens: its context (the chat screen, whose theme the chat
 * rows are inflated with) and its database.
 */
public final class SDKInitialization {

    private SDKInitialization() {
    }

    public static void initialization(Activity activity) {
        AppContext.getAccess().setContext(activity);
        SdkDatabase.prepareForOperation(activity.getApplicationContext());
    }
}
