/*
 * Gson maps the offline window JSON onto these fields through the annotated keys, and the getters
 * only read them back. AttrOfficeHours extends this class, so the same keys are also read from the
 * office-hours object, which adds a title. The field blocks reuse the pre-chat form types
 * FormField, PrivacyPolicy and SocialLoginField, so both windows describe a field in one shape.
 */
package com.elvalio.revechatsdk.message.response.LaunchingWindowOffline;

import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.FormField;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.PrivacyPolicy;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.SocialLoginField;
import com.google.gson.annotations.SerializedName;

/**
 * The offline message form shown while no agent is online: either a form ("offline_message_type"
 * form) or a notice (notify) with an optional banner.
 */
public class LaunchingWindowOffline {
    @SerializedName("title_notify")
    private String titleNotify;
    @SerializedName("launching_msg")
    private String launchingMsg;
    @SerializedName("launching_msg_notify")
    private String launchingMsgNotify;
    /**
     * Kept as a plain string that callers compare as text. An absent key leaves it null, so
     * calling a method on it would throw.
     */
    @SerializedName("offline_message_type")
    private String offlineMessageType;
    @SerializedName("offline_message_notification_type")
    private String offlineMessageNotificationType;
    /**
     * Null when the JSON has no offline_media_field object; only its src string is read.
     */
    @SerializedName("offline_media_field")
    private OfflineMediaField offlineMediaField;
    @SerializedName("privacy_policy")
    private PrivacyPolicy privacyPolicy;
    @SerializedName("name_field")
    private FormField nameField;
    @SerializedName("email_field")
    private FormField emailField;
    @SerializedName("phone_field")
    private FormField phoneField;
    /**
     * Unlike the pre-chat form, this window has a subject field here and no department field.
     */
    @SerializedName("subject_field")
    private FormField subjectField;
    @SerializedName("social_login_field")
    private SocialLoginField socialLoginField;

    public String getTitleNotify() {
        return titleNotify;
    }

    public String getLaunchingMsg() {
        return launchingMsg;
    }

    public String getLaunchingMsgNotify() {
        return launchingMsgNotify;
    }

    public String getOfflineMessageType() {
        return offlineMessageType;
    }

    public String getOfflineMessageNotificationType() {
        return offlineMessageNotificationType;
    }

    public OfflineMediaField getOfflineMediaField() {
        return offlineMediaField;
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

    public FormField getSubjectField() {
        return subjectField;
    }

    public SocialLoginField getSocialLoginField() {
        return socialLoginField;
    }
}
