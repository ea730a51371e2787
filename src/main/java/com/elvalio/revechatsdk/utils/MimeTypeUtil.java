/*
 * Maps a file name's extension to the MimeType that picks the view of a file message.
 */
package com.elvalio.revechatsdk.utils;

import java.util.Locale;

/** The kind of a file message, from the extension of its file name. */
public final class MimeTypeUtil {

    private MimeTypeUtil() {
    }

    public static MimeType getMimeType(String fileName) {
        // The extension is lower-cased with Locale.ROOT, so "PHOTO.JPG" matches "jpg"; a null
        // name, or one without an extension, gives "" and falls to None.
        switch (FileUtils.getExtension(fileName).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "webp":
            case "bmp":
                return MimeType.Image;
            // GIF has its own kind, apart from the still image formats above.
            case "gif":
                return MimeType.GIF;
            case "mp4":
            case "3gp":
            case "mkv":
            case "webm":
            case "mov":
                return MimeType.Video;
            case "mp3":
            case "m4a":
            case "aac":
            case "wav":
            case "ogg":
            case "amr":
                return MimeType.Audio;
            case "pdf":
                return MimeType.Pdf;
            case "doc":
            case "docx":
                return MimeType.DOC;
            case "txt":
                return MimeType.Txt_FILE;
            case "xls":
            case "xlsx":
                return MimeType.XLSX;
            // Any extension not listed, such as "zip", maps to None.
            default:
                return MimeType.None;
        }
    }
}
