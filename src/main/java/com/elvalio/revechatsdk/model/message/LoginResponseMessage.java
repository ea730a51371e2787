package com.elvalio.revechatsdk.model.message;

/**
 * The server's answer to a login (type 16): response 200 with the visitor id in from, or 401.
 */
public class LoginResponseMessage extends Message {
    private int response;
    private int pkgid;
    private boolean afterOffice;

    public int getResponse() {
        return response;
    }

    public int getPkgid() {
        return pkgid;
    }

    public boolean isAfterOffice() {
        return afterOffice;
    }

    @Override
    public String toString() {
        return "LoginResponseMessage{response=" + response + ", from=" + getFrom() + ", pkgid=" + pkgid
                + ", afterOffice=" + afterOffice + "}";
    }
}
