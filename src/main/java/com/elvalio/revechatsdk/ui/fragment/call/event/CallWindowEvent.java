package com.elvalio.revechatsdk.ui.fragment.call.event;

/**
 * What the call window is told: the call ended.
 */
public enum CallWindowEvent {
    CALL_WINDOW_EVENT_BYE
}
