/*
 * Reports whether sending the messaging token worked, with an error text only on failure. No
 * payload is kept, and toString prints both fields.
 */
package com.torriren.easylife.events;

/**
 * Result of sending the Firebase token, posted by ResponseHandler.
 * Success carries nothing, failure its errorMessage.
 */
public class SubmitFCMTokenEvent {

    private boolean isSuccessful;
    private String errorMessage;

    public SubmitFCMTokenEvent(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public SubmitFCMTokenEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Puts errorMessage inside quotes; after the one-argument constructor it appears as
        // 'null', because the field was never set.
        return "SubmitFCMTokenEvent{" +
                "isSuccessful=" + isSuccessful +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
