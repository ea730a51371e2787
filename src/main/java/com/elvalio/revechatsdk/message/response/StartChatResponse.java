/*
 * Gson reads the settings packet into these fields, and the getters hand them back unchanged.
 */
package com.elvalio.revechatsdk.message.response;

import com.google.gson.annotations.SerializedName;

/**
 * The widget settings of the account (type 768). The launching windows, chat window and
 * post-chat survey arrive as JSON text inside strings; the office hours as an object.
 */
public class StartChatResponse {
    /**
     * Held as JSON text, so reaching a LaunchingWindowOffline needs a second parse of this string.
     * The same holds for the other String attr_ fields below.
     */
    @SerializedName("attr_launching_window_offline")
    private String attrLaunchingWindowOffline;
    @SerializedName("attr_launching_window_online")
    private String attrLaunchingWindowOnline;
    @SerializedName("attr_chat_window")
    private String attrChatWindow;
    @SerializedName("attr_post_survey_form")
    private String attrPostSurveyForm;
    /**
     * Boxed, so a missing key stays null instead of 0, and unboxing it then throws.
     */
    @SerializedName("is_white_label")
    private Integer isWhiteLabel;
    @SerializedName("attr_office_hours")
    private AttrOfficeHours attrOfficeHours;

    public String getAttrLaunchingWindowOffline() {
        return attrLaunchingWindowOffline;
    }

    public String getAttrLaunchingWindowOnline() {
        return attrLaunchingWindowOnline;
    }

    public String getAttrChatWindow() {
        return attrChatWindow;
    }

    public String getAttrPostSurveyForm() {
        return attrPostSurveyForm;
    }

    public Integer getIsWhiteLabel() {
        return isWhiteLabel;
    }

    public AttrOfficeHours getAttrOfficeHours() {
        return attrOfficeHours;
    }

    /**
     * Prints only isWhiteLabel and the raw chat window text; the other settings are left out.
     */
    @Override
    public String toString() {
        return "StartChatResponse{isWhiteLabel=" + isWhiteLabel + ", attrChatWindow=" + attrChatWindow + "}";
    }
}
