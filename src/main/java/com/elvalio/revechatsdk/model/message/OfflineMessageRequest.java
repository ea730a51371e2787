/*
 * An outbound packet filled through setters and written by Gson with the field names as keys;
 * unset fields stay null.
 */
package com.elvalio.revechatsdk.model.message;

/** A message left while no agent is online (type 101). */
public class OfflineMessageRequest extends Message {
    private String vsid;
    private String name;
    private String email;
    private String phone;
    /**
     * The JSON key is sub, taken from the field name, so renaming the field changes what is sent.
     */
    private String sub;
    private String body;

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
