/*
 * Runs the SDK's main chat screen. It exposes itself, its visibility and a Handler as statics so
 * that other code can post messages; handleMessage passes these to UIMessageProcessor together
 * with the FragmentTransactionHandler that swaps fragments into the container. On create it builds
 * the toolbar, queues the first fragment according to connectivity, registers a connectivity
 * receiver, requests the permissions in PermissionUtil and routes notification intents to
 * CallActivity or UIManager. The visible fragment decides what back does, which can mean closing
 * the chat or skipping feedback. Reconnection calls connect once at once and once more ten seconds
 * later, with a snackbar showing progress.
 */
package com.elvalio.revechatsdk.ui.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.state.ConnectionState;
import com.elvalio.revechatsdk.ui.ChatMessageTask;
import com.elvalio.revechatsdk.ui.FragmentTransactionHandler;
import com.elvalio.revechatsdk.ui.ThemeManager;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.UIMessageProcessor;
import com.elvalio.revechatsdk.ui.fragment.MainFragment;
import com.elvalio.revechatsdk.ui.fragment.call.CallReceiverFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.viewComponets.ToolbarView;
import com.elvalio.revechatsdk.ui.fragment.form.FeedbackFormFragment;
import com.elvalio.revechatsdk.ui.fragment.form.OfflineMessageFragment;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.utils.PermissionUtil;
import com.elvalio.revechatsdk.utils.ReveChat;
import com.elvalio.revechatsdk.utils.SDKInitialization;
import com.elvalio.revechatsdk.utils.StateLogger;
import com.elvalio.revechatsdk.utils.Utils;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ReveChatActivity extends AppCompatActivity implements Handler.Callback, FragmentTransactionHandler.FragmentTransactionEventListener {

	/**
	 * INSTANCE, IS_VISIBLE and uiHandler are static so that code outside the activity can reach
	 * the latest instance. onCreate sets INSTANCE and uiHandler, and onResume and onPause toggle
	 * IS_VISIBLE.
	 */
	public static ReveChatActivity INSTANCE;
	public static boolean IS_VISIBLE;
	public static Handler uiHandler;
	AlertDialog alertDialog;
	ArrayList<String> permissionsList;
	Timer timerObj;
	private final String TAG = getClass().getSimpleName();
	private FrameLayout containerLayout;
	private RelativeLayout parentLayout;
	private String fragment_tag = null;
	public boolean isOnline = true;
	public boolean isChatClosedManually = false;
	public Snackbar snackbar;
	public Context context;
	boolean isDestroyed = false;
	private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
	private final FragmentTransactionHandler fragmentTransactionHandler = new FragmentTransactionHandler(this);
	public int socketFailureCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// startFragment below builds the screen afresh, so the fragments of an earlier instance
		// are not restored: the camera and document screens hold live objects and have no
		// no-argument constructor.
		super.onCreate(null);

		Log.i(TAG, "onCreate ");


		// Messages posted to uiHandler arrive in handleMessage on the main thread, which passes
		// them to UIMessageProcessor.
		uiHandler = new Handler(this);
		INSTANCE = this;

		ReveChat.setActivityInForeground(true);

		setContentView(R.layout.revechatsdk_activity_chat);

		SDKInitialization.initialization(this);

		ToolbarView.initializeToolbarView(findViewById(R.id.parentLayout).getRootView());

		setToolbar();


		parentLayout = findViewById(R.id.parentLayout);

		containerLayout = findViewById(R.id.container);
		containerLayout.setVisibility(View.VISIBLE);
		// The first fragment is queued through fragmentTransactionHandler rather than committed
		// directly.
		startFragment();


		// Paired with unregisterReceiver in onDestroy; the receiver triggers either connect or
		// offline handling when connectivity changes.
		registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		fragmentTransactionHandler.onCreate(this);
		isOnline = true;

		context = this;
		permissionsList = new ArrayList<>();
		// The first request asks for every permission in PermissionUtil.permissions; the launcher
		// callback then narrows the list to those still worth asking for.
		permissionsList.addAll(Arrays.asList(PermissionUtil.permissions));

		askForPermissions(permissionsList);

		// Visitor details are copied into Utils, and any exception is swallowed so the screen
		// still opens.
		try {
			Utils.nameFinal = ReveChat.getVisitorInfo().getName();
			Utils.emailFinal = ReveChat.getVisitorInfo().getEmail();
			Utils.phoneFinal = ReveChat.getVisitorInfo().getContact();
		} catch (Exception ignored) {
		}

		DirectReplyNotificationUtil.createReplyNotificationChannels(this);

		// Calling onNewIntent by hand sends the launching intent through the same notification
		// routing as intents delivered later to a running instance.
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent()");

		// Values are matched case-insensitively, and unknown values or a missing extra do nothing.
		// For example, "SCREEN_OUT" opens CallActivity with call_type screen and call_action
		// call_out, which CallActivity shows as ScreenSharingFragment.
		if (intent.hasExtra("notification_call_type")) {

			String call_type = intent.getStringExtra("notification_call_type");

			if (call_type != null && call_type.equalsIgnoreCase("voice")) {
				startActivity(new Intent(ReveChatActivity.this, CallActivity.class).putExtra("call_type", "voice"));
			} else if (call_type != null && call_type.equalsIgnoreCase("video")) {
				startActivity(new Intent(ReveChatActivity.this, CallActivity.class).putExtra("call_type", "video"));
			} else if (call_type != null && call_type.equalsIgnoreCase("screen")) {
				startActivity(new Intent(ReveChatActivity.this, CallActivity.class).putExtra("call_type", "screen"));
			} else if (call_type != null && call_type.equalsIgnoreCase("screen_out")) {
				startActivity(new Intent(ReveChatActivity.this, CallActivity.class)
						.putExtra("call_type", "screen")
						.putExtra("call_action", "call_out"));
			} else if (call_type != null && call_type.equalsIgnoreCase("incoming_call")) {
				UIManager.INSTANCE.showIncomingCallWindow();
			} else if (call_type != null && call_type.equalsIgnoreCase("call_type_message")) {
				UIManager.INSTANCE.showChattingInterface();
			}
		}

		super.onNewIntent(intent);
	}

	private void setToolbar() {
		updateColorTheme();

		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.revechatsdk_title_chat_window));
		findViewById(R.id.subtitle_text).setVisibility(View.GONE);
		findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
	}

	public void updateColorTheme() {
		ThemeManager.INSTANCE.setThemeColor();
		ThemeManager.INSTANCE.setThemeColorStatusBar(this);

		// A color code of 0 leaves the toolbar color as it is.
		if (ThemeManager.INSTANCE.getColorCode() != 0) {
			ToolbarView.setToolbarThemeColor(ThemeManager.INSTANCE.getColorCode());
		}
	}

	private void startFragment() {

		// fragment_message is 1 when the internet is reachable and 2 otherwise.
		// NetworkChangeReceiver also hands 2 to MainFragment when the connection drops.
		Bundle bundle = new Bundle();
		bundle.putInt("fragment_type", 3);
		if (Utils.isInternetAvailable(this)) {
			bundle.putInt("fragment_message", 1);
		} else {
			bundle.putInt("fragment_message", 2);
		}
		Message message = new Message();
		message.setData(bundle);
		fragmentTransactionHandler.sendMessage(message);
	}

	@Override
	public boolean handleMessage(Message message) {

		Log.i(TAG, "handleMessage...");
		return UIMessageProcessor.processMessage(message, fragmentTransactionHandler, this);
	}

	public Fragment getVisibleFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.container);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the screen drops the messages collected for reply notifications and
		// cancels every notification this app has shown.
		DirectReplyNotificationUtil.chatMessages.clear();
		fragmentTransactionHandler.resume();

		IS_VISIBLE = true;
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		ReveChat.setActivityInForeground(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		fragmentTransactionHandler.pause();
		IS_VISIBLE = false;
		ReveChat.setActivityInForeground(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ReveChat.setActivityInForeground(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Logger.d(TAG, "onDestroy>>");
		ReveChat.setActivityInForeground(false);

		isDestroyed = true;
		unregisterReceiver(networkChangeReceiver);
		stopReconnectTimer();
		// Only the instance that is still INSTANCE clears uiHandler, so a newer instance created
		// before this one is destroyed keeps its handler.
		if (INSTANCE == this) {
			uiHandler = null;
		}

		fragmentTransactionHandler.destroy();


	}

	private void tellFragments() {
		// Every hosted call fragment hears about back, not only the visible one; onBackPressed
		// then decides what back does for the activity.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {

			if (fragment != null && fragment instanceof VoiceCallFragment) {
				((VoiceCallFragment) fragment).onBackPressed();
			} else if (fragment != null && fragment instanceof VideoCallFragment) {
				((VideoCallFragment) fragment).onBackPressed();
			} else if (fragment != null && fragment instanceof CallReceiverFragment) {
				((CallReceiverFragment) fragment).onBackPressed();
			}
		}
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed() ++");
		Fragment fragment = getVisibleFragment();
		tellFragments();

		// On the offline form the chat is closed. Without a bot the activity is left; with a bot
		// the screen stays and only the bot flag is cleared.
		if (fragment instanceof OfflineMessageFragment) {
			Log.i(TAG, "onBackPressed offlineMessageFragment");
			isChatClosedManually = true;
			ChatApi.proceedToCloseChat(this);
			if (!ChatSession.INSTANCE.isBot()) {
				Log.i(TAG, "onBackPressed offlineMessageFragment no bot active...exit by calling super.onBackPressed");
				super.onBackPressed();
			} else {
				Log.i(TAG, "onBackPressed offlineMessageFragment bot active");
				ChatSession.INSTANCE.setBot(false);
			}

		} else if (fragment instanceof FeedbackFormFragment) {
			Log.i(TAG, "onBackPressed FeedbackFormFragment");
			handleSkippedFeedback();
		} else if (fragment instanceof VoiceCallFragment || fragment instanceof VideoCallFragment || fragment instanceof CallReceiverFragment) {
			Log.i(TAG, "VoiceCallFragment || VideoCallFragment || CallReceiverFragment");
		} else {
			Log.i(TAG, "exiting by calling super.onBackPressed");
			super.onBackPressed();
		}

		Log.i(TAG, "onBackPressed() --");
	}

	private void handleSkippedFeedback() {
		// A skipped feedback form is still sent through MessageSender as a feedback submission
		// with "no" values before leaving.
		MessageSender.INSTANCE.send(MessageFactory.INSTANCE.createFeedbackSubmitRequestMessage("no", "no", null));

		// Clearing uiHandler leaves other code no handler to post UI messages to while the
		// activity exits.
		uiHandler = null;

		ChatSession.INSTANCE.setBot(false);
		INSTANCE.isChatClosedManually = true;

		super.onBackPressed();
	}


	@Override
	public void callBack(FragmentTransactionHandler.EventType eventType) {

		// Only ACCEPT_CALL_FROM_NOTIFICATION is handled; other event types are ignored.
		if (eventType == FragmentTransactionHandler.EventType.ACCEPT_CALL_FROM_NOTIFICATION) {
			acceptCallFromNotification();
		}

	}

	@Override
	public void showFragment(Fragment fragment) {
		Log.i(TAG, "showFragment() ");
		if (fragment != null) {
			Log.i(TAG, "fragment!=null ");
			if (fragment instanceof ChatFragment) {
				Log.i(TAG, "showFragment for ChatFragment");
			}
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().
					beginTransaction();
			if (fragment_tag != null) {
				fragmentTransaction.replace(R.id.container, fragment, fragment_tag);
			} else {
				fragmentTransaction.replace(R.id.container, fragment);
			}
			fragmentTransaction.show(fragment);
			fragmentTransaction.commit();
		}
	}

	public void displaySnackBar(String message) {

		// One indefinite snackbar is reused, and later calls only replace its text and show it
		// again.
		if (snackbar == null) {
			snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_INDEFINITE);
		} else {
			snackbar.setText(message);
		}
		snackbar.show();
	}

	public void insertCallNotification(final String callStatusMsg) {
		// Builds a call-status chat entry stamped with the current time and stores it through
		// ChatMessageTask.
		ChatModel chatModel = new ChatModel
				.Builder()
				.withMessage(callStatusMsg)
				.withMessageTime(System.currentTimeMillis())
				.withMessageType(4)
				.withPktType(18)
				.build();
		ChatMessageTask.insertMessage(this, chatModel);

	}

	private void acceptCallFromNotification() {
		Logger.d(TAG, "acceptCallFromNotification");
		UIManager.INSTANCE.showChattingInterface();

		WebRTCHandler webRtcHandler = WebRTCHandler.INSTANCE;
		// The ringtone is stopped off the main thread, and the call screen is started without
		// waiting for that.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				if (webRtcHandler.ringtone != null && webRtcHandler.ringtone.isPlaying())
					webRtcHandler.ringtone.stop();
				return null;
			}
		}.execute();

		Intent intent = new Intent(ReveChatActivity.this, CallActivity.class);

		// The call type chooses both the status line added to the chat and the call_type passed to
		// CallActivity. A type other than video, screen or voice starts no call screen.
		if (webRtcHandler.getCallType().equalsIgnoreCase("video")) {

			insertCallNotification(getString(R.string.revechatsdk_video_call_started));
			intent.putExtra("call_type", "video");
			startActivity(intent);

		} else if (webRtcHandler.getCallType().equalsIgnoreCase("screen")) {

			insertCallNotification(getString(R.string.revechatsdk_remote_screen_connected));
			intent.putExtra("call_type", "screen");
			startActivity(intent);


		} else if (webRtcHandler.getCallType().equalsIgnoreCase("voice")) {

			insertCallNotification(getString(R.string.revechatsdk_voice_call_started));
			intent.putExtra("call_type", "voice");
			startActivity(intent);

		}
	}

	private void showPermissionDialog() {
		Logger.d(TAG, "Showing settings dialog");
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false)
				.setTitle("Permission required")
				.setMessage("Some permissions are needed to be allowed to use this app without any problems.")
				.setPositiveButton("Ok", (dialog, which) -> {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivity(intent);
					finish();
					dialog.dismiss();
				})
				.setNegativeButton("Cancel", (dialog, which) -> {
					finish();
					dialog.dismiss();
				});

		// The dialog is created and shown only once per activity
		if (this.alertDialog == null && !(this.alertDialog = alertDialog.create()).isShowing())
			this.alertDialog.show();
	}

	/**
	 * Kept as a field initializer because AndroidX requires registerForActivityResult to be called
	 * before the activity is started.
	 */
	ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
		@Override
		public void onActivityResult(Map<String, Boolean> result) {
			Logger.d(TAG, "onActivityResult: " + result.toString());

			ArrayList<Boolean> permissionsStatus = new ArrayList<>(result.values());

			permissionsList = new ArrayList<>();
			PermissionUtil.permissionsCount = 0;

			// A permission whose rationale should be shown is asked for again, and one still
			// denied without a rationale is counted. For example, three permissions with one
			// re-askable and one denied give a list of size 1 and a count of 1, so the request
			// repeats first and the settings dialog comes only on a pass with nothing left to
			// re-ask.
			for (int i = 0; i < PermissionUtil.permissions.length; i++) {
				if (shouldShowRequestPermissionRationale(PermissionUtil.permissions[i])) {
					permissionsList.add(PermissionUtil.permissions[i]);
				} else if (!PermissionUtil.hasPermission(ReveChatActivity.this, PermissionUtil.permissions[i])) {
					PermissionUtil.permissionsCount++;
				}
			}
			if (permissionsList.size() > 0) {
				askForPermissions(permissionsList);
			} else if (PermissionUtil.permissionsCount > 0) {
				showPermissionDialog();
			} else {
				Logger.d(TAG, "All permissions are granted!");
			}
		}
	});

	private void askForPermissions(ArrayList<String> permissionsList) {

		int size = permissionsList.size();
		String[] permissionsArray = new String[size];
		for (int i = 0; i < size; i++) {
			permissionsArray[i] = permissionsList.get(i);
		}
		// An empty list skips the system prompt and goes straight to the settings dialog.
		if (size > 0) {
			permissionsLauncher.launch(permissionsArray);
		} else {
			showPermissionDialog();
		}
	}

	public void reconnect() {

		// The toast only informs the user; connect still runs and makes its own connectivity
		// check.
		if (!Utils.isInternetAvailable(this)) {
			Toast.makeText(this, "INTERNET is not available...", Toast.LENGTH_SHORT).show();
		}
		connect();

		// Cancelling any earlier timer first keeps at most one retry pending.
		stopReconnectTimer();
		// The new Timer runs one retry of connect 10000 ms (ten seconds) later; schedule with a
		// single delay fires only once.
		timerObj = new Timer();
		// TimerTask is a class implemented Runnable, used with Timer
		TimerTask timerTaskObj = new TimerTask() {
			public void run() {
				// connect() touches views, so it has to run on the UI thread
				ReveChatActivity.this.runOnUiThread(() -> connect());

				// The current states are logged on the timer thread while connect waits for its
				// turn on the UI thread.
				StateLogger.INSTANCE.logCurrentStates();
			}
		};

		// Timer.schedule (TimerTask task, long delay)
		timerObj.schedule(timerTaskObj, 10000);
	}

	public void stopReconnectTimer() {

		// timerObj is set to null after cancel, so repeat calls, such as from onDestroy after a
		// reconnect, do nothing.
		if (timerObj != null) {
			timerObj.cancel();
			timerObj = null;
		}
	}

	private void connect() {
		Log.i("dev-test", "[ReveChatActivity] connect() ++ ");
		if (!isDestroyed && Utils.isInternetAvailable(this) && ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.DISCONNECTED || ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.RECONNECTING) {
			Logger.d(TAG, "Reconnecting");
			displaySnackBar(getString(R.string.revechatsdk_common_reconnecting));
			ChatApi.init(this);
		}
		Log.i("dev-test", "[ReveChatActivity] connect()-- ");
	}

	private class NetworkChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			Logger.d(TAG, "onReceive");

			try {
				if (Utils.isInternetAvailable(ReveChatActivity.this)) {
					// Regained connectivity triggers connect only after this receiver has recorded
					// an offline spell.
					if (!isOnline) {
						connect();
					}
				} else {
					isOnline = false;
					// When offline, a visible MainFragment gets fragment_message 2 directly, any
					// other visible fragment gets the no-internet snackbar, and with no fragment
					// nothing is shown.
					Fragment fragment = getVisibleFragment();
					Logger.d(TAG, "fragment:" + fragment);

					if (fragment instanceof MainFragment) {
						Logger.d(TAG, "main fragment visible");
						Bundle bundle = new Bundle();
						bundle.putInt("fragment_message", 2);
						((MainFragment) fragment).onNewData(bundle);
					} else if (fragment != null) {
						Logger.d(TAG, "main fragment not visible");
						displaySnackBar(getString(R.string.revechatsdk_common_no_internet));
					}
				}
			} catch (Exception e) {
				// Exceptions are logged rather than thrown out of onReceive.
				Logger.e(TAG, e.getMessage());
			}
		}
	}


}
