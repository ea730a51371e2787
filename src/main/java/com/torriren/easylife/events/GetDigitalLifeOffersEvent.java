package com.torriren.easylife.events;

import com.torriren.easylife.models.DigitalLifeOffer;

import java.util.List;

/**
 * Result of loading the Digital Life offers, posted by ResponseHandler.
 * On success offers is set, on failure errorMessage.
 */
public class GetDigitalLifeOffersEvent {

    private boolean isSuccessful;
    private List<DigitalLifeOffer> offers;
    private String errorMessage;

    public GetDigitalLifeOffersEvent(boolean isSuccessful, List<DigitalLifeOffer> offers) {
        this.isSuccessful = isSuccessful;
        this.offers = offers;
    }

    public GetDigitalLifeOffersEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public List<DigitalLifeOffer> getOffers() {
        return offers;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
