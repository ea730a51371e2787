/*
 * An outbound packet built through setters alone; Gson writes each field under its own name next
 * to the header fields. A field never set stays null, and by default Gson omits null fields, so an
 * unset value is left out of the JSON rather than sent as null.
 */
package com.elvalio.revechatsdk.model.message;

/** Login of the visitor (type 16). */
public class LoginRequestMessage extends Message {
    private String tabId;
    private String vsid;
    private String name;
    private String hostname;
    private String os;
    private String userAgent;
    private String url;
    private String referral;
    private String deviceId;

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
