package stubs.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Google Play services on the phone (a device app, absent under Robolectric), where the served
 * libraries reach it: it is installed and up to date (GoogleApiAvailability, a shadow), Firebase's
 * registration (cloud messaging's Rpc, a shadow) gets this device's push token, and the host
 * delivers a push message ({@link #push}) as Play services hands it to the app.
 */
public final class PlayServices {

    private static String token;
    private static int messages;

    private PlayServices() {
    }

    /** The push token Play services issued to the app, or null before it asked for one. */
    public static String token() {
        return token;
    }

    /**
     * A high-priority push message with a notification block reaches the app's messaging service
     * (the Firebase receiver's part, as Play services' broadcast starts it).
     */
    public static void push(String title, String body) {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "100000000000")
                .putExtra("google.message_id", "0:" + (++messages))
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
        new FcmBroadcastProcessor(app).startMessagingService(app, message);
        Host.run(100);
    }

    /** Play services' presence on the phone: installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Cloud messaging's channel to Play services: a registration request gets the device's token. */
    @Implements(Rpc.class)
    public static class Registration {

        @Implementation
        protected Task<Bundle> send(Bundle request) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":APA91b"
                        + UUID.randomUUID().toString().replace("-", "");
            }
            Bundle reply = new Bundle();
            reply.putString("registration_id", token);
            return Tasks.forResult(reply);
        }
    }
}
