package com.elvalio.revechatsdk.model.department;

/** One row of the department picker: its label and whether it can be chosen. */
public class DepartmentItem {
    private final String name;
    private final boolean status;

    public DepartmentItem(String name, boolean status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }
}
