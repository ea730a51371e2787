package com.elvalio.revechatsdk.utils.ogparser

/** Result of a link preview, on the main thread. */
interface OpenGraphCallback {
    fun onPostResponse(openGraphResult: OpenGraphResult, url: String)
    fun onError(error: String)
}
