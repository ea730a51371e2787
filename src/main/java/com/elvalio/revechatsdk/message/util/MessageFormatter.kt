package com.elvalio.revechatsdk.message.util

import com.google.gson.Gson

/**
 * Reads inbound packets whose body stays structured (file messages, typing, call signalling,
 * bot models and bot actions).
 */
object MessageFormatter {

    private val gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
