package com.elvalio.revechatsdk.model.form;

/** The visitor's name, email and phone as sent in the contact card. */
public class UserInfoForm {
    private final String name;
    private final String email;
    private final String phone;

    public UserInfoForm(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
