/*
 * Gson model for a payload object; each field reads the JSON key named in its annotation and stays
 * null when that key is absent.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.data_classes

import com.google.gson.annotations.SerializedName

data class PayloadObject(

    @SerializedName("goto")
    var goto: String? = null,

    @SerializedName("attributeValue")
    var attributeValue: String? = null,

    @SerializedName("attributeName")
    var attributeName: String? = null
)
