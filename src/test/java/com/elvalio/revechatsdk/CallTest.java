/*
 * Drives an accepted chat through each call flow: the server side plays the agent by offering
 * calls, hanging up and cancelling, while the test taps the call screens and reads back the
 * packets the visitor sent. The helpers build on each other in order. chatWithAgent must run
 * first, agentCalls waits for the incoming-call fragment, and callConnected adds the accept and
 * the Connected status. Status, call type and conversation id are read from the WebRTCHandler
 * singleton, so tears-down are checked through callOver and the host is ended after each test.
 */
package com.elvalio.revechatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.TextView;

import com.elvalio.revechatsdk.ui.activity.CallActivity;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.ui.fragment.call.CallReceiverFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VideoCallFragment;
import com.elvalio.revechatsdk.ui.fragment.call.VoiceCallFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.List;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.ChatServer;

/**
 * Calls in an accepted chat, against the chat server stand-in whose agent side the tests play:
 * the agent's voice, video and screen calls, and the visitor's own screen share.
 */
@RunWith(HostRunner.class)
public class CallTest {

    /**
     * Chat screen set by chatWithAgent; agentCalls reads its visible fragment, so it must be set
     * before any call helper runs.
     */
    private ReveChatActivity activity;

    /** The visitor logs in, opens the chat from the home screen's chat button, and an agent accepts it. */
    private void chatWithAgent() {
        activity = ChatScreens.openFromHome();
        ChatScreens.agentAccepts(activity);
    }

    /** The agent calls and the incoming call screen shows. */
    private void agentCalls(String callType) {
        ChatServer.agentCalls(callType);
        // Waits on the chat activity's own fragment rather than the top activity, because the
        // incoming-call screen is a fragment inside the chat screen until the visitor accepts.
        Host.runUntil(() -> activity.getVisibleFragment() instanceof CallReceiverFragment, 20000);
    }

    /** The agent calls, the visitor accepts and the call connects. */
    private void callConnected(String callType) {
        agentCalls(callType);
        // Accepting moves to CallActivity; the connected status is awaited as a separate condition
        // after the screen opens.
        Host.click(R.id.img_call_accept);
        Host.runUntil(() -> Host.top() instanceof CallActivity, 20000);
        Host.runUntil(() -> "Connected".equals(WebRTCHandler.INSTANCE.getCallStatus()), 20000);
    }

    /** The call packets (type 256) the visitor sent with this header. */
    private static List<String> sent(String header) {
        List<String> packets = ChatServer.received(256);
        // Keeps only packets whose JSON carries exactly this header field, so sent("bye") matches
        // the text "header":"bye" and not a body that merely contains bye.
        packets.removeIf(packet -> !packet.contains("\"header\":\"" + header + "\""));
        return packets;
    }

    private static boolean callOver() {
        // Both must hold: the status reads Disconnected and the handler reports no WebRTC call
        // running.
        return "Disconnected".equals(WebRTCHandler.INSTANCE.getCallStatus()) && !WebRTCHandler.INSTANCE.isWebRTCCallRunning();
    }

    private static CallActivity callScreen() {
        // Casts the top activity, so callers must first wait until CallActivity is on top, or this
        // throws ClassCastException.
        return (CallActivity) Host.top();
    }

    private static Object callFragment() {
        // The call UI lives in the callFragHolder container; tests tell voice, video and screen
        // calls apart by this fragment's class.
        return callScreen().getSupportFragmentManager().findFragmentById(R.id.callFragHolder);
    }

    private static void deviceHasAFrontCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Registers one front-facing camera under id "1" with the shadow CameraManager; the video
        // test does this before opening the chat so the camera exists when the video call starts.
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE))
                .addCamera("1", camera);
    }

    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when no notification of this id is posted or it was cancelled, which the
        // notification tests use to see it removed.
        return shadowOf(manager).getNotification(id);
    }

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void visitorTakesTheAgentsVoiceCall() {
        chatWithAgent();
        agentCalls("voice");
        assertEquals("Incoming voice call", ((TextView) Host.find(R.id.text_call_type)).getText().toString());
        // The visitor reports ringing for the incoming call; exactly one 180 ringing packet is
        // expected before accepting.
        Host.runUntil(() -> sent("180 ringing").size() == 1, 20000);

        Host.click(R.id.img_call_accept);
        Host.runUntil(() -> Host.top() instanceof CallActivity, 20000);
        assertTrue(callFragment() instanceof VoiceCallFragment);
        // Accepting sends one 200 ok and one candidate; the answer SDP has an audio line and no
        // video line, which tells a voice answer from a video one, and the packet text is the
        // failure message.
        Host.runUntil(() -> sent("200 ok").size() == 1 && sent("candidate").size() == 1, 20000);
        assertTrue(sent("200 ok").get(0), sent("200 ok").get(0).contains("\"type\":\"answer\"")
                && sent("200 ok").get(0).contains("m=audio") && !sent("200 ok").get(0).contains("m=video"));
        // The on-screen call timer reaching 00:01 shows the connected call has been running.
        Host.awaitText("00:01");

        Host.click(R.id.img_end_call);
        // Hanging up returns to the chat screen and sends a single bye; the chat then logs the
        // call, matched by the prefix "00:0" because the exact seconds vary.
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity && sent("bye").size() == 1, 20000);
        Host.awaitText("Voice call ended 00:0");
        Host.runUntil(CallTest::callOver, 20000);
    }

    @Test
    public void visitorTakesTheAgentsVideoCallUntilTheAgentHangsUp() {
        // The front camera must be registered before the chat opens and the video offer arrives.
        deviceHasAFrontCamera();
        chatWithAgent();
        callConnected("video");
        assertTrue(callFragment() instanceof VideoCallFragment);
        // Unlike the voice answer, this answer carries an m=video line.
        assertTrue(sent("200 ok").get(0), sent("200 ok").get(0).contains("m=video"));
        assertTrue(Host.find(R.id.pipView_call) != null && Host.find(R.id.glview_call) != null);

        // Back puts the call in a picture-in-picture window; the call goes on.
        callScreen().onBackPressed();
        // A short run lets the activity enter picture-in-picture; the handler's callInPipMode flag
        // must agree with the activity's own mode.
        Host.run(100);
        assertTrue(callScreen().isInPictureInPictureMode());
        assertTrue(WebRTCHandler.INSTANCE.callInPipMode);

        // The agent ending the call closes the call screen back to the chat, which logs the video
        // call with its duration.
        ChatServer.agentHangsUp();
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        Host.awaitText("Video call ended 00:0");
        Host.runUntil(CallTest::callOver, 20000);
    }

    @Test
    public void visitorRejectsACallAndTheAgentCancelsAnother() {
        chatWithAgent();
        agentCalls("video");
        // Declining with img_call_end sends one cancel whose type is reject, and the chat logs the
        // rejected video call.
        Host.click(R.id.img_call_end);
        Host.runUntil(() -> sent("cancel").size() == 1, 20000);
        assertTrue(sent("cancel").get(0).contains("\"type\":\"reject\""));
        Host.awaitText("Video call rejected");

        agentCalls("voice");
        // When the agent withdraws the second offer, the incoming screen closes back to the chat
        // and the visitor sends no further cancel, so the count stays at the one from the
        // rejection.
        ChatServer.agentCancelsCall();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment && callOver(), 20000);
        assertEquals(1, sent("cancel").size());
    }

    @Test
    public void aCallWhileAnotherRunsIsRejected() {
        chatWithAgent();
        callConnected("voice");
        // Conversation id of the running voice call, compared after the second offer arrives.
        String first = WebRTCHandler.INSTANCE.getConversationId();

        // A video offer during the voice call is declined on its own: the single cancel does not
        // name the running conversation, whose id, type and call screen stay unchanged.
        ChatServer.agentCalls("video");
        Host.runUntil(() -> sent("cancel").size() == 1, 20000);
        assertFalse(sent("cancel").get(0).contains(first));
        assertEquals(first, WebRTCHandler.INSTANCE.getConversationId());
        assertEquals("voice", WebRTCHandler.INSTANCE.getCallType());
        assertTrue(Host.top() instanceof CallActivity);
    }

    @Test
    public void visitorViewsTheAgentsScreen() {
        chatWithAgent();
        agentCalls("screen");
        // A screen offer is labelled Remote screen; it reuses the video fragment with pipView_call
        // gone.
        assertEquals("Remote screen", ((TextView) Host.find(R.id.text_call_type)).getText().toString());
        Host.click(R.id.img_call_accept);
        // Only Connected is awaited here, so CallActivity must already be on top when callScreen
        // casts it.
        Host.runUntil(() -> "Connected".equals(WebRTCHandler.INSTANCE.getCallStatus()), 20000);
        assertTrue(callFragment() instanceof VideoCallFragment);
        assertEquals(View.GONE, callScreen().findViewById(R.id.pipView_call).getVisibility());

        ChatServer.agentHangsUp();
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        Host.awaitText("Screen sharing ended");
    }

    @Test
    public void visitorSharesTheirScreen() {
        chatWithAgent();
        Host.click(R.id.ivMenu);
        // The menu's screen share entry opens CallActivity with the screen sharing fragment before
        // any capture consent is given.
        Host.click(R.id.screen_share_layout);
        Host.runUntil(() -> Host.top() instanceof CallActivity, 20000);
        assertTrue(callFragment() instanceof ScreenSharingFragment);

        // The visitor allows the capture in the system's consent dialog.
        Host.answer(Activity.RESULT_OK, new Intent());
        // Only after consent does the visitor send one invite, a screen-type offer carrying a
        // video line.
        Host.runUntil(() -> sent("invite").size() == 1, 20000);
        assertTrue(sent("invite").get(0).contains("\"callType\":\"screen\"") && sent("invite").get(0).contains("m=video"));

        // Once the agent answers, the wait covers the connection, at least one candidate sent, and
        // the handler's own duration counter reaching 00:01.
        ChatServer.agentAnswersCall();
        Host.runUntil(() -> "Connected".equals(WebRTCHandler.INSTANCE.getCallStatus()) && !sent("candidate").isEmpty()
                && "00:01".equals(WebRTCHandler.INSTANCE.getCallDuration()), 20000);

        Host.click(R.id.img_end_call);
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity && sent("bye").size() == 1, 20000);
        Host.awaitText("Screen sharing ended 00:0");
    }

    @Test
    public void visitorHangsUpFromTheOngoingCallNotification() throws Exception {
        chatWithAgent();
        callConnected("voice");
        // The ongoing voice call posts notification 1, titled Voice call.
        Host.runUntil(() -> notification(1) != null, 20000);
        Notification ongoing = notification(1);
        assertEquals("Voice call", ongoing.extras.getString(Notification.EXTRA_TITLE));

        // Fires the first action's PendingIntent as a tap would; the visitor then sends bye, the
        // call ends and notification 1 is cancelled.
        ongoing.actions[0].actionIntent.send();
        Host.runUntil(() -> sent("bye").size() == 1 && callOver() && notification(1) == null, 20000);
    }

    @Test
    public void visitorAwayDeclinesACallFromItsNotification() throws Exception {
        chatWithAgent();
        // With the app sent home, the incoming call arrives as notification 2020 instead of only
        // the in-chat fragment.
        Host.home();
        ChatServer.agentCalls("voice");
        Host.runUntil(() -> notification(2020) != null, 20000);
        Notification incoming = notification(2020);
        assertEquals("Incoming voice call", incoming.extras.getString(Notification.EXTRA_TEXT));
        // Accept takes the voice call, not the incoming-call window that tapping the notification opens
        assertEquals("voice", shadowOf(incoming.actions[1].actionIntent).getSavedIntent().getStringExtra("notification_call_type"));

        // The first action declines: one cancel is sent, the call state clears and notification
        // 2020 is removed.
        incoming.actions[0].actionIntent.send();
        Host.runUntil(() -> sent("cancel").size() == 1 && callOver() && notification(2020) == null, 20000);
    }
}
