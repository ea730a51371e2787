package com.elvalio.revechatsdk.camera

import android.net.Uri

/**
 * A picked or captured image or video; isDeletedOn marks it chosen for removal in the strip.
 */
data class ImageDetails(val uri: Uri, var isDeletedOn: Boolean)
