package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.MakePaymentDTO;

/**
 * Result of recording a payment, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class MakePaymentEvent {

    private boolean isSuccessful;
    private MakePaymentDTO dto;
    private String errorMessage;

    public MakePaymentEvent(boolean isSuccessful, MakePaymentDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public MakePaymentEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public MakePaymentDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
