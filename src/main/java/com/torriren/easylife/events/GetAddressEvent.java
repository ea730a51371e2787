package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.AddressDTO;

/**
 * Result of looking up an address, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetAddressEvent {

    private boolean isSuccessful;
    private AddressDTO dto;
    private String errorMessage;

    public GetAddressEvent(boolean isSuccessful, AddressDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetAddressEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public AddressDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
