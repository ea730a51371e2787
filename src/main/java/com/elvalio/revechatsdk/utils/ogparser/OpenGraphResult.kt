/*
 * Holds Open Graph metadata for a page; every field is mutable and starts as null.
 */
package com.elvalio.revechatsdk.utils.ogparser

data class OpenGraphResult (
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var image: String? = null,
    var siteName: String? = null,
    var type: String? = null
)
