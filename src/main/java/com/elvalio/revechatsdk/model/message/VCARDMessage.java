/*
 * Holds the visitor's contact card as settable fields. Only the visitor id, tab id, visit count
 * and custom fields can be read back, and text fields that were never set stay null.
 */
package com.elvalio.revechatsdk.model.message;

import java.util.List;

/** The visitor's contact card (type 19, sub type 54). */
public class VCARDMessage extends Message {
    /**
     * An int, so it is 0, not null, until setSubType runs; the same holds for visits.
     */
    private int subType;
    private String email;
    private String name;
    private String phone;
    private String referral;
    private String vsId;
    private String tabId;
    private int visits;
    private String chatInitiateUrl;
    private String tags;
    private String notes;
    private List<PrechatSurveyCustomField> prechatSurveyCustomFields;

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public String getVsId() {
        return vsId;
    }

    public void setVsId(String vsId) {
        this.vsId = vsId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public void setChatInitiateUrl(String chatInitiateUrl) {
        this.chatInitiateUrl = chatInitiateUrl;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<PrechatSurveyCustomField> getPrechatSurveyCustomFields() {
        return prechatSurveyCustomFields;
    }

    /**
     * Stores the caller's list itself, not a copy, so the getter hands back that same list and
     * edits made through either side are shared.
     */
    public void setPrechatSurveyCustomFields(List<PrechatSurveyCustomField> prechatSurveyCustomFields) {
        this.prechatSurveyCustomFields = prechatSurveyCustomFields;
    }

    /**
     * Prints only name, email, phone and visitor id; tab, visits, referral, tags, notes and custom
     * fields are left out of the text.
     */
    @Override
    public String toString() {
        return "VCARDMessage{name=" + name + ", email=" + email + ", phone=" + phone + ", vsId=" + vsId + "}";
    }
}
