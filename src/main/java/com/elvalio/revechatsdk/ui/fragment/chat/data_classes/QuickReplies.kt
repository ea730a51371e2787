/*
 * Gson model for one quick-reply entry: the JSON key content_type fills contentType, and payload
 * is parsed as a nested PayloadObject.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.data_classes

import com.google.gson.annotations.SerializedName

data class QuickReplies(

    @SerializedName("content_type")
    var contentType: String? = null,

    @SerializedName("payload")
    var payload: PayloadObject? = null,

    @SerializedName("title")
    var title: String? = null
)
