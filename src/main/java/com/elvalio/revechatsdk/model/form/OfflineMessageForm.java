/*
 * A mutable holder for the offline form's entries. Each field starts null, is set one at a time
 * through its setter and is read back with its getter. Nothing here checks or trims the values, so
 * empty or null entries pass through as given.
 */
package com.elvalio.revechatsdk.model.form;

/** What the visitor wrote on the offline message form. */
public class OfflineMessageForm {
    private String visitorName;
    private String visitorEmail;
    /**
     * contact and phone are separate fields; setting one does not change the other.
     */
    private String contact;
    private String subject;
    private String message;
    private String phone;

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorEmail() {
        return visitorEmail;
    }

    public void setVisitorEmail(String visitorEmail) {
        this.visitorEmail = visitorEmail;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
