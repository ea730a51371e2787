// Stand-in for Fast Android Networking's ConnectionQuality (library not served): the class of the
// download bandwidth measured over the finished requests.
package com.androidnetworking.common;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT;

    /** The class of a bandwidth in kbit/s. */
    public static ConnectionQuality of(int kbps) {
        return kbps < 150 ? POOR : kbps < 550 ? MODERATE : kbps < 2000 ? GOOD : EXCELLENT;
    }
}
