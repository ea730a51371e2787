/*
 * Routes an IQ packet to the processor for its type. It looks for a marker key, then uses Gson to
 * turn the whole object into the typed message that processor takes.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.google.gson.Gson;
import com.elvalio.revechatsdk.model.message.AgentStatusMessage;
import com.elvalio.revechatsdk.model.message.ChatSessionStatusMessage;
import com.elvalio.revechatsdk.model.message.ChatTransferStatusMessage;
import com.elvalio.revechatsdk.model.message.SessionStatusMessage;

import org.json.JSONObject;

public enum IQProcessor {
    INSTANCE;

    private static final String TAG = "IQProcessor";

    public void processIQ(JSONObject iq) {
        Gson gson = new Gson();
        Log.d(TAG, "processIQ: " + iq);

        // Keys are tested in a fixed order, chatSession before session, agentStatus and
        // chatTransfer, so a packet with several markers goes only to the first match; a packet
        // with none is dropped silently.
        if (iq.has("chatSession")) {
            Log.i("dev-test",
                    "[IQProcessor] chatSession... sending to chat session processor");
            // The whole packet, not just the marker field, is mapped onto the message class.
            ChatSessionStatusMessage chatSessionResponse = gson.fromJson(iq.toString(), ChatSessionStatusMessage.class);
            ChatSessionResponseProcessor.INSTANCE.processChatSessionResponse(chatSessionResponse);

        } else if (iq.has("session")) {
            SessionStatusMessage sessionResponse = gson.fromJson(iq.toString(), SessionStatusMessage.class);
            SessionMessageProcessor.INSTANCE.processSessionMessage(sessionResponse);

        } else if (iq.has("agentStatus")) {
            AgentStatusMessage agentStatusResponse = gson.fromJson(iq.toString(), AgentStatusMessage.class);
            AgentStatusMessageProcessor.INSTANCE.processAgentStatusMessage(agentStatusResponse);

        } else if (iq.has("chatTransfer")) {
            ChatTransferStatusMessage chatTransferMessage = gson.fromJson(iq.toString(), ChatTransferStatusMessage.class);
            ChatTransferMessageProcessor.INSTANCE.processChatTransferMessage(chatTransferMessage);
        }
    }
}
