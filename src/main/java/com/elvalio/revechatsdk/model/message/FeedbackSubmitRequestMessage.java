/*
 * Outbound only: the setters fill the fields, and Gson writes them under their field names beside
 * the Message header. There are no getters.
 */
package com.elvalio.revechatsdk.model.message;

import java.util.List;

/** The visitor's rating and survey answers after a chat (type 102). */
public class FeedbackSubmitRequestMessage extends Message {
    private String method;
    private String value;
    /**
     * Uses the PrechatSurveyCustomField type for the post-chat answers, so each answer is written
     * in that type's shape.
     */
    private List<PrechatSurveyCustomField> postchatSurveyCustomFields;
    private String tabId;
    private String vsid;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPostchatSurveyCustomFields(List<PrechatSurveyCustomField> postchatSurveyCustomFields) {
        this.postchatSurveyCustomFields = postchatSurveyCustomFields;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }
}
