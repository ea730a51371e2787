/*
 * Exercises the live chat from the visitor's side: the pre-chat form and the agent's acceptance,
 * messages both ways, a blank required name, the offline message when no agent is online, ending
 * with a star rating, and carrying on after the server drops the connection. Each test checks what
 * the visitor sent through the JSON packets the server recorded by numeric type, and follows the
 * session through ChatServer.chatState. The Before step waits until the connection state reads
 * DISCONNECTED and the After step ends the host, so each test starts without an open socket.
 */
package com.elvalio.revechatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager;
import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.service.REVEChatApiService;
import com.elvalio.revechatsdk.state.ConnectionState;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.form.FeedbackFormFragment;
import com.elvalio.revechatsdk.ui.fragment.form.OfflineMessageFragment;
import com.elvalio.revechatsdk.ui.fragment.form.OnlinePreChatFragment;
import com.elvalio.revechatsdk.utils.ReveChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.ChatServer;

/**
 * The live chat as the host app opens it (HomeActivityV2's chat button after the visitor logged
 * in: ReveChat.init and the visitor's details, then the chat screen and the chat service), against
 * the chat server stand-in, whose agent side the tests play.
 */
@RunWith(HostRunner.class)
public class LiveChatTest {

    /**
     * Chat screen of the current test, set by openChat or read from the top activity; later waits
     * read its visible fragment.
     */
    private ReveChatActivity activity;

    @Before
    public void earlierSocketClosed() {
        // The socket of an earlier test is gone (the server stand-in restarted).
        Host.runUntil(() -> ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.DISCONNECTED, 20000);
    }

    /** Opens the chat screen and its service as HomeActivityV2's chat button does. */
    private void openChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Init and the visitor's details are set before the chat screen launches, so the form
        // opens with them; the offline message later carries this name, email and phone.
        ReveChat.init("YOUR_REVECHAT_ACCOUNT_ID");
        ReveChat.setVisitorInfo(new VisitorInfo.Builder().name("Rahim Uddin").email("rahim@example.com")
                .phoneNumber("01711000001").build());
        // Host.launch with an explicit intent returns the started activity, cast to the chat
        // screen; the chat service is started right after it.
        activity = (ReveChatActivity) Host.launch(new Intent(app, ReveChatActivity.class));
        app.startService(new Intent(app, REVEChatApiService.class));
    }

    /** Opens the chat, sends the pre-chat form and lets the agent accept. */
    private void chatWithAgent() {
        openChat();
        ChatScreens.agentAccepts(activity);
    }

    @After
    public void end() {
        Host.end();
    }

    private String toolbarTitle() {
        // Callers must wait for the toolbar first, or find yields null and this throws.
        return ((TextView) Host.find(R.id.custom_toolbar).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void visitorChatsWithTheAgentWhoAccepts() {
        Host.launch();
        Host.type(com.torriren.easylife.R.id.contactNumberET, "01711000001");
        Host.type(com.torriren.easylife.R.id.pinET, "1234");
        Host.click(com.torriren.easylife.R.id.nextBtn);
        Host.click(com.torriren.easylife.R.id.chatBotBtn);
        // The top activity is read without waiting; Host.await then waits for the name field,
        // which must arrive prefilled from the signed-in visitor.
        activity = (ReveChatActivity) Host.top();
        EditText name = Host.await(R.id.editTextName);
        assertEquals("Rahim Uddin", name.getText().toString());

        Host.click(R.id.buttonSend);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        // The first type 22 packet is the chat request: it asks to initiate, with the name and the
        // typed number sent in +880 form.
        String request = ChatServer.received(22).get(0);
        assertTrue(request, request.contains("\"chatSession\":\"initiate\"") && request.contains("\"name\":\"Rahim Uddin\"")
                && request.contains("\"phone\":\"+8801711000001\""));

        ChatServer.acceptChat();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment
                && Host.find(R.id.custom_toolbar) != null, 20000);
        // After acceptance the toolbar shows the accepting agent's name.
        assertEquals("Nadia Rahman", toolbarTitle());

        ChatServer.agentSays("Hello, how can I help?");
        Host.awaitText("Hello, how can I help?");
        Host.type(R.id.enterMessage, "When is my premium due?");
        Host.click(R.id.send_btn);
        // A sent message gives exactly one type 18 packet with the text as body, and the text also
        // shows in the chat list.
        Host.runUntil(() -> ChatServer.received(18).size() == 1, 20000);
        assertTrue(ChatServer.received(18).get(0).contains("\"body\":\"When is my premium due?\""));
        Host.awaitText("When is my premium due?");
    }

    @Test
    public void requiredNameLeftEmptyRequestsNoChat() {
        openChat();
        // Clearing the prefilled name and sending must stop at the form, with the required error
        // on the field and the blank-field toast.
        Host.type(R.id.editTextName, "");
        Host.click(R.id.buttonSend);

        EditText name = Host.find(R.id.editTextName);
        assertEquals(activity.getString(R.string.revechatsdk_required), String.valueOf(name.getError()));
        assertEquals(activity.getString(R.string.revechatsdk_field_blank), Host.toast());
        // The 500 run gives any request time to go out before checking that no type 22 packet was
        // sent and the session is still idle.
        Host.run(500);
        assertTrue(ChatServer.received(22).toString(), ChatServer.received(22).isEmpty());
        assertEquals("idle", ChatServer.chatState());
    }

    @Test
    public void withNoAgentOnlineTheVisitorLeavesAMessage() {
        // Agents offline is set before opening, so the chat opens on the offline message form
        // instead of the pre-chat form.
        ChatServer.setAgentsOnline(false);
        openChat();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof OfflineMessageFragment, 20000);

        Host.type(R.id.editTextSubject, "Claim status");
        Host.type(R.id.editTextMessage, "Please call me about my claim.");
        Host.click(R.id.buttonSend);
        // The single type 101 packet carries subject and body together with the details given to
        // setVisitorInfo, the phone in +880 form.
        Host.runUntil(() -> ChatServer.received(101).size() == 1, 20000);
        String message = ChatServer.received(101).get(0);
        assertTrue(message, message.contains("\"sub\":\"Claim status\"") && message.contains("\"body\":\"Please call me about my claim.\"")
                && message.contains("\"name\":\"Rahim Uddin\"") && message.contains("\"email\":\"rahim@example.com\"")
                && message.contains("\"phone\":\"+880"));

        Host.click(R.id.btnOk);
        // Either finishing or destroyed counts, as the check may run before or after the activity
        // is torn down.
        Host.runUntil(() -> activity.isFinishing() || activity.isDestroyed(), 20000);
    }

    @Test
    public void visitorEndsTheChatAndRatesItThenStartsANewOne() {
        activity = ChatScreens.openFromHome();
        ChatScreens.agentAccepts(activity);
        Host.click(R.id.ivMenu);
        // Closing from the menu ends the session: the server state moves to feedback and the
        // rating form shows.
        Host.click(R.id.close_layout);
        Host.runUntil(() -> activity.getVisibleFragment() instanceof FeedbackFormFragment, 20000);
        assertEquals("feedback", ChatServer.chatState());

        RatingBar rating = Host.await(R.id.ratingBar);
        rating.setRating(4);
        Host.click(R.id.btnSubmit);
        // Submitting closes the chat screen; the type 102 feedback packet is awaited on its own
        // since it may still be on its way after the screen closes.
        Host.runUntil(() -> activity.isFinishing() || activity.isDestroyed(), 20000);
        Host.runUntil(() -> !ChatServer.received(102).isEmpty(), 20000);
        String feedback = ChatServer.received(102).get(0);
        // The rating goes out as method star with the value as the string "4".
        assertTrue(feedback, feedback.contains("\"method\":\"star\"") && feedback.contains("\"value\":\"4\""));

        // Back home, the chat button starts anew at the pre-chat form.
        Host.click(com.torriren.easylife.R.id.chatBotBtn);
        // A fresh chat screen on the pre-chat form shows the ended session is not resumed.
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity
                && ((ReveChatActivity) Host.top()).getVisibleFragment() instanceof OnlinePreChatFragment, 20000);
    }

    @Test
    public void chatGoesOnAfterTheConnectionDrops() {
        chatWithAgent();
        // After the server drops every socket the visitor reconnects; the wait, with a longer
        // 30000 limit, sees a second type 16 packet and one connected visitor.
        ChatServer.dropConnections();
        Host.runUntil(() -> ChatServer.received(16).size() == 2 && ChatServer.connectedVisitors() == 1, 30000);
        // The reconnected screen must return to the same agent's conversation rather than a form.
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment
                && Host.find(R.id.custom_toolbar) != null && toolbarTitle().equals("Nadia Rahman"), 20000);

        ChatServer.agentSays("Sorry, we were cut off.");
        Host.awaitText("Sorry, we were cut off.");
        // At least one type 24 packet went out on reconnection, and the server session is still
        // chatting.
        assertFalse(ChatServer.received(24).isEmpty());
        assertEquals("chatting", ChatServer.chatState());
    }
}
