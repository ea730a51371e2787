/*
 * Copies a widget attribute packet's voice, video and screen-share switches, queue message and
 * average queue time into the shared ClientInfo.
 */
package com.elvalio.revechatsdk.message.processor;

import com.elvalio.revechatsdk.model.ClientInfo;
import com.elvalio.revechatsdk.model.message.WidgetAttributeMessage;

public enum WidgetInformationProcessor {
    INSTANCE;

    public void processResponse(WidgetAttributeMessage widgetResponse) {
        if (widgetResponse != null) {
            // Each feature is enabled only by the exact string "on", and any other value disables
            // it. A null response leaves ClientInfo unchanged.
            boolean isVoiceEnabled = widgetResponse.isVoiceEnabled().equals("on");
            boolean isVideoEnabled = widgetResponse.isVideoEnabled().equals("on");
            boolean isScreenShareEnabled = widgetResponse.isScreenShareEnabled().equals("on");
            ClientInfo.INSTANCE.setVoiceEnabled(isVoiceEnabled);
            ClientInfo.INSTANCE.setVideoEnabled(isVideoEnabled);
            ClientInfo.INSTANCE.setScreenSharingEnabled(isScreenShareEnabled);
            ClientInfo.INSTANCE.setQMsg(widgetResponse.getQMsg());
            ClientInfo.INSTANCE.setAvgQueueTime(widgetResponse.getAvgQueueTime());
        }
    }
}
