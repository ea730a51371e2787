package com.elvalio.revechatsdk.model.message;

/** IQ (type 21) with the state of an earlier session: resume, idle or end. */
public class SessionStatusMessage extends Message {
    private String session;
    private String name;

    public String getSession() {
        return session;
    }

    public String getName() {
        return name;
    }
}
