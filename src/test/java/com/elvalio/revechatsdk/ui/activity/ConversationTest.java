/*
 * Covers the conversation inside an accepted chat: the bot's guided replies and hand-over to a
 * department, text and links both ways, typing indicators, reconnection, clearing the chat, file
 * uploads and downloads, a refused upload, recreating the screen over the camera, and replying
 * from a notification. Checks combine three views of one state: packets the server recorded by
 * type, rows of the app's Chat table read through rows, and text or views found on screen. File
 * tests also read the output_record_file preferences, where the chat maps file names to local
 * paths. NATIVE graphics mode lets bitmaps be drawn, compressed and decoded with real pixels.
 */
package com.elvalio.revechatsdk.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvalio.revechatsdk.ChatScreens;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase;
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;
import com.elvalio.revechatsdk.ui.adapter.ChatListAdapter;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.utils.MimeType;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.host.CameraXCapture;
import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.ChatServer;

/**
 * The conversation of a chat opened from the home screen's chat button after signing in, against
 * the chat server stand-in, whose agent side the tests play.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    /**
     * Chat screen opened by openChat; clickInRow and the file helpers read it.
     */
    private ReveChatActivity activity;

    /** Signs in from the launcher and opens the chat with the home screen's chat button. */
    private void openChat() {
        activity = ChatScreens.openFromHome();
    }

    private void chatWithAgent() {
        openChat();
        ChatScreens.agentAccepts(activity);
    }

    /** The stored chat rows that match, oldest first: the columns asked for, joined by spaces. */
    private static List<String> rows(String columns, String where) {
        // Columns and condition are pasted into the SQL as text, so callers pass literal SQL such
        // as "message_type IN (1, 2)", or "1" for every row.
        List<String> rows = new ArrayList<>();
        // Ordering by id fixes the list order, so tests can compare whole lists with equals.
        try (Cursor c = SdkDatabase.get().query("SELECT " + columns + " FROM Chat WHERE " + where + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Values are joined by single spaces with none before the first, so
                    // message_type, mime_type, message for the visitor's plain text gives "1 Text
                    // Thanks"; a NULL column appears as the text null.
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private String toolbarTitle() {
        View toolbar = Host.find(R.id.custom_toolbar);
        // Returns null instead of throwing while the toolbar is not shown, so it can sit inside a
        // runUntil condition.
        return toolbar == null ? null : ((TextView) toolbar.findViewById(R.id.title_text)).getText().toString();
    }

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void botAnswersThenHandsOverToAnAgentOfTheChosenDepartment() throws Exception {
        // Bot mode is set on the server before opening, so the chat opens to the bot's menu.
        ChatServer.setBotActive(true);
        openChat();
        Host.clickText("My policy");
        Host.clickText("Policy terms");
        // Tapping the terms button hands an intent out of the app; the last one recorded must
        // carry the terms address.
        assertEquals("https://www.example.com/terms", Host.OTHER_INTENTS.get(Host.OTHER_INTENTS.size() - 1).getDataString());
        Host.clickText("Renew a policy");
        Host.awaitText("Anything else?");
        // Bot replies are stored with message_type 50; the eight action types, in order, match the
        // replies shown so far.
        assertEquals(Arrays.asList("Text", "QuickReply", "Button", "Text", "Image", "Video", "Audio", "QuickReply"), rows("bot_action_type", "message_type = 50"));
        Host.clickText("Make a claim");
        Host.awaitText("Which claim would you like to make?");
        Host.clickText("Start a health claim");
        Host.awaitText("Choose a department and an agent will take over.");
        Host.writeScreen("chat_bot_transfer");
        Spinner departments = Host.find(R.id.revechatsdk_spinner);
        // Choosing item 1 in the department spinner and starting the chat moves the server session
        // to initiate.
        departments.setSelection(1);
        Host.click(R.id.start_chat_button);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        // Taking the last type 4096 packet skips any earlier ones of that type; it must be a
        // department reply whose text includes 12.
        String reply = ChatServer.received(4096).get(ChatServer.received(4096).size() - 1);
        assertTrue(reply, reply.contains("\"replyType\":\"department\"") && reply.contains("12"));

        ChatServer.acceptChat();
        // Acceptance shows as the toolbar title becoming the agent's name; toolbarTitle is null
        // until the toolbar appears.
        Host.runUntil(() -> "Nadia Rahman".equals(toolbarTitle()), 20000);
        ChatServer.agentSays("I can help with your health claim.");
        Host.awaitText("I can help with your health claim.");
    }

    @Test
    public void textAndLinksBothWaysAreStoredAndShown() throws Exception {
        chatWithAgent();
        ChatServer.agentSays("Our plans: https://www.example.com/plans");
        Host.awaitText("Our plans: https://www.example.com/plans");
        Host.type(R.id.enterMessage, "Thanks");
        Host.click(R.id.send_btn);
        Host.type(R.id.enterMessage, "Mine is www.example.com/policy/ELS10001");
        Host.click(R.id.send_btn);
        Host.runUntil(() -> ChatServer.received(18).size() == 2, 20000);
        Host.awaitText("Mine is www.example.com/policy/ELS10001");

        // message_type gives the direction, 2 for the agent and 1 for the visitor; text holding an
        // address, with or without a scheme, is stored as Link and plain text as Text.
        assertEquals(Arrays.asList("2 Link Our plans: https://www.example.com/plans", "1 Text Thanks",
                "1 Link Mine is www.example.com/policy/ELS10001"), rows("message_type, mime_type, message", "message_type IN (1, 2)"));
        String sent = ChatServer.received(18).get(0);
        // The first type 18 packet is addressed to the accepting agent's id.
        assertTrue(sent, sent.contains("\"body\":\"Thanks\"") && sent.contains("\"to\":\"agent-nadia\""));
        Host.writeScreen("chat_text");
    }

    @Test
    public void emptyMessageIsNotSent() {
        chatWithAgent();
        Host.type(R.id.enterMessage, "   ");
        // Whitespace-only text counts as empty: no send button shows and the record button takes
        // its place.
        assertNull(Host.find(R.id.send_btn));
        Host.await(R.id.record_button);
        // The 500 run gives any stray send time to arrive before checking that nothing was sent or
        // stored.
        Host.run(500);
        assertTrue(ChatServer.received(18).isEmpty());
        assertEquals(Arrays.asList(), rows("message", "message_type = 1"));
    }

    @Test
    public void typingShowsBothWays() {
        chatWithAgent();
        // Agent typing on shows the typing label and typing off removes it again.
        ChatServer.agentTyping(true);
        Host.awaitText(activity.getString(R.string.revechatsdk_agent_typing));
        ChatServer.agentTyping(false);
        Host.runUntil(() -> !Host.dump().contains(activity.getString(R.string.revechatsdk_agent_typing)), 20000);

        Host.type(R.id.enterMessage, "Wh");
        Host.type(R.id.enterMessage, "");
        // Typing then clearing gives exactly two type 118 packets: status true when text appears,
        // then false when it is cleared.
        Host.runUntil(() -> ChatServer.received(118).size() == 2, 20000);
        assertTrue(ChatServer.received(118).get(0).contains("\"status\":\"true\""));
        assertTrue(ChatServer.received(118).get(1).contains("\"status\":\"false\""));
    }

    @Test
    public void resumedSessionLoadsWhatWasSaidWhileAway() {
        chatWithAgent();
        Host.type(R.id.enterMessage, "Is my claim approved?");
        Host.click(R.id.send_btn);
        Host.awaitText("Is my claim approved?");
        // The agent speaks while the visitor's connection is down; on reconnection one type 24
        // packet goes out and the missed message shows beside the earlier one, each stored once.
        ChatServer.dropConnections();
        ChatServer.agentSays("Yes, it was approved this morning.");
        Host.runUntil(() -> ChatServer.received(24).size() == 1, 30000);
        Host.awaitText("Yes, it was approved this morning.");
        Host.awaitText("Is my claim approved?");
        assertEquals(Arrays.asList("1 Is my claim approved?", "2 Yes, it was approved this morning."),
                rows("message_type, message", "message_type IN (1, 2)"));
    }

    @Test
    public void menuClearsTheChatAndStartsScreenSharing() {
        chatWithAgent();
        ChatServer.agentSays("Hello, how can I help?");
        Host.awaitText("Hello, how can I help?");
        Host.click(R.id.ivMenu);
        // Clear chat removes the messages from the screen and every row from the Chat table, where
        // "1" selects all rows.
        Host.click(R.id.clear_chat_layout);
        Host.runUntil(() -> !Host.dump().contains("Hello, how can I help?"), 20000);
        assertEquals(Arrays.asList(), rows("message", "1"));

        Host.click(R.id.ivMenu);
        Host.click(R.id.screen_share_layout);
        Host.runUntil(() -> Host.top() instanceof CallActivity, 20000);
        // Screen sharing from the menu starts CallActivity with call_action call_out.
        assertEquals("call_out", Host.top().getIntent().getStringExtra("call_action"));
    }

    @Test
    public void sentDocumentPicturesVideoAndVoiceClipAreUploaded() throws Exception {
        chatWithAgent();
        File pdf = new File(activity.getCacheDir(), "claim-form.pdf");
        // copyOf pads the marker text with zeros to 3 * 1024 bytes, which the chat shows as 3 kB
        // and reports as size 3.
        Files.write(pdf.toPath(), Arrays.copyOf("%PDF-1.4 claim form".getBytes(StandardCharsets.UTF_8), 3 * 1024));
        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_attach_document));
        // Answers the document picker as if the user chose this file.
        Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Host.click(R.id.send_button);
        // Waiting for the size label makes sure the document was added before the next attachment
        // starts.
        Host.awaitText("3 kB");

        File picture = new File(activity.getCacheDir(), "car.png");
        Files.write(picture.toPath(), png());
        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_photo));
        // The camera screen is used only after CameraX's provider has finished starting.
        Host.runUntil(() -> ProcessCameraProvider.getInstance(activity).isDone(), 20000);
        Host.click(R.id.image_picker);
        // image_picker opens the gallery, answered here with the PNG file.
        Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.click(R.id.send_button);

        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_photo));
        Host.runUntil(() -> ProcessCameraProvider.getInstance(activity).isDone(), 20000);
        Bitmap scene = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(40, 160, 90));
        // A 64x48 frame is handed to the capture so the uploaded photo's width can be checked
        // later.
        CameraXCapture.show(scene);
        Host.click(R.id.capture_image);
        Host.click(R.id.send_button);

        File video = new File(activity.getCacheDir(), "dent.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_photo));
        Host.runUntil(() -> ProcessCameraProvider.getInstance(activity).isDone(), 20000);
        // Switches the camera screen to video before picking the file from the gallery.
        Host.click(R.id.video);
        Host.click(R.id.image_picker);
        Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Host.click(R.id.send_button);

        View record = Host.find(R.id.record_button);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The microphone (a device, here the host's) fills the clip the recorder writes.
        byte[] sound = {(byte) 0xff, (byte) 0xfb, (byte) 0x90, (byte) 0xc4, 0, 0, 0, 0};
        // The recorder's file path is read from the output_file key after the press, then held for
        // 2000 before release sends the clip.
        Files.write(new File(preferences().getString("output_file", null)).toPath(), sound);
        Host.run(2000);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // Waits until all five visitor rows report is_uploaded 1, with the longer 30000 limit for
        // five uploads.
        Host.runUntil(() -> rows("is_uploaded", "message_type = 1").equals(Arrays.asList("1", "1", "1", "1", "1")), 30000);
        // Rows follow sending order: document, gallery picture, camera photo, video, voice clip.
        assertEquals(Arrays.asList("Pdf", "Image", "Image", "Video", "Audio"), rows("mime_type", "message_type = 1"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), ChatServer.file("claim-form.pdf"));
        assertArrayEquals(png(), ChatServer.file("car.png"));
        List<String> packets = ChatServer.received(117);
        // One type 117 packet per file, in sending order; the document's gives size 3 and names
        // the uploaded file.
        assertEquals(5, packets.size());
        assertTrue(packets.get(0), packets.get(0).contains("\"body\":{\"name\":\"claim-form.pdf\",\"size\":3,\"image\":\"claim-form.pdf\"}"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), ChatServer.file("dent.mp4"));
        // The camera photo's stored name is read from the image field of packet 2; the regex keeps
        // only that field's value, and the clip's comes from packet 4 the same way.
        String photo = packets.get(2).replaceAll(".*\"image\":\"([^\"]*)\".*", "$1");
        Bitmap sent = BitmapFactory.decodeByteArray(ChatServer.file(photo), 0, ChatServer.file(photo).length);
        // Width 64 shows the uploaded photo is the captured frame, not the 40-wide gallery PNG.
        assertEquals(photo, 64, sent.getWidth());
        String clip = packets.get(4).replaceAll(".*\"image\":\"([^\"]*)\".*", "$1");
        // The clip on the server holds exactly the bytes written for the microphone.
        assertArrayEquals(clip, sound, ChatServer.file(clip));
        Host.writeScreen("chat_files_sent");
    }

    @Test
    public void receivedFilesDownloadAndOpen() throws Exception {
        chatWithAgent();
        ChatServer.agentSendsFile("accident.png", png());
        ChatServer.agentSendsFile("policy-schedule.pdf", "%PDF-1.4 schedule".getBytes(StandardCharsets.UTF_8));
        ChatServer.agentSendsFile("claim.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ChatServer.agentSendsFile("note.mp3", new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, (byte) 0xc4});
        // The agent's four files must be stored, type 2, in this order and with these kinds before
        // any row is tapped.
        Host.runUntil(() -> rows("mime_type", "message_type = 2").equals(Arrays.asList("Image", "Pdf", "Video", "Audio")), 20000);

        // Tapping the image opens the full-screen image view, closed again before the next row.
        clickInRow(MimeType.Image, R.id.imageView);
        Host.runUntil(() -> Host.find(R.id.closeImageContentView) != null, 20000);
        Host.writeScreen("chat_files_image");
        Host.click(R.id.closeImageContentView);
        // The first tap on the PDF row downloads it; once its local path is kept, a second tap
        // opens the PDF viewer.
        clickInRow(MimeType.Pdf, R.id.container_layout);
        downloaded("policy-schedule.pdf");
        clickInRow(MimeType.Pdf, R.id.container_layout);
        Host.runUntil(() -> Host.find(R.id.pdfView) != null, 20000);
        Host.click(R.id.closeImageContentView);
        // The video goes the same way: the first tap on play downloads, the second opens the video
        // view.
        clickInRow(MimeType.Video, R.id.playButton);
        downloaded("claim.mp4");
        clickInRow(MimeType.Video, R.id.playButton);
        Host.click(R.id.closeVideoViewContent);
        // The audio row downloads through its own download_view.
        clickInRow(MimeType.Audio, R.id.download_view);
        downloaded("note.mp3");
        for (String name : Arrays.asList("policy-schedule.pdf", "claim.mp4", "note.mp3")) {
            // Each downloaded copy, found by the path kept under its name, matches the server's
            // file byte for byte.
            assertArrayEquals(name, ChatServer.file(name), Files.readAllBytes(new File(preferences().getString(name, null)).toPath()));
        }
    }

    @Test
    public void uploadTheFileHostRefusesIsMarkedFailed() throws Exception {
        chatWithAgent();
        File scan = new File(activity.getCacheDir(), "hospital-bill.pdf");
        // A 2 MB zero-filled PDF sent as a document.
        Files.write(scan.toPath(), new byte[2 * 1024 * 1024]);
        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_attach_document));
        Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        Host.click(R.id.send_button);
        // is_uploaded 2 marks the failed upload, and the server keeps no copy of the file.
        Host.runUntil(() -> rows("is_uploaded", "message_type = 1").equals(Arrays.asList("2")), 20000);
        assertNull(ChatServer.file("hospital-bill.pdf"));
    }

    @Test
    public void theChatScreenIsRecreatedOverTheCameraAndAPhotoTaken() {
        chatWithAgent();
        Host.click(R.id.iv_attachment);
        Host.clickText(activity.getString(R.string.revechatsdk_photo));
        Host.runUntil(() -> ProcessCameraProvider.getInstance(activity).isDone(), 20000);
        // With a captured photo waiting to be sent, the chat screen is recreated as on rotation.
        CameraXCapture.show(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Host.click(R.id.capture_image);
        Host.await(R.id.send_button);
        ReveChatActivity old = activity;
        old.recreate(); // as on rotation
        // The old instance is kept for comparison because recreate replaces the activity object;
        // the new one must not be finishing.
        Host.runUntil(() -> Host.top() != old && !Host.top().isFinishing(), 20000);
    }

    @Test
    public void replyFromTheNotificationWhileTheChatIsInTheBackground() throws Exception {
        chatWithAgent();
        // With the app at home, the agent's message posts notification 1010 in messaging style
        // with the text as first message.
        Host.home();
        ChatServer.agentSays("Your claim is approved.");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        Host.runUntil(() -> notifications.getNotification(1010) != null, 20000);
        Notification notification = notifications.getNotification(1010);
        assertEquals("Your claim is approved.", NotificationCompat.MessagingStyle
                .extractMessagingStyleFromNotification(notification).getMessages().get(0).getText().toString());
        Notification.Action reply = notification.actions[0];
        Intent answer = new Intent();
        Bundle typed = new Bundle();
        // Fills the reply action's remote input under its result key and fires the PendingIntent
        // with that intent, as typing in the notification would.
        typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Thank you!");
        android.app.RemoteInput.addResultsToIntent(reply.getRemoteInputs(), answer, typed);
        reply.actionIntent.send(activity, 0, answer);
        Host.runUntil(() -> ChatServer.received(18).size() == 1, 20000);
        assertTrue(ChatServer.received(18).get(0).contains("\"body\":\"Thank you!\""));
        // The reply sends one type 18 message with the text, and notification 1010 is cancelled.
        assertNull(notifications.getNotification(1010));
    }

    /** Runs until the chat has kept a downloaded copy of the file of this name. */
    private void downloaded(String name) {
        // The name appearing as a key in the preferences is taken as the download having finished.
        Host.runUntil(() -> preferences().contains(name), 20000);
    }

    /** Where the chat keeps its files' local paths, by file name. */
    private SharedPreferences preferences() {
        // One preferences file holds both the downloaded files' paths by name and the recorder's
        // output_file key.
        return activity.getSharedPreferences("output_record_file", Context.MODE_PRIVATE);
    }

    /**
     * Taps the view of this id in the chat list's row of the agent's file of this kind, found by the
     * list's data and scrolled to until laid out (rows still arriving take the list to the newest).
     */
    private void clickInRow(MimeType kind, int id) {
        // One-slot array so the lambda can hand the found view out to the tap.
        View[] target = new View[1];
        Host.runUntil(() -> {
            // Returns false while another fragment covers the chat, so the wait goes on.
            if (!(activity.getVisibleFragment() instanceof ChatFragment)) {
                return false;
            }
            RecyclerView list = ((ChatFragment) activity.getVisibleFragment()).binding.recyclerView;
            List<ChatEntity> shown = ((ChatListAdapter) list.getAdapter()).getCurrentList();
            int position = -1;
            for (int i = 0; shown != null && i < shown.size(); i++) {
                ChatEntity row = shown.get(i);
                // The loop keeps the last match, so with several agent files of one kind the one
                // furthest down the list is tapped; message_type 2 limits it to the agent's rows.
                if (row != null && kind == row.getMimeType() && Integer.valueOf(2).equals(row.getMessageType())) {
                    position = i;
                }
            }
            // findViewByPosition is null for a row not laid out; scrolling there and checking
            // again on the next pass covers it.
            View row = position < 0 ? null : list.getLayoutManager().findViewByPosition(position);
            if (row == null && position >= 0) {
                list.scrollToPosition(position);
            }
            target[0] = row == null ? null : row.findViewById(id);
            return target[0] != null;
        }, 20000);
        target[0].performClick();
        // A short run after the tap lets its work start before the caller goes on.
        Host.run(200);
    }

    private static byte[] png() {
        // A 40x30 solid PNG; the tests compare two calls' output, so each call must give the same
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 120, 30));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
