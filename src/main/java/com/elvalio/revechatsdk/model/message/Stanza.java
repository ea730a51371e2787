/*
 * Carries the fields of a chat session request, filled in through setters. Only the chat session
 * can be read back, and the pre-chat answers travel as one nested object.
 */
package com.elvalio.revechatsdk.model.message;

/** The chat session request inside a type 22 packet (stanza type 21). */
public class Stanza extends Message {
    /**
     * An int, so it is 0 until setChatType runs.
     */
    private int chatType;
    private String chatSession;
    private String tabId;
    private String vsid;
    private String name;
    private PreChatFormInformation preChatFormInformation;
    /**
     * A boxed Long, so it stays null until setDeptId runs, which keeps "no department" apart from
     * a department id of 0.
     */
    private Long deptId;
    private String deptName;

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getChatSession() {
        return chatSession;
    }

    public void setChatSession(String chatSession) {
        this.chatSession = chatSession;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreChatFormInformation(PreChatFormInformation preChatFormInformation) {
        this.preChatFormInformation = preChatFormInformation;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
