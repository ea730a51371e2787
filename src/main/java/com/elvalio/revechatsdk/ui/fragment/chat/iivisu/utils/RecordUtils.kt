package com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils

import android.content.Context
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Milliseconds as minutes:seconds, e.g. 65000 gives "01:05".
 */
fun Long.formatAsTime(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/**
 * A new file for one voice clip, recorded or downloaded, in the app's records folder.
 */
fun getRecordFile(context: Context): File {
    val folder = File(context.filesDir, "records")
    folder.mkdirs()
    return File(folder, "record_${System.currentTimeMillis()}.mp3")
}

/**
 * Amplitudes saved beside a recording, one per line.
 */
internal fun ampsFileOf(path: String) = File("$path.amps")
