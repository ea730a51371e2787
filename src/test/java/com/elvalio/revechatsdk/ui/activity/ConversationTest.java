package com.elvalio.revechatsdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase;
import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager;
import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.service.REVEChatApiService;
import com.elvalio.revechatsdk.state.ConnectionState;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.utils.ReveChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.ChatServer;

/** The conversation of an accepted chat, against the chat server stand-in. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    private ReveChatActivity activity;

    /** Signs in from the launcher and opens the chat with the home screen's chat button. */
    private void openChat() {
        Host.runUntil(() -> ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.DISCONNECTED, 20000);
        Host.launch();
        Host.type(com.torriren.easylife.R.id.contactNumberET, "01711000001");
        Host.type(com.torriren.easylife.R.id.pinET, "1234");
        Host.click(com.torriren.easylife.R.id.nextBtn);
        Host.click(com.torriren.easylife.R.id.chatBotBtn);
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        activity = (ReveChatActivity) Host.top();
    }

    private void chatWithAgent() {
        openChat();
        Host.click(R.id.buttonSend);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        ChatServer.acceptChat();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment
                && Host.find(R.id.custom_toolbar) != null, 20000);
    }

    /** The stored chat rows that match, oldest first: the columns asked for, joined by spaces. */
    private static List<String> rows(String columns, String where) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = SdkDatabase.get().query("SELECT " + columns + " FROM Chat WHERE " + where + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private String toolbarTitle() {
        View toolbar = Host.find(R.id.custom_toolbar);
        return toolbar == null ? null : ((TextView) toolbar.findViewById(R.id.title_text)).getText().toString();
    }

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void botAnswersThenHandsOverToAnAgentOfTheChosenDepartment() throws Exception {
        ChatServer.setBotActive(true);
        openChat();
        Host.clickText("My policy");
        Host.clickText("Policy terms");
        assertEquals("https://www.example.com/terms", Host.OTHER_INTENTS.get(Host.OTHER_INTENTS.size() - 1).getDataString());
        Host.clickText("Renew a policy");
        Host.awaitText("Anything else?");
        assertEquals(Arrays.asList("Text", "QuickReply", "Button", "Text", "Image", "Video", "Audio", "QuickReply"), rows("bot_action_type", "message_type = 50"));
        Host.clickText("Make a claim");
        Host.awaitText("Which claim would you like to make?");
        Host.clickText("Start a health claim");
        Host.awaitText("Choose a department and an agent will take over.");
        Host.writeScreen("chat_bot_transfer");
        Spinner departments = Host.find(R.id.revechatsdk_spinner);
        departments.setSelection(1);
        Host.click(R.id.start_chat_button);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        String reply = ChatServer.received(4096).get(ChatServer.received(4096).size() - 1);
        assertTrue(reply, reply.contains("\"replyType\":\"department\"") && reply.contains("12"));

        ChatServer.acceptChat();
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

        assertEquals(Arrays.asList("2 Link Our plans: https://www.example.com/plans", "1 Text Thanks",
                "1 Link Mine is www.example.com/policy/ELS10001"), rows("message_type, mime_type, message", "message_type IN (1, 2)"));
        String sent = ChatServer.received(18).get(0);
        assertTrue(sent, sent.contains("\"body\":\"Thanks\"") && sent.contains("\"to\":\"agent-nadia\""));
        Host.writeScreen("chat_text");
    }

    @Test
    public void emptyMessageIsNotSent() {
        chatWithAgent();
        Host.type(R.id.enterMessage, "   ");
        assertNull(Host.find(R.id.send_btn));
        Host.await(R.id.record_button);
        Host.run(500);
        assertTrue(ChatServer.received(18).isEmpty());
        assertEquals(Arrays.asList(), rows("message", "message_type = 1"));
    }

    @Test
    public void typingShowsBothWays() {
        chatWithAgent();
        ChatServer.agentTyping(true);
        Host.awaitText(activity.getString(R.string.revechatsdk_agent_typing));
        ChatServer.agentTyping(false);
        Host.runUntil(() -> !Host.dump().contains(activity.getString(R.string.revechatsdk_agent_typing)), 20000);

        Host.type(R.id.enterMessage, "Wh");
        Host.type(R.id.enterMessage, "");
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
        Host.click(R.id.clear_chat_layout);
        Host.runUntil(() -> !Host.dump().contains("Hello, how can I help?"), 20000);
        assertEquals(Arrays.asList(), rows("message", "1"));

        Host.click(R.id.ivMenu);
        Host.click(R.id.screen_share_layout);
        Host.runUntil(() -> Host.top() instanceof CallActivity, 20000);
        assertEquals("call_out", Host.top().getIntent().getStringExtra("call_action"));
    }
}
