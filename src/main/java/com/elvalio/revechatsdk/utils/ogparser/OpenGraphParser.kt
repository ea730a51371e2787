/*
 * Each parse runs on the IO dispatcher. It checks the cache before any network fetch, stores fresh
 * results, and then reports through the callback on the main dispatcher. fetch downloads the HTML
 * with one shared OkHttp client and scans the meta tags with regular expressions, not an HTML
 * parser.
 */
package com.elvalio.revechatsdk.utils.ogparser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches a page and reads its Open Graph tags (og:title, og:description, og:image, og:url,
 * og:site_name, og:type) for a link preview. Results are cached by URL; with showNullOnEmpty a
 * page without title and description is reported as an error.
 */
class OpenGraphParser(
    private val listener: OpenGraphCallback,
    private val showNullOnEmpty: Boolean,
    private val cacheProvider: OpenGraphCacheProvider
) {

    fun parse(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                // A cache hit skips the network, and only a successful fetch is cached. An
                // exception from either path becomes null and so reaches onError.
                cacheProvider.getOgResult(url) ?: fetch(url).also { cacheProvider.setOgResult(it, url) }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                // Apart from the showNullOnEmpty check, even a result with every field null is
                // passed to onPostResponse.
                if (result == null || (showNullOnEmpty && checkNullParserResult(result))) {
                    listener.onError("No Open Graph data found for $url")
                } else {
                    listener.onPostResponse(result, url)
                }
            }
        }
    }

    private fun fetch(url: String): OpenGraphResult {
        val pageUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        val html = client.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body?.string() ?: "" }
        val tags = HashMap<String, String>()
        for (meta in META.findAll(html)) {
            // For each tag, property is tried before name. Because of putIfAbsent, the first value
            // of a repeated og: key wins. A value stops at its first quote of either kind.
            val property = attribute("property").find(meta.value) ?: attribute("name").find(meta.value)
            val content = attribute("content").find(meta.value)
            if (property != null && content != null && property.groupValues[1].startsWith("og:")) {
                tags.putIfAbsent(property.groupValues[1].removePrefix("og:"), content.groupValues[1])
            }
        }
        var image = tags["image"]
        if (image != null && !image.startsWith("http")) {
            // A relative image path is joined to getBaseUrl's result after dropping one leading
            // slash, e.g. "/img/a.png" becomes that base plus "img/a.png".
            image = getBaseUrl(pageUrl) + image.removePrefix("/")
        }
        // A page without og:url falls back to the address that was actually fetched.
        return OpenGraphResult(tags["title"], tags["description"], tags["url"] ?: pageUrl, image, tags["site_name"], tags["type"])
    }

    private companion object {
        val client = OkHttpClient()
        val META = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        fun attribute(name: String) = Regex("\\b$name\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)
    }
}
