/*
 * Stores department data from server messages in ChatSession and asks the UI to refresh. A full
 * Departments message replaces both the department array and an id-to-index lookup map. A status
 * message passes its list to ChatSession.updateDepartments.
 */
package com.elvalio.revechatsdk.message.processor

import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.model.department.Department
import com.elvalio.revechatsdk.model.message.DepartmentStatusMessage
import com.elvalio.revechatsdk.model.message.Departments
import com.elvalio.revechatsdk.ui.UIManager
import com.elvalio.revechatsdk.utils.JsonMsgFormatter
import com.elvalio.revechatsdk.utils.Logger

internal object DepartmentInfoProcessor {

    private const val TAG = "DepartmentInfoProcessor"

    fun processResponse(departments: Departments?) {
        Logger.d(TAG, "processResponse: " + JsonMsgFormatter.toJson(departments))
        // A null Departments object sets the array to null, while the map below becomes empty.
        ChatSession.INSTANCE.departments = departments?.getDepartments()
        // Built from the same array, so each index in the map points into ChatSession.departments.
        ChatSession.INSTANCE.departmentIdToIndex = makeIdToIndexMap(departments?.getDepartments())
    }

    fun processResponse(departmentStatusMessage: DepartmentStatusMessage) {
        Logger.d(TAG, "processResponse: " + JsonMsgFormatter.toJson(departmentStatusMessage))

        // A null department list skips the update, but the UI is still refreshed.
        departmentStatusMessage.getDeptList()?.let {
            ChatSession.INSTANCE.updateDepartments(it)
        }
        UIManager.INSTANCE.refreshDepartmentInterface()
    }

    private fun makeIdToIndexMap(departments: Array<Department>?): HashMap<Long, Int> {
        val idToIndex = HashMap<Long, Int>()
        val departmentCount = departments?.size ?: 0

        // The count is 0 for a null array, so the loop does not run. Example: ids 7 and 3 give
        // {7=0, 3=1}, and a repeated id keeps its later index.
        for (departmentIndex in 0 until departmentCount) {
            idToIndex[departments!![departmentIndex].getId()] = departmentIndex
        }

        return idToIndex
    }
}
