// Stand-in for Fast Android Networking's AnalyticsListener (library not served): told the time,
// bytes sent and received of a finished request.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {
    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
