package com.elvalio.revechatsdk.utils

import com.google.gson.Gson

/** JSON text of outbound packets, and inbound packets read into their classes. */
object JsonMsgFormatter {

    private val gson = Gson()

    fun toJson(message: Any?): String = gson.toJson(message)

    fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
