package com.elvalio.revechatsdk.ui.activity;

import static org.junit.Assert.assertEquals;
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

    private void openChat() {
        Host.runUntil(() -> ConnectionManager.INSTANCE.getCurrentWebSocketConnectionState() == ConnectionState.DISCONNECTED, 20000);
        Application app = RuntimeEnvironment.getApplication();
        ReveChat.init("YOUR_REVECHAT_ACCOUNT_ID");
        ReveChat.setVisitorInfo(new VisitorInfo.Builder().name("Rahim Uddin").email("rahim@example.com")
                .phoneNumber("01711000000").build());
        activity = (ReveChatActivity) Host.launch(new Intent(app, ReveChatActivity.class));
        app.startService(new Intent(app, REVEChatApiService.class));
    }

    private void chatWithAgent() {
        openChat();
        Host.click(R.id.buttonSend);
        Host.runUntil(() -> "initiate".equals(ChatServer.chatState()), 20000);
        ChatServer.acceptChat();
        Host.runUntil(() -> activity.getVisibleFragment() instanceof ChatFragment
                && Host.find(R.id.custom_toolbar) != null, 20000);
    }

    /** The bot actions of the stored bot rows, in order. */
    private static List<String> botRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = SdkDatabase.get().query("SELECT bot_action_type FROM Chat WHERE message_type = 50 ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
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
        assertEquals(Arrays.asList("Text", "QuickReply", "Button", "Text", "Image", "Video", "Audio", "QuickReply"), botRows());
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
    public void textAndLinksBothWays() throws Exception {
        chatWithAgent();
        ChatServer.agentSays("Hello, how can I help?");
        ChatServer.agentSays("Our plans: https://files.vendor.example/plans.html");
        Host.awaitText("Hello, how can I help?");
        Host.type(R.id.enterMessage, "See https://www.example.com/policy please");
        Host.click(R.id.send_btn);
        Host.runUntil(() -> ChatServer.received(18).size() == 1, 20000);
        Host.run(2000);
        Host.writeScreen("chat_text");
        System.out.println(Host.dump());
        android.database.Cursor c = com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase.get().query("SELECT message_type, mime_type, message, delivery_status, message_id FROM Chat", null);
        while (c.moveToNext()) System.out.println("ROW " + c.getInt(0) + " " + c.getString(1) + " " + c.getString(2)+ " " + c.getString(3)+ " " + c.getString(4));
        System.out.println("RECV " + ChatServer.received(18) + ChatServer.received(1912));
    }
}
