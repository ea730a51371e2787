/*
 * Holds the sign-up reply: a success flag with either the returned token DTO or an error text, set
 * once and only read after.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.UserAPITokenDTO;

/**
 * Result of signing up, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class UserSignUpEvent {

    private boolean isSuccessful;
    private UserAPITokenDTO dto;
    private String errorMessage;

    public UserSignUpEvent(boolean isSuccessful, UserAPITokenDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    /**
     * Leaves dto null; getDto on an event built this way returns null whatever the flag says.
     */
    public UserSignUpEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public UserAPITokenDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
