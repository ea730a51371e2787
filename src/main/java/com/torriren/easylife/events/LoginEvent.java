/*
 * Wraps the login reply: a success flag and either the returned token DTO or an error text, fixed
 * at construction and only read after.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.UserAPITokenDTO;

/**
 * Result of logging in, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class LoginEvent {

    private boolean isSuccessful;
    private UserAPITokenDTO dto;
    private String errorMessage;

    public LoginEvent(boolean isSuccessful, UserAPITokenDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    /**
     * dto stays null here, so calling getDto on an event built this way returns null.
     */
    public LoginEvent(boolean isSuccessful, String errorMessage) {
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
