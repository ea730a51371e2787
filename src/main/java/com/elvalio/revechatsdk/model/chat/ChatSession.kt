/*
 * Keeps the single process-wide chat session: visitor ids, the login, visitor and chat states, the
 * shared agent, department lookup data and queue counters. resetChatSession restores the defaults,
 * and updateDepartments uses departmentIdToIndex to reach entries of departments.
 */
package com.elvalio.revechatsdk.model.chat

import com.elvalio.revechatsdk.model.department.Department
import com.elvalio.revechatsdk.state.ChatState
import com.elvalio.revechatsdk.state.LoginState
import com.elvalio.revechatsdk.state.VisitorState
import java.util.HashMap

enum class ChatSession {
    INSTANCE;

    var tabId: String? = null
    var visitorId: String? = null
    var visitorSessionId: String? = null

    var loginState: LoginState = LoginState.LOGGED_OUT
    var visitorState: VisitorState = VisitorState.IDLE
    var chatState: ChatState = ChatState.IDLE

    var chatAgent: ChatAgent = ChatAgent.INSTANCE

    // department/session related
    var departments: Array<Department?>? = null
    /**
     * Maps a department id to its index in departments; if either is null, updateDepartments
     * changes nothing.
     */
    var departmentIdToIndex: HashMap<Long, Int>? = null
    var queueNo: Int = 0
    var selectedDept: Int = 0
    var watingTime: Int = 0
    var isBot: Boolean = false
    var isInChatTransferState: Boolean = false

    var shouldProcessIQResponse: Boolean = true
    var shouldProcessBotResponse: Boolean = true

    fun resetChatSession() {
        loginState = LoginState.LOGGED_OUT
        visitorState = VisitorState.IDLE
        chatState = ChatState.IDLE

        // Reassigns the same singleton, so the agent's fields are not cleared; tabId, visitorId
        // and visitorSessionId are also left as they are.
        chatAgent = ChatAgent.INSTANCE
        departments = null
        departmentIdToIndex = null

        queueNo = 0
        selectedDept = 0
        watingTime = 0

        isBot = false
        isInChatTransferState = false

        shouldProcessIQResponse = true
        shouldProcessBotResponse = true
    }

    // Marks every listed department as unavailable.
    fun updateDepartments(ids: LongArray) {
        for (deptId in ids) {
            // Ids missing from the map are skipped, and an index past the end of the array throws.
            val mapped = departmentIdToIndex?.get(deptId) ?: continue
            val idx = mapped
            val dept = departments?.get(idx)
            dept?.setStatus(false)
        }
    }
}
