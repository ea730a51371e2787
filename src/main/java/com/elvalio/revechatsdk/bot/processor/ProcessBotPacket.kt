package com.elvalio.revechatsdk.bot.processor

import com.elvalio.revechatsdk.bot.model.botmessege.ButtonItem
import com.elvalio.revechatsdk.bot.model.botmessege.DepartmentReply
import com.elvalio.revechatsdk.bot.model.botmessege.QuickReply
import com.elvalio.revechatsdk.bot.model.info.Bot
import com.elvalio.revechatsdk.bot.model.info.BotModel
import com.elvalio.revechatsdk.bot.model.interaction.BotInteractionPacket
import com.elvalio.revechatsdk.bot.model.interaction.BotStanza
import com.elvalio.revechatsdk.bot.model.interaction.ConversationState
import com.elvalio.revechatsdk.message.factory.MessageFactory
import com.elvalio.revechatsdk.message.processor.ResponseProcessor
import com.elvalio.revechatsdk.message.sender.MessageSender
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.ClientInfo
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.UIManager
import com.elvalio.revechatsdk.utils.BotActionType
import com.elvalio.revechatsdk.utils.Logger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bot side of the chat. A bot packet (type 4096) from the server carries one or more
 * messages, each {messageId, action (a BotActionType name), message}; they are queued and shown
 * one after another, a short pause apart, as bot rows (message type 50) that are confirmed as
 * delivered. While queued elements remain, other packets replayed from the queue wait behind
 * them. The visitor's answers (quick replies, buttons, departments) go back as bot packets.
 */
object ProcessBotPacket {

    private const val TAG = "ProcessBotPacket"
    private const val ELEMENT_PAUSE_MILLIS = 500L

    /** Packets queued and not yet shown. */
    @JvmField
    val numberOfConsumedElements = AtomicInteger()

    private val producerItems = LinkedBlockingQueue<String>()
    private var consumer: Thread? = null

    /** The bot that answers this visitor, from the account's bot list. */
    var currentSelectedBot: Bot? = null

    fun setBotModel(botModel: BotModel) {
        currentSelectedBot = botModel.bots.firstOrNull { it.active }
    }

    fun getBot(): Bot? = currentSelectedBot

    fun addProducerItem(item: String) {
        numberOfConsumedElements.incrementAndGet()
        producerItems.put(item)
        startConsumer()
    }

    @Synchronized
    private fun startConsumer() {
        if (consumer?.isAlive == true) return
        consumer = thread(isDaemon = true, name = "bot-packets") {
            while (true) {
                val item = producerItems.take()
                try {
                    Thread.sleep(ELEMENT_PAUSE_MILLIS)
                    ResponseProcessor.INSTANCE.process(AppContext.getAccess().context, JSONObject(item), true)
                } catch (e: Exception) {
                    Logger.w(TAG, e)
                } finally {
                    numberOfConsumedElements.decrementAndGet()
                }
            }
        }
    }

    /**
     * From the socket (isThreadQueue false) the packet is split into one queued packet per
     * message; from the queue the single message is shown.
     */
    fun handleBotPacket(packet: JSONObject, isThreadQueue: Boolean) {
        val messages = packet.getJSONObject("stanza").optJSONArray("messages") ?: JSONArray()
        if (!isThreadQueue) {
            for (i in 0 until messages.length()) {
                val single = JSONObject(packet.toString())
                single.getJSONObject("stanza").put("messages", JSONArray().put(messages.get(i)))
                addProducerItem(single.toString())
            }
            return
        }
        for (i in 0 until messages.length()) {
            showMessage(messages.getJSONObject(i))
        }
    }

    private fun showMessage(element: JSONObject) {
        val bot = currentSelectedBot
        val messageId = element.getString("messageId")
        val chatModel = ChatModel.Builder()
            .withMessage(element.getJSONObject("message").toString())
            .withMessageTime(System.currentTimeMillis())
            .withMessageType(50)
            .withPktType(4096)
            .withMessageId(messageId)
            .withBotActionType(BotActionType.valueOf(element.getString("action")))
            .withSenderName(bot?.name ?: "")
            .withProfilePicture(bot?.avatar)
            .build()
        if (!ChatSession.INSTANCE.isBot) {
            ChatSession.INSTANCE.isBot = true
            UIManager.INSTANCE.chatStartedWithBot()
        }
        UIManager.INSTANCE.appendMessageFromBotToChatArea(chatModel)
        if (bot != null) {
            MessageSender.send(MessageFactory.INSTANCE.createBotDeliveryStatusMessage(bot, messageId))
        }
    }

    fun sendQuickReply(quickReply: QuickReply) = sendReply("quick_reply", quickReply)

    fun sendButtonAction(buttonItem: ButtonItem) = sendReply("button", buttonItem)

    fun sendCarouselAction(buttonItem: ButtonItem) = sendReply("carousel", buttonItem)

    fun sendDepartmentReply(departmentReply: DepartmentReply) = sendReply("department", departmentReply)

    private fun sendReply(replyType: String, reply: Any) {
        val bot = currentSelectedBot ?: return
        val visitorId = ChatSession.INSTANCE.visitorId
        val stanza = BotStanza().apply {
            from = visitorId
            to = visitorId
            tabId = ChatSession.INSTANCE.tabId
            botid = bot.botId
            conversationState = ConversationState.ACTIVE.value
            account = ClientInfo.INSTANCE.accountId
            timestamp = System.currentTimeMillis()
            this.replyType = replyType
            this.reply = reply
        }
        MessageSender.send(BotInteractionPacket().apply {
            from = visitorId
            to = visitorId
            type = 4096
            this.stanza = stanza
        })
    }
}
