/*
 * Enumerates four connection states: connecting, connected, reconnecting and disconnected.
 */
package com.elvalio.revechatsdk.state

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED
}
