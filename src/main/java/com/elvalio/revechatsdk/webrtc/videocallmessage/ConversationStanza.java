/*
 * A plain mutable bean for one signalling step, filled and read field by field through its setters
 * and getters. Nothing here checks that the fields agree with one another, for example that a step
 * with a session description has content set.
 */
package com.elvalio.revechatsdk.webrtc.videocallmessage;

/**
 * One step of a call: header invite, 100 trying, 180 ringing, 200 ok, candidate, cancel, bye or
 * 486 busy, with the session description or ICE candidate it carries.
 */
public class ConversationStanza {
    private String from;
    private String to;
    private String account;
    /**
     * Free text naming the step; it is not validated against the listed steps.
     */
    private String header;
    private String conversationId;
    private String type;
    /**
     * A separate free-text field from type; neither is checked here.
     */
    private String callType;
    private Content content;
    /**
     * A candidate-carrying step and a description-carrying step use different fields, so a reader
     * must pick the field by the step in header.
     */
    private CandidateDTO candidate;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public CandidateDTO getCandidate() {
        return candidate;
    }

    public void setCandidate(CandidateDTO candidate) {
        this.candidate = candidate;
    }
}
