package com.elvalio.revechatsdk.data.remote.connection

import android.content.Context
import com.elvalio.revechatsdk.message.factory.MessageFactory
import com.elvalio.revechatsdk.message.sender.MessageSender
import com.elvalio.revechatsdk.state.ConnectionState
import com.elvalio.revechatsdk.utils.Logger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * The one websocket to the chat server. WebSocketEventListener keeps the connection state; the
 * ping timer sends a ping each period and drops a socket whose pings went unanswered for three
 * periods, which the listener reports as a failure (and the chat screen reconnects).
 */
object ConnectionManager {

    private const val TAG = "ConnectionManager"
    private const val MISSED_PINGS = 3

    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null
    private var pingTimer: ScheduledExecutorService? = null

    @Volatile
    var currentWebSocketConnectionState = ConnectionState.DISCONNECTED

    /** Local time of the latest ping acknowledgement (type 263). */
    @Volatile
    var lastPingAckTime = 0L

    fun startWebSocketConnection(url: String, context: Context) {
        Logger.i(TAG, "startWebSocketConnection: $url")
        currentWebSocketConnectionState = ConnectionState.CONNECTING
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), WebSocketEventListener(context))
    }

    fun closeWebSocketConnection() {
        webSocket?.close(1000, "closed by the visitor")
    }

    fun getWebSocketConnection(): WebSocket = webSocket ?: throw IllegalStateException("no websocket")

    @Synchronized
    fun createPingTimer(period: Long, unit: TimeUnit) {
        shutDownPingTimer()
        lastPingAckTime = System.currentTimeMillis()
        val socket = webSocket
        pingTimer = Executors.newSingleThreadScheduledExecutor().apply {
            scheduleAtFixedRate({
                if (System.currentTimeMillis() - lastPingAckTime > unit.toMillis(period) * MISSED_PINGS) {
                    Logger.i(TAG, "no ping acknowledgement, dropping the socket")
                    socket?.cancel()
                } else {
                    MessageSender.send(MessageFactory.INSTANCE.createPingMessage())
                }
            }, period, period, unit)
        }
    }

    @Synchronized
    fun shutDownPingTimer() {
        pingTimer?.shutdownNow()
        pingTimer = null
    }
}
