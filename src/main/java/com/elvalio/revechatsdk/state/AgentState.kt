package com.elvalio.revechatsdk.state

/**
 * Whether an agent can take a chat, from the agent-status IQ.
 */
enum class AgentState {
    YES,
    NO
}
