/*
 * Each preview is stored as Gson JSON in a private preferences file, keyed by the page URL.
 * getOgResult parses it back, or returns null for a URL that was never stored.
 */
package com.elvalio.revechatsdk.utils.ogparser

import android.content.Context
import com.google.gson.Gson

/** Link previews already fetched, kept by URL in the app's preferences. */
class OpenGraphCacheProvider(context: Context) {

    private val preferences = context.getSharedPreferences("revechatsdk_og_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getOgResult(url: String): OpenGraphResult? =
        preferences.getString(url, null)?.let { gson.fromJson(it, OpenGraphResult::class.java) }

    fun setOgResult(openGraphResult: OpenGraphResult, url: String) {
        preferences.edit().putString(url, gson.toJson(openGraphResult)).apply()
    }
}
