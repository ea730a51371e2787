/*
 * Swaps in the activity whose base context registered this receiver, the last such registration
 * winning, then delivers as Robolectric does.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Broadcasts as Android delivers them: a receiver registered on an activity gets that activity in
 * onReceive (Robolectric hands every receiver the sender's context).
 */
@Implements(BroadcastReceiver.class)
public class ActivityReceivers extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            Activity activity = registered.broadcastReceiver == real ? Host.activityOf(registered.context) : null;
            if (activity != null) {
                context = activity;
            }
        }
        super.onReceive(context, intent, abort);
    }
}
