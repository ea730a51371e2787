package com.torriren.easylife.events;

import org.json.JSONObject;

/**
 * Result of uploading the second nominee's NID, posted by ResponseHandler.
 * On success response is set, on failure errorMessage.
 */
public class UploadNomineeNID2Event {

    private boolean isSuccessful;
    private JSONObject response;
    private String errorMessage;

    public UploadNomineeNID2Event(boolean isSuccessful, JSONObject response) {
        this.isSuccessful = isSuccessful;
        this.response = response;
    }

    public UploadNomineeNID2Event(boolean isSuccessful, String errorMessage) {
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
