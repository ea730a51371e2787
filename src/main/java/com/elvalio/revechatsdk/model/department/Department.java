package com.elvalio.revechatsdk.model.department;

/** A department of the account; status false while none of its agents is online. */
public class Department {
    private long id;
    private String name;
    private boolean status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
