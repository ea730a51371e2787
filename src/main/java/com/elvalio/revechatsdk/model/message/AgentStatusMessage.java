package com.elvalio.revechatsdk.model.message;

/**
 * IQ (type 21) telling whether an agent is online ("yes"/"no") and where the visitor stands
 * (initiate, chatting, queue, feedback or idle).
 */
public class AgentStatusMessage extends Message {
    private String agentStatus;
    private String status;
    private boolean botActive;
    private int queueNo;

    public String getAgentStatus() {
        return agentStatus;
    }

    public String getStatus() {
        return status;
    }

    public boolean isBotActive() {
        return botActive;
    }

    public int getQueueNo() {
        return queueNo;
    }
}
