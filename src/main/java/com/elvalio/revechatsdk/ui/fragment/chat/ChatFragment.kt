/*
 * Builds the chat screen from its data binding, shows a paged live list of stored messages, and
 * turns typed text, voice clips, camera shots and picked documents into outgoing messages. While
 * the fragment is started it is the chat hook's listener, so toolbar, queue and transfer events
 * reach it only between onStart and onStop. Each file sent from here goes through sendFile, which
 * stores a local row first and then sends the file packet under the same message id. The companion
 * flag scrollListToBottom is shared state: sending sets it, and the next list update that shows
 * rows scrolls down and clears it.
 */
package com.elvalio.revechatsdk.ui.fragment.chat

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.paging.LivePagedListBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.CameraFragment
import com.elvalio.revechatsdk.camera.ImageDetails
import com.elvalio.revechatsdk.camera.SelectedDocViewFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository
import com.elvalio.revechatsdk.data.remote.api.ChatApi
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentChatBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.ChatMessageTask
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.CallActivity
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.adapter.ChatListAdapter
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEvent
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventHook
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventListener
import com.elvalio.revechatsdk.ui.fragment.chat.event.MenuEvent
import com.elvalio.revechatsdk.ui.fragment.chat.helper.AudioRecorderHelper
import com.elvalio.revechatsdk.ui.fragment.chat.viewComponets.MenuOptions
import com.elvalio.revechatsdk.utils.Utils
import com.elvalio.revechatsdk.webrtc.WebRTCHandler
import kotlin.math.roundToInt
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The chat screen: the stored conversation (newest at the bottom), the text field with send,
 * voice recording and attachments (camera, gallery, documents), and the menu (screen sharing,
 * clear chat, close chat). A file is sent as a row that uploads itself plus a file packet that
 * names it; its local path is kept in the "output_record_file" preferences under its name.
 */
class ChatFragment : Fragment(), MenuOptions.MenuOptionClickListener, ChatWindowEventListener {

    lateinit var binding: RevechatsdkFragmentChatBinding
    private lateinit var chatListAdapter: ChatListAdapter
    private lateinit var audioRecorderHelper: AudioRecorderHelper
    private var isTyping = false

    /**
     * Registered as a field initializer so it exists before the fragment starts. A cancelled pick
     * gives null and does nothing, and a chosen document goes to the preview screen rather than
     * being sent at once.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { openContainer(SelectedDocViewFragment.newInstance(it, this)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RevechatsdkFragmentChatBinding.inflate(inflater, container, false)
        // The layout's binding expressions reach this fragment through this variable, and
        // executePendingBindings applies them now, before the listeners below are set.
        binding.chatFragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        ThemeManager.setThemeColor()
        ThemeManager.setViewBackgroundColor(binding.customToolbar.root)
        binding.customToolbar.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.customToolbar.ivMenu.setOnClickListener { MenuOptions(requireContext()).showMenuOptions(this) }
        updateToolbar()

        // With white labelling on, the banner is gone; otherwise a tap on it opens the web page
        // through Utils.
        binding.bannerLayout.root.visibility =
            if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled) View.GONE else View.VISIBLE
        binding.bannerLayout.root.setOnClickListener { Utils.openReveChatWeb(requireContext()) }

        setUpChatList()
        setUpTextInput()

        // The recorder helper gets this binding and fragment. The lock view's tap toggles playback
        // of the recording through the helper.
        audioRecorderHelper = AudioRecorderHelper(binding, requireActivity(), this)
        audioRecorderHelper.initializeRecorder()
        binding.recordLockView.lockRecord.setOnClickListener { audioRecorderHelper.toggleRecordingPlayback() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The hook reads its listener only when a posted event runs, so any event still queued
        // after onStop clears it is dropped.
        ChatWindowEventHook.attachEventListener(this)
    }

    override fun onStop() {
        // Cleared before super.onStop so the static hook no longer reaches a stopped screen.
        ChatWindowEventHook.free()
        super.onStop()
    }

    private fun setUpChatList() {
        chatListAdapter = ChatListAdapter(requireActivity())
        // With stackFromEnd, a short conversation sits at the bottom next to the input field, as
        // chats do.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = chatListAdapter
        // Set so that the first page to arrive jumps straight to the newest row.
        scrollListToBottom = true
        // Pages of PAGE_SIZE rows come from the repository's source. Observing with
        // viewLifecycleOwner ends the observation when the view is destroyed.
        LivePagedListBuilder(ChatRepository.instance.getAllLivedPagedMessage(), PAGE_SIZE).build()
            .observe(viewLifecycleOwner) { list ->
                // A visitor who sees the newest row keeps seeing the newest as rows arrive.
                val atBottom = list.size > chatListAdapter.itemCount && (binding.recyclerView.layoutManager
                        as LinearLayoutManager).findLastVisibleItemPosition() >= chatListAdapter.itemCount - 1
                // The callback runs after the new list is applied, so itemCount is already the new
                // size. For example, with 10 rows and row 9 visible, atBottom is true for an
                // 11-row list and the list scrolls to row 10. If the visitor has scrolled up to
                // row 5, it scrolls only when the flag is set.
                chatListAdapter.submitList(list) {
                    if ((scrollListToBottom || atBottom) && chatListAdapter.itemCount > 0) {
                        binding.recyclerView.scrollToPosition(chatListAdapter.itemCount - 1)
                        // The flag is cleared only after a real scroll, so an empty list leaves it
                        // set until rows appear.
                        scrollListToBottom = false
                    }
                }
            }
    }

    private fun setUpTextInput() {
        binding.enterMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, which matches sendMessage's trim, so "  "
                // shows the record button instead of send.
                val hasText = !s.isNullOrBlank()
                binding.sendBtn.visibility = if (hasText) View.VISIBLE else View.GONE
                binding.recordButton.visibility = if (hasText) View.GONE else View.VISIBLE
                // Notifications go out only when the state changes. The first character sends
                // start typing, clearing the field sends stop, and keystrokes in between send
                // nothing.
                if (hasText != isTyping) {
                    isTyping = hasText
                    if (hasText) ChatApi.proceedToSendTypingNotification() else ChatApi.proceedToStopSendingTypingNotification()
                }
            }
        })
    }

    private fun updateToolbar() {
        // The title falls back to the chat window string when the name is null or empty. A null
        // designation gives an empty subtitle.
        val agentName = ChatAgent.INSTANCE.agentName
        binding.customToolbar.titleText.text =
            if (agentName.isNullOrEmpty()) getString(R.string.revechatsdk_title_chat_window) else agentName
        binding.customToolbar.subtitleText.text = ChatAgent.INSTANCE.designation ?: ""
        // In a bot session the bot's picture is used. If the picture is null, Glide is not called
        // and the image view keeps whatever it already shows.
        val picture = if (ChatSession.INSTANCE.isBot) ChatAgent.INSTANCE.botProfilePictureUrl else ChatAgent.INSTANCE.agentProfilePictureUrl
        if (picture != null) {
            Glide.with(this).load(picture).placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar).into(binding.customToolbar.agentImage)
        }
    }

    /** The emoji button: emoji come from the keyboard, so it opens or closes the keyboard. */
    fun toggle() {
        // Focus is requested first so the keyboard has a field to type into. toggleSoftInput shows
        // it when hidden and hides it when shown.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.enterMessage.requestFocus()
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    fun sendMessage() {
        // The text is trimmed, so " hi " sends "hi". Blank text returns early and leaves the field
        // untouched.
        val text = binding.enterMessage.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        scrollListToBottom = true
        ChatApi.proceedToSendMessage(text, 18)
        // Clearing the field runs afterTextChanged with empty text, which hides send and sends the
        // stop typing notification.
        binding.enterMessage.setText("")
    }

    fun toggleAttachmentOptionsView() {
        val options = arrayOf(getString(R.string.revechatsdk_photo), getString(R.string.revechatsdk_attach_document))
        AlertDialog.Builder(requireContext())
            .setItems(options) { _, which ->
                if (which == 0) openContainer(CameraFragment.newInstance(this)) else pickDocument.launch("*/*")
            }
            .show()
    }

    private fun openContainer(fragment: Fragment) {
        // The screen is added without removing anything and put on the back stack, so back pops
        // it.
        parentFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
    }

    fun hideSendMessageLayout() {
        binding.messageSendLayout.visibility = View.GONE
    }

    /** A finished voice clip: the recorder is stopped and the clip sent as an audio file. */
    fun onRecordAudio() {
        // The recorder is finished first. The clip's path is then read from "output_file" in the
        // same preferences; with no path, or with no file at that path, nothing is sent.
        audioRecorderHelper.finishRecording()
        val path = requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString("output_file", null) ?: return
        val file = File(path)
        // The voice clip's row plays (and uploads) the clip from where it was recorded.
        if (file.exists()) sendFile(file, file.name, file.absolutePath)
    }

    /** Images or videos chosen on the camera screens; a captured photo comes as a bitmap. */
    fun imageSelected(images: MutableList<ImageDetails>, isCaptured: Boolean, bitmap: Bitmap?) {
        if (isCaptured && bitmap != null) {
            // A captured photo is written as a JPEG at quality 90 into filesDir/sent under a
            // timestamped name, and the images list is ignored. A capture with a null bitmap falls
            // through to the loop instead.
            val file = File(File(requireContext().filesDir, "sent").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            sendFile(file, file.name)
            return
        }
        for (image in images) {
            // Images that cannot be copied give null and are skipped, while the others are still
            // sent.
            copyToCache(image.uri)?.let { sendFile(it, it.name) }
        }
    }

    fun sendDoc(uri: Uri) {
        copyToCache(uri)?.let { sendFile(it, it.name) }
    }

    private fun copyToCache(uri: Uri): File? {
        // A URI with no scheme or the file scheme is used in place and not copied. A null path
        // gives null, so nothing is sent.
        if (uri.scheme == null || uri.scheme == "file") return uri.path?.let { File(it) }
        val resolver = requireContext().contentResolver
        var name = "file_${System.currentTimeMillis()}"
        // If the display name cannot be read, the default "file_<millis>" stays as the name.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                // Only the last path element of the display name is kept, and empty, "." or ".."
                // are refused, so the copy always lands directly in the sent folder.
                val base = File(cursor.getString(0)).name
                if (base.isNotEmpty() && base != "." && base != "..") name = base
            }
        }
        // A second file with the same display name overwrites the earlier copy.
        val file = File(File(requireContext().filesDir, "sent").apply { mkdirs() }, name)
        return try {
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            // Any exception while copying returns null, so that document is not sent.
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * rowImage defaults to the name. Voice clips pass the absolute path instead.
     */
    private fun sendFile(file: File, name: String, rowImage: String = name) {
        val messageId = UUID.randomUUID().toString()
        // The local path is stored under the file name before the row exists, so a later file with
        // the same name replaces this entry.
        requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(name, file.absolutePath).apply()
        // The size goes in kB, as the rows and the document preview show it.
        val sizeInKb = (file.length() / 1024.0).roundToInt().toLong()
        // For example, 1536 bytes gives 1.5, which roundToInt makes 2, while a 500-byte file gives
        // 0.49 and is sent as size 0.
        val body = JSONObject().put("name", name).put("size", sizeInKb).put("image", rowImage)
        // The row starts with upload status 0, marked as sent with delivery status "SENT", and the
        // file packet below uses the same messageId.
        ChatMessageTask.insertMessage(requireContext(), ChatModel.Builder()
            .withPearId(ChatAgent.INSTANCE.agentId)
            .withMessage(body.toString())
            .withMessageTime(System.currentTimeMillis())
            .withMessageType(1)
            .withPktType(117)
            .withMessageId(messageId)
            .withUploadStatus(0)
            .withIsSent(true)
            .withDeliveryStatus("SENT")
            .build())
        scrollListToBottom = true
        // The packet carries the file name in both name positions and the size rounded to kB as
        // above.
        ChatApi.proceedToSendFileMessage(name, sizeInKb, name, null, messageId)
    }

    override fun onMenuItemClick(event: MenuEvent) {
        when (event) {
            MenuEvent.ScreenShare -> {
                // The call originator and call type are set on the WebRTC handler before the call
                // activity starts with call_type "screen" and call_action "call_out".
                WebRTCHandler.INSTANCE.setCallOriginator(0)
                WebRTCHandler.INSTANCE.setCallType("screen")
                startActivity(Intent(requireContext(), CallActivity::class.java)
                    .putExtra("call_type", "screen").putExtra("call_action", "call_out"))
            }
            MenuEvent.ClearChat -> ChatMessageTask.clearAllChatNew()
            MenuEvent.CloseChat -> {
                // The manual-close mark is set before the close request. With no activity
                // instance, only the request is made.
                ReveChatActivity.INSTANCE?.isChatClosedManually = true
                ChatApi.proceedToCloseChat(requireContext())
            }
        }
    }

    override fun onChatWindowEvent(event: ChatWindowEvent, chatEntity: ChatEntity?) {
        // A posted event can run after the view is gone; it is then ignored, since the binding
        // would point at destroyed views.
        if (view == null) return
        when (event) {
            ChatWindowEvent.CHAT_WINDOW_EVENT_UPDATE_TOOLBAR -> updateToolbar()
            // The reply is marked in the repository by the row's message id. A null entity or id
            // does nothing.
            ChatWindowEvent.CHAT_BOT_ACTION_REPLY_DONE ->
                chatEntity?.messageId?.let { ChatRepository.instance.updateReply(it) }
            // Both the queue event and waiting for a live agent show the waiting text. Acceptance
            // hides it and reloads the toolbar with the new agent's details.
            ChatWindowEvent.CHAT_WINDOW_EVENT_QUEUE,
            ChatWindowEvent.CHAT_TRANSFER_TO_LIVE_AGENT_WAITING -> binding.tvWaitingMsg.visibility = View.VISIBLE
            ChatWindowEvent.CHAT_TRANSFER_TO_LIVE_AGENT_ACCEPTED -> {
                binding.tvWaitingMsg.visibility = View.GONE
                updateToolbar()
            }
        }
    }

    companion object {
        /**
         * The number of rows loaded per page of the chat list.
         */
        private const val PAGE_SIZE = 30
        /**
         * This preferences file holds both the voice clip's "output_file" path and the path of
         * each file sent, stored under its file name.
         */
        private const val PREFERENCES = "output_record_file"

        /** Set when a message is added; the next list update then scrolls to the newest row. */
        @JvmField
        var scrollListToBottom = false
    }
}
