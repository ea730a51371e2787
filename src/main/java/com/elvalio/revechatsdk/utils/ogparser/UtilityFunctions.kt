/*
 * Helpers for Open Graph parsing: one decides whether a parse result carries no usable text, the
 * other reduces a URL to its root.
 */
package com.elvalio.revechatsdk.utils.ogparser

import java.net.URI

/**
 * Returns true only when title and description are both null, empty or the literal text "null"; a
 * null result counts as empty because the safe calls yield null.
 */
fun checkNullParserResult(openGraphResult: OpenGraphResult?): Boolean {
    val title = openGraphResult?.title
    val description = openGraphResult?.description
    return (title.isNullOrEmpty() || title == "null") &&
    (description.isNullOrEmpty() || description == "null")
}

fun getBaseUrl(urlString: String): String {
    val url = URI.create(urlString).toURL()
    return "${url.protocol}://${url.authority}/"
}
