/*
 * Wraps the department array Gson reads from the packet. The array is null when the key is absent
 * and keeps the server's order.
 */
package com.elvalio.revechatsdk.model.message;

import com.elvalio.revechatsdk.model.department.Department;

/** The account's departments (type 3048). */
public class Departments {
    private Department[] departments;

    public Department[] getDepartments() {
        return departments;
    }

    public void setDepartments(Department[] departments) {
        this.departments = departments;
    }
}
