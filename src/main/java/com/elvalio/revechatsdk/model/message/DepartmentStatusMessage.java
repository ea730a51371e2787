package com.elvalio.revechatsdk.model.message;

/** Ids of the departments that went offline (type 3049). */
public class DepartmentStatusMessage {
    private long[] deptList;

    public long[] getDeptList() {
        return deptList;
    }
}
