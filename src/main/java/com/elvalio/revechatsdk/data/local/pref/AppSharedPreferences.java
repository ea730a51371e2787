/*
 * Static helpers over one private SharedPreferences file holding the visitor id, tab id, visitor
 * session id, the visitor's details as JSON and the selected department. Each call opens the file
 * by name, and each save goes through save(), which writes with apply.
 */
package com.elvalio.revechatsdk.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;

/**
 * What the SDK keeps across launches: the visitor id the server gave, the tab and visitor session
 * ids, the visitor's details and the department chosen in a bot chat.
 */
public final class AppSharedPreferences {
    private static final String NAME = "revechatsdk_preferences";
    private static final String VISITOR_ID = "visitor_id";
    private static final String TAB_ID = "tab_id";
    private static final String VISITOR_SESSION_ID = "visitor_session_id";
    private static final String VISITOR_INFO = "visitor_info";
    private static final String SELECTED_DEPARTMENT = "selected_department";

    /**
     * The private constructor keeps the class static-only.
     */
    private AppSharedPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save sees the new value; a null value removes the key.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getVisitorId(Context context) {
        // Returns null until a visitor id has been saved.
        return preferences(context).getString(VISITOR_ID, null);
    }

    public static void saveVisitorId(Context context, String visitorId) {
        save(context, VISITOR_ID, visitorId);
    }

    public static String getTabId(Context context) {
        return preferences(context).getString(TAB_ID, null);
    }

    public static void saveTabId(Context context, String tabId) {
        save(context, TAB_ID, tabId);
    }

    public static String getVisitorSessionId(Context context) {
        return preferences(context).getString(VISITOR_SESSION_ID, null);
    }

    public static void saveVisitorSessionId(Context context, String visitorSessionId) {
        save(context, VISITOR_SESSION_ID, visitorSessionId);
    }

    /** Stored as JSON; null removes the stored details. */
    public static void saveVisitorInfo(Context context, VisitorInfo visitorInfo) {
        save(context, VISITOR_INFO, visitorInfo == null ? null : JsonMsgFormatter.INSTANCE.toJson(visitorInfo));
    }

    public static String getSelectedDepartment(Context context) {
        // Unlike the other getters, this one returns an empty string when nothing is stored.
        return preferences(context).getString(SELECTED_DEPARTMENT, "");
    }

    public static void saveSelectedDepartment(Context context, String department) {
        save(context, SELECTED_DEPARTMENT, department);
    }
}
