package com.elvalio.revechatsdk.utils;

/** Where the SDK reaches its chat server. */
public final class ConstantUtil {
    private static final String SERVER_URL = "wss://chat.vendor.example/ws";

    private ConstantUtil() {
    }

    /** The websocket URL of the chat server. */
    public static String getServerUrl() {
        return SERVER_URL;
    }
}
