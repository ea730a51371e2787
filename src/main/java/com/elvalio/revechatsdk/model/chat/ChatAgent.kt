/*
 * Holds the single process-wide agent record: mutable name, designation, id, picture URLs and
 * current AgentState, defaulting to AgentState.NO.
 */
package com.elvalio.revechatsdk.model.chat

import com.elvalio.revechatsdk.state.AgentState

enum class ChatAgent {
    INSTANCE;

    var agentName: String? = null
    var designation: String? = null
    var profilePicture: String? = null
    var agentId: String? = null
    var agentProfilePictureUrl: String? = null
    var agentState: AgentState = AgentState.NO
    var botProfilePictureUrl: String? = null

}
