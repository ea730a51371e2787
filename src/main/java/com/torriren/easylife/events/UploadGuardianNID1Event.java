package com.torriren.easylife.events;

import org.json.JSONObject;

/**
 * Result of uploading the first nominee's guardian's NID, posted by ResponseHandler.
 * On success response is set, on failure errorMessage.
 */
public class UploadGuardianNID1Event {

    private boolean isSuccessful;
    private JSONObject response;
    private String errorMessage;

    public UploadGuardianNID1Event(boolean isSuccessful, JSONObject response) {
        this.isSuccessful = isSuccessful;
        this.response = response;
    }

    public UploadGuardianNID1Event(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public JSONObject getResponse() {
        return response;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
