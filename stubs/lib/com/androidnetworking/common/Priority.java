// Stand-in for Fast Android Networking's Priority (library not served): higher priorities leave
// the request queue first.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    HIGH
}
