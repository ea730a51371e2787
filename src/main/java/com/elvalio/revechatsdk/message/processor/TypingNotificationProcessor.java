/*
 * Shows or hides the agent typing indicator according to the status string of a typing packet.
 */
package com.elvalio.revechatsdk.message.processor;

import com.elvalio.revechatsdk.model.message.TypingMessage;
import com.elvalio.revechatsdk.ui.UIManager;

public enum TypingNotificationProcessor {
    INSTANCE;

    public static final String FALSE = "false";
    public static final String TRUE = "true";

    /**
     * Only the exact lowercase strings "true" and "false" act, and other values are ignored. A
     * null status throws NullPointerException in the switch.
     */
    public void processTypingNotification(TypingMessage typingMessage) {
        String status = typingMessage.getStatus();
        switch (status) {
            case TRUE:
                UIManager.INSTANCE.showAgentTypingNotification();
                break;
            case FALSE:
                UIManager.INSTANCE.hideAgentTypingNotification();
                break;
            default:
                break;
        }
    }
}
