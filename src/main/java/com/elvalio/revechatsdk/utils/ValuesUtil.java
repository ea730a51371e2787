package com.elvalio.revechatsdk.utils;

/** Flags shared across the chat screens. */
public final class ValuesUtil {
    /** Set once the visitor pressed start on the pre-chat form. */
    public static boolean isStartChatClicked = false;
    /** The lower-cased "banned" text once the server banned this visitor, else null. */
    public static String banStatus;

    private ValuesUtil() {
    }
}
