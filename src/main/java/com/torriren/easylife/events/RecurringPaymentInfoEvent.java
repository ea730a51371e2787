/*
 * Packs the due-premium reply into a flag plus either the payment DTO or an error text. Which one
 * is non-null depends on the constructor used, and nothing changes them later.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.RecurringPaymentDTO;

/**
 * Result of loading the due premiums, posted by ResponseHandler.
 * On success recurringPaymentDTO is set, on failure errorMessage.
 */
public class RecurringPaymentInfoEvent {

    private boolean isSuccessful;
    private RecurringPaymentDTO recurringPaymentDTO;
    /**
     * Null after the DTO constructor, so getErrorMessage on a success event returns null rather
     * than empty text.
     */
    private String errorMessage;

    public RecurringPaymentInfoEvent(boolean isSuccessful, RecurringPaymentDTO recurringPaymentDTO) {
        this.isSuccessful = isSuccessful;
        this.recurringPaymentDTO = recurringPaymentDTO;
    }

    public RecurringPaymentInfoEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public RecurringPaymentDTO getRecurringPaymentDTO() {
        return recurringPaymentDTO;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
