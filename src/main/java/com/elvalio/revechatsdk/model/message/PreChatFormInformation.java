/*
 * Holds the pre-chat answers as plain fields that the caller sets one by one. It has setters only,
 * so nothing in this class reads a value back, and each field stays null until its setter runs.
 */
package com.elvalio.revechatsdk.model.message;

import java.util.List;

/** What the visitor filled in on the pre-chat form, sent with the chat request. */
public class PreChatFormInformation {
    private String name;
    private String email;
    private String phone;
    private String notes;
    private String tags;
    private String referral;
    private String chatInitiateUrl;
    private List<PrechatSurveyCustomField> prechatSurveyCustomFields;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setChatInitiateUrl(String chatInitiateUrl) {
        this.chatInitiateUrl = chatInitiateUrl;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here too.
     */
    public void setPrechatSurveyCustomFields(List<PrechatSurveyCustomField> prechatSurveyCustomFields) {
        this.prechatSurveyCustomFields = prechatSurveyCustomFields;
    }
}
