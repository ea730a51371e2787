/*
 * Hosts one call screen in callFragHolder and picks voice, screen-sharing or video from the
 * launching intent's call_type and call_action extras. Back presses go to the hosted fragment
 * instead of closing the activity, and so does leaving the app, but only for video. While resumed,
 * the activity registers with CallWindowEventHook and finishes when a BYE event arrives; the hook
 * is freed on destroy. On pause it posts a ringing notification again if
 * DirectReplyNotificationUtil reports that the call is still ringing.
 */
package com.elvalio.revechatsdk.ui.activity;

import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.event.CallWindowEvent;
import com.elvalio.revechatsdk.ui.fragment.call.event.CallWindowEventHook;
import com.elvalio.revechatsdk.ui.fragment.call.event.CallWindowEventListener;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;

public class CallActivity extends AppCompatActivity implements CallWindowEventListener {
	private static final String TAG = "CallActivity";
	Fragment fragment;

	public CallActivity() {
		Logger.d(TAG, "CallActivity()");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call);
		Log.i(TAG, "onCreate()");


		// Only a fresh start adds a fragment. After recreation the fragment manager has already
		// restored it, so the else branch just recovers the reference that the back handlers use.
		if (savedInstanceState == null) {

			Bundle bundle = new Bundle();
			bundle.putString("call_type", getIntent().getStringExtra("call_type"));
			if (getIntent().getStringExtra("call_type").equals("voice")) {
				Log.i(TAG, "create instance of VoiceCallFragment");
				fragment = new VoiceCallFragment();
			} else if (getIntent().getStringExtra("call_action")!=null && getIntent().getStringExtra("call_action").equals("call_out")) {
				Log.i(TAG, "create instance of ScreenSharingFragment");
				Log.i("dev-test", "create instance of ScreenSharingFragment");
				fragment = new ScreenSharingFragment();
			} else {
				Log.i(TAG, "create instance of VideoCallFragment");
				Log.i("dev-test", "create instance of VideoCallFragment");
				fragment = new VideoCallFragment();
				fragment.setArguments(bundle);
			}

			getSupportFragmentManager().beginTransaction()
					.setReorderingAllowed(true)
					.add(R.id.callFragHolder, fragment, null)
					.commit();

		} else {
			fragment = getSupportFragmentManager().findFragmentById(R.id.callFragHolder);
		}


	}

	@Override
	protected void onPause() {
		Log.i(TAG, "onPause()");

		if (DirectReplyNotificationUtil.isRinging)
			DirectReplyNotificationUtil.showRingingCallNotification(this, "Outgoing call", "Ringing...", "voice");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume()");
		super.onResume();

		// getSystemService(Class) exists only from API 23, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.cancel(3030);
		}
		// The listener is attached on every resume and freed only in onDestroy, so BYE events can
		// finish this activity while it is alive.
		CallWindowEventHook.attachEventListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CallWindowEventHook.free();

	}


	@Override
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");

		// super.onBackPressed is never called here, so back does not close the activity by itself;
		// the hosted fragment decides.
		if (fragment instanceof VoiceCallFragment) {
			((VoiceCallFragment) fragment).handleBackButtonPress();
		} else if (fragment instanceof VideoCallFragment) {
			((VideoCallFragment) fragment).handleBackButtonPress();
		} else if (fragment instanceof ScreenSharingFragment) {
			((ScreenSharingFragment) fragment).handleBackButtonPress();
		}


	}

	@Override
	protected void onUserLeaveHint() {
		Log.i(TAG, "onUserLeaveHint");

		if (fragment instanceof VideoCallFragment) {
			((VideoCallFragment) fragment).handleBackButtonPress();
		}
	}

	@Override
	public void onCallWindowEvent(CallWindowEvent eventType) {

		if (eventType == CallWindowEvent.CALL_WINDOW_EVENT_BYE) {
			finish();
		}
	}
}
