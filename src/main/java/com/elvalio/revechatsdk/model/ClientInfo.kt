/*
 * Process-wide singleton holding chat parameters: voice, video and screen-sharing flags, queue
 * message, average queue time and account id.
 */
package com.elvalio.revechatsdk.model

internal enum class ClientInfo {

    INSTANCE;

    // Chat parameters
    var packageId = 0
    var isVoiceEnabled = false
    var isVideoEnabled = false
    var isScreenSharingEnabled = false
    var qMsg: String? = null
    var avgQueueTime = 0
    var accountId: String? = null
}
