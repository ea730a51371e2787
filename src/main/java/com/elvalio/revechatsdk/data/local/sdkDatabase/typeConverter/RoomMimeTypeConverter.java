/*
 * Converts MimeType to and from its enum constant name for Room, and null passes through unchanged
 * in both directions.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase.typeConverter;

import androidx.room.TypeConverter;

import com.elvalio.revechatsdk.utils.MimeType;

/** Stores a MimeType by its name. */
public final class RoomMimeTypeConverter {

    private RoomMimeTypeConverter() {
    }

    @TypeConverter
    public static String toString(MimeType mimeType) {
        return mimeType == null ? null : mimeType.name();
    }

    @TypeConverter
    public static MimeType toMimeType(String name) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return name == null ? null : MimeType.valueOf(name);
    }
}
