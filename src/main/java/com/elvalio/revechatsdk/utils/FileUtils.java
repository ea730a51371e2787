package com.elvalio.revechatsdk.utils;

import android.content.Context;

import java.io.File;

/** File names, folders and the file provider of chat attachments. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Extension without the dot, or "" when the name has none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1);
    }

    /** Last segment of a path. */
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".revechatsdk.fileprovider";
    }

    /** Folder of downloaded thumbnails of received files (made when missing). */
    public static String getReceivedThumbPath(Context context) {
        File folder = new File(context.getFilesDir(), "thumbs");
        folder.mkdirs();
        return folder.getPath();
    }
}
