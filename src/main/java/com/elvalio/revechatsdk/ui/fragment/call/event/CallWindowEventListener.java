/*
 * Receives call window events that the hook posts on the main thread.
 */
package com.elvalio.revechatsdk.ui.fragment.call.event;

public interface CallWindowEventListener {
    void onCallWindowEvent(CallWindowEvent eventType);
}
