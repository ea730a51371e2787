/*
 * Delivers a notifications load: a success flag plus either the notification list or an error
 * text, each fixed by the constructor that built the event.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.Notification;

import java.util.List;

/**
 * Result of loading the user's notifications, posted by ResponseHandler.
 * On success notifications is set, on failure errorMessage.
 */
public class UserNotificationsEvent {

    private boolean isSuccessful;
    /**
     * Null after the error constructor. The list is stored as passed and not copied here, so
     * changes made by its owner show through getNotifications.
     */
    private List<Notification> notifications;
    private String errorMessage;

    public UserNotificationsEvent(boolean isSuccessful, List<Notification> notifications) {
        this.isSuccessful = isSuccessful;
        this.notifications = notifications;
    }

    public UserNotificationsEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
