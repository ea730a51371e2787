package com.elvalio.revechatsdk.utils;

/** What a bot message shows; stored by name with bot rows. */
public enum BotActionType {
    Text,
    Image,
    Question,
    QuickReply,
    Carousel,
    Button,
    Audio,
    Video,
    QueueMessage,
    QueueWaitingMessage,
    QueuePromotionalVideo,
    ChatAudioVideo,
    Appointment,
    ChatTransfer,
    EndChat,
    NONE
}
