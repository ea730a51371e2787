/*
 * Gson maps the pre-chat window JSON onto these fields, and the getters return them unchanged.
 * Each field block is a FormField, and the department field sits where the offline window has a
 * subject field.
 */
package com.elvalio.revechatsdk.message.response.LaunchingWindowOnline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The pre-chat form shown while agents are online; show_pre_chat "0" skips it. */
public class LaunchingWindowOnline {
    /**
     * A string rather than a boolean, so the check is a text comparison; it is null when the key
     * is missing.
     */
    @SerializedName("show_pre_chat")
    private String showPreChat;
    @SerializedName("title")
    private String title;
    @SerializedName("launching_msg")
    private String launchingMsg;
    @SerializedName("privacy_policy")
    private PrivacyPolicy privacyPolicy;
    @SerializedName("name_field")
    private FormField nameField;
    @SerializedName("email_field")
    private FormField emailField;
    @SerializedName("phone_field")
    private FormField phoneField;
    @SerializedName("department_field")
    private FormField departmentField;
    @SerializedName("social_login_field")
    private SocialLoginField socialLoginField;
    /**
     * Gson leaves this null, not empty, when the JSON has no custom_fields key, so callers that
     * iterate it must check for null first.
     */
    @SerializedName("custom_fields")
    private List<CustomField> customFields;

    public String getShowPreChat() {
        return showPreChat;
    }

    public String getTitle() {
        return title;
    }

    public String getLaunchingMsg() {
        return launchingMsg;
    }

    public PrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public FormField getNameField() {
        return nameField;
    }

    public FormField getEmailField() {
        return emailField;
    }

    public FormField getPhoneField() {
        return phoneField;
    }

    public FormField getDepartmentField() {
        return departmentField;
    }

    public SocialLoginField getSocialLoginField() {
        return socialLoginField;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
