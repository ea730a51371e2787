package com.elvalio.revechatsdk.message.util;

import android.content.Context;

/**
 * The context of the SDK, set by SDKInitialization when the chat screen opens, for the parts that
 * hold no context of their own (chat rows, socket packets, database, notifications).
 */
public final class AppContext {
    private static final AppContext ACCESS = new AppContext();

    private Context context;

    private AppContext() {
    }

    public static AppContext getAccess() {
        return ACCESS;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
