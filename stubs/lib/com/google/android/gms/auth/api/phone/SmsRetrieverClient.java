// Stand-in for Play services' SmsRetrieverClient (play-services-auth-api-phone): starting the
// retriever succeeds at once and waits for the host's SMS (see SmsRetriever).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        SmsRetriever.listen(context);
        return Tasks.forResult(null);
    }
}
