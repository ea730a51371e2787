/*
 * Gson model for a quick-reply message with its text and list of replies.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.data_classes

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a missing quick_replies
 * key leaves the list empty.
 */
data class QuickReplyMessageBody (

    @SerializedName("quick_replies")
    var quickReplies: ArrayList<QuickReplies> = arrayListOf(),

    @SerializedName("text")
    var text: String? = null
)
