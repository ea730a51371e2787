/*
 * Maps each screen request to a new fragment for the listener, or acts in place when the fitting
 * screen already fills the container. The activity given to onCreate serves only to find that
 * visible fragment, and destroy drops it along with any queued requests. Queued bundles are
 * replayed in arrival order by resume.
 */
package com.elvalio.revechatsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.ui.fragment.MainFragment;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.ui.fragment.call.CallReceiverFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.form.FeedbackFormFragment;
import com.elvalio.revechatsdk.ui.fragment.form.OfflineMessageFragment;
import com.elvalio.revechatsdk.ui.fragment.form.OnlinePreChatFragment;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the screen requests of the chat ("fragment_type" in a message's data) into the fragment
 * to show, and hands it to the listener (the chat activity). Requests that arrive while the
 * activity is paused wait until it resumes, when fragment transactions are allowed again.
 *
 * Types: 1 chat, 2 offline form, 3 status screen (connecting, no internet, queue, connection
 * problem), 4 incoming call, 5 voice call, 6 video call, 7 feedback form, 8 pre-chat form,
 * 9 refreshed departments, 10 screen sharing.
 */
public class FragmentTransactionHandler {
    private static final String TAG = "FragmentTransaction";

    /**
     * Sent only for an incoming call that was already accepted from the notification, in place of
     * showing the call screen.
     */
    public enum EventType {
        ACCEPT_CALL_FROM_NOTIFICATION
    }

    public interface FragmentTransactionEventListener {
        void callBack(EventType eventType);

        void showFragment(Fragment fragment);
    }

    private final FragmentTransactionEventListener listener;
    /**
     * Request bundles in arrival order, kept while the handler is not resumed.
     */
    private final List<Bundle> pending = new ArrayList<>();
    private Activity activity;
    /**
     * False at start, so requests sent before the first resume wait in pending.
     */
    private boolean resumed;

    public FragmentTransactionHandler(FragmentTransactionEventListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void sendMessage(Message message) {
        Bundle data = message.getData();
        if (resumed) {
            handle(data);
        } else {
            pending.add(data);
        }
    }

    public void resume() {
        resumed = true;
        // Copies and clears first, so a request sent while the loop runs goes either straight to
        // handle or into a fresh pending list, never into the list being iterated.
        List<Bundle> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Bundle data : waiting) {
            handle(data);
        }
    }

    public void pause() {
        resumed = false;
    }

    /**
     * Also resets resumed, so requests sent after destroy queue until the next resume.
     */
    public void destroy() {
        resumed = false;
        pending.clear();
        activity = null;
    }

    private Fragment visibleFragment() {
        // Without a FragmentActivity, before onCreate or after destroy, this returns null. Types 1
        // and 3 then always build a new fragment, and type 9 does nothing.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(com.elvalio.revechatsdk.R.id.container);
        }
        return null;
    }

    private void handle(Bundle data) {
        // A bundle without fragment_type reads 0 and falls to the default branch.
        int type = data.getInt("fragment_type");
        Logger.d(TAG, "fragment_type " + type);
        Fragment visible = visibleFragment();
        Fragment fragment = null;
        switch (type) {
            case 1:
                // An already visible ChatFragment is kept as it is, with its state, instead of
                // being replaced.
                if (!(visible instanceof ChatFragment)) {
                    fragment = new ChatFragment();
                }
                break;
            case 2:
                fragment = new OfflineMessageFragment();
                break;
            case 3:
                // The status screen is updated in place through onNewData rather than rebuilt.
                if (visible instanceof MainFragment) {
                    ((MainFragment) visible).onNewData(data);
                } else {
                    fragment = new MainFragment();
                }
                break;
            case 4:
                if (DirectReplyNotificationUtil.isCallAcceptFromNotification) {
                    listener.callBack(EventType.ACCEPT_CALL_FROM_NOTIFICATION);
                } else {
                    fragment = new CallReceiverFragment();
                }
                break;
            case 5:
                fragment = new VoiceCallFragment();
                break;
            case 6:
                // Writes into the request's own bundle, which then becomes the fragment's
                // arguments.
                data.putString("call_type", "video");
                fragment = new VideoCallFragment();
                break;
            case 7:
                fragment = new FeedbackFormFragment();
                break;
            case 8:
                fragment = new OnlinePreChatFragment();
                break;
            case 9:
                // Refreshed departments rebuild only a pre-chat form that is showing; otherwise
                // the request is dropped.
                if (visible instanceof OnlinePreChatFragment) {
                    fragment = new OnlinePreChatFragment();
                }
                break;
            case 10:
                fragment = new ScreenSharingFragment();
                break;
            default:
                Logger.d(TAG, "unknown fragment_type " + type);
                break;
        }
        // Cases that act in place leave fragment null, so nothing is passed to the listener.
        if (fragment != null) {
            fragment.setArguments(data);
            listener.showFragment(fragment);
        }
    }
}
