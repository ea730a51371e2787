/*
 * Gson model for widget attribute JSON: each field is filled from the snake_case key named in its
 * SerializedName, the feature flags stay nullable strings, and avgQueueTime stays 0 when its key
 * is absent.
 */
package com.elvalio.revechatsdk.model.message

import com.google.gson.annotations.SerializedName

class WidgetAttributeMessage {
    @SerializedName("is_video_enabled")
    var isVideoEnabled: String? = null

    @SerializedName("is_voice_enabled")
    var isVoiceEnabled: String? = null

    @SerializedName("is_screen_sharing_enabled")
    var isScreenShareEnabled: String? = null
        private set

    @SerializedName("q_msg")
    var qMsg: String? = null

    @SerializedName("avg_queue_time")
    var avgQueueTime = 0

    override fun toString(): String {
        // Only the video and voice flags are printed; screen sharing, the queue message and the
        // queue time are left out.
        return "WidgetAttributeMessage{" +
                "is_video_enabled='" + isVideoEnabled + '\'' +
                ", is_voice_enabled='" + isVoiceEnabled + '\'' +
                '}'
    }
}
