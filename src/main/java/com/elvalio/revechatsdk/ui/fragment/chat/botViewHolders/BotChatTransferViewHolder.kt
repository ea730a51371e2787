/*
 * Shows the bot's chat-transfer message in a chat row and lets the visitor pick a department and
 * ask for a live agent. bindView fills in the text, time, sender name and bot avatar. It then
 * chooses between an interactive state, with an enabled department spinner and start button, and a
 * finished state that shows the transfer text and the department name saved in shared preferences.
 * The spinner listener maps the chosen row back to an index in ChatSession's department list and
 * saves the name. The start button reads that index to send a DepartmentReply, marks the session
 * as transferring and dispatches chat-window events. The selected index is a holder field and is
 * not reset when the row is rebound.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.bot.model.botmessege.DepartmentReply
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket
import com.elvalio.revechatsdk.data.local.pref.AppSharedPreferences
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.model.department.Department
import com.elvalio.revechatsdk.state.ChatState
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.adapter.MyAdapter
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEvent
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventHook
import com.elvalio.revechatsdk.utils.TimeUtils
import org.json.JSONObject

class BotChatTransferViewHolder @SuppressLint("WrongThread") constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val TAG = "BotChatTransfer"
    private val messageTextView: TextView
    private val timeTextView: TextView
    private val nameTextView: TextView
    private val profileImageView: RoundedImageView
    private val spinnerDepartment: Spinner
    private val startChatButton: Button
    private val spinnerLayout: RelativeLayout
    private val chatTransferTextView: TextView
    /**
     * Index in the session department list of the last spinner selection. It is read when the start
     * button is clicked to choose the department id.
     */
    private var selectedDepartmentIndex = 0
    /**
     * Entity of the current bind. The start-button listener reads it when dispatching
     * CHAT_BOT_ACTION_REPLY_DONE.
     */
    private var chatEntity: ChatEntity? = null
    @SuppressLint("SetTextI18n")
    fun bindView(entity: ChatEntity, context: AppCompatActivity) {
        chatEntity = entity
        var transferMsg = entity.message
        Log.i(TAG, "transferMsg = $transferMsg")
        // Falls back to the raw message text when it is not JSON or has no transferMsg key. A
        // parse failure is only printed, not rethrown.
        try {
            val jsonObject = JSONObject(entity.message)
            if (jsonObject.has("transferMsg")) {
                transferMsg = jsonObject.getString("transferMsg")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.i(TAG, "transferMsg = $transferMsg")
        messageTextView.text = transferMsg
        // time must not be null, or the !! throws NullPointerException.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName
        val botProfilePictureUrl = ChatAgent.INSTANCE.botProfilePictureUrl
        if (botProfilePictureUrl != null) {
            Glide.with(AppContext.getAccess().context)
                .load(botProfilePictureUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            // Clearing cancels any Glide load still pending from an earlier bind of this recycled
            // view, so an old request cannot replace the default avatar.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }
        val departmentList = ArrayList<String?>()
        // The row is interactive only while this reply is not yet done, the session is still with
        // the bot and the chat state is not BUSY. Any other combination shows the finished state.
        if (!entity.botReplyDone && ChatSession.INSTANCE.isBot && ChatSession.INSTANCE.chatState != ChatState.BUSY) {
            startChatButton!!.visibility = View.VISIBLE
            chatTransferTextView!!.visibility = View.GONE
            spinnerDepartment!!.isClickable = true
            spinnerDepartment!!.isEnabled = true
            if (ChatSession.INSTANCE.departments != null && ChatSession.INSTANCE.departments!!.isNotEmpty()) {
                spinnerLayout!!.visibility = View.VISIBLE
                spinnerDepartment!!.visibility = View.VISIBLE
                departmentList.clear()
                // Maps spinner positions to indices in the session list, because departments with
                // a null name are left out of the spinner. For example, departments [A, unnamed,
                // C] give names [A, C] and indices [0, 2], so picking C at position 1 selects
                // index 2.
                val departmentIndices = ArrayList<Int>()
                for (i in ChatSession.INSTANCE.departments!!.indices) {
                    val department: Department = ChatSession.INSTANCE.departments!!.get(i)!!
                    if (department.name != null) {
                        departmentList.add(department.name)
                        departmentIndices.add(i)
                    }
                }
                val spinnerAdapter = MyAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    departmentList
                )
                spinnerDepartment!!.adapter = spinnerAdapter
                // A Spinner normally reports its initial selection of position 0 once laid out, so
                // the first named department becomes the selected and saved default without a tap.
                spinnerDepartment!!.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedDepartmentIndex = departmentIndices.get(position)
                            Log.i(
                                "dev-test",
                                "selected department name = " + departmentList.get(
                                    position
                                )
                            )
                            // The saved name is what the finished state shows when a transfer row
                            // is bound later.
                            AppSharedPreferences.saveSelectedDepartment(
                                context,
                                departmentList.get(position)
                            )
                            spinnerAdapter.setSelectedIndex(position)
                            spinnerAdapter.notifyDataSetChanged()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            } else {
                // With no departments the row goes straight to the finished look, so no transfer
                // can be started from it.
                spinnerLayout!!.visibility = View.GONE
                spinnerDepartment!!.visibility = View.GONE
                startChatButton!!.visibility = View.GONE
                chatTransferTextView!!.visibility = View.VISIBLE
            }
        } else {
            startChatButton!!.visibility = View.GONE
            chatTransferTextView!!.visibility = View.VISIBLE
            spinnerDepartment!!.isClickable = false
            spinnerDepartment!!.isEnabled = false
            departmentList.clear()
            // The single item shown is the department name last saved by onItemSelected.
            departmentList.add(AppSharedPreferences.getSelectedDepartment(context))
            val adapter = MyAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                departmentList
            )
            spinnerDepartment!!.adapter = adapter
        }
        ThemeManager.setViewBackgroundColor(startChatButton!!)
        // The listener is replaced on each bind and is attached even in the finished state, where
        // the button is hidden.
        startChatButton!!.setOnClickListener(View.OnClickListener {
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_TRANSFER_TO_LIVE_AGENT_WAITING)
            ChatSession.INSTANCE.isInChatTransferState = true
            if (ChatSession.INSTANCE.departments != null && ChatSession.INSTANCE.departments!!.isNotEmpty()) {
                // Uses the selected index while it is still inside the current list, and otherwise
                // the first department's id. The check matters because selectedDepartmentIndex
                // survives rebinds and the list may have changed. For example, index 3 against a
                // list of two departments sends department 0's id.
                val reply = DepartmentReply(
                    "",
                    if (selectedDepartmentIndex < ChatSession.INSTANCE.departments!!
                            .size
                    ) ChatSession.INSTANCE.departments?.get(selectedDepartmentIndex)?.id else ChatSession.INSTANCE.departments
                        ?.get(0)?.id
                )
                ProcessBotPacket.sendDepartmentReply(reply)
                ChatWindowEventHook.dispatchEvent(
                    ChatWindowEvent.CHAT_BOT_ACTION_REPLY_DONE,
                    chatEntity
                )
            }
            // Locks the row immediately after the click, also when no department reply was sent.
            spinnerDepartment!!.isClickable = false
            spinnerDepartment!!.isEnabled = false
            startChatButton!!.visibility = View.GONE
            chatTransferTextView!!.visibility = View.VISIBLE
        })
    }

    init {
        // Views are looked up once per holder and reused by every bind.
        messageTextView = itemView.findViewById(R.id.messageView)
        timeTextView = itemView.findViewById(R.id.timeView)
        nameTextView = itemView.findViewById(R.id.nameView)
        profileImageView = itemView.findViewById(R.id.profileImage)
        spinnerDepartment = itemView.findViewById(R.id.revechatsdk_spinner)
        startChatButton = itemView.findViewById(R.id.start_chat_button)
        spinnerLayout = itemView.findViewById(R.id.spinner_layout)
        chatTransferTextView = itemView.findViewById(R.id.chat_transfer_message)
    }
}
