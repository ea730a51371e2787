/*
 * Gson reads this list from the "payments" key, not from "data". A reply without that key leaves
 * getPayments returning null.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.Payment;

import java.util.List;

/**
 * The due premiums of the user's policies.
 */
public class RecurringPaymentDTO {

    @SerializedName("payments")
    private List<Payment> payments;

    public List<Payment> getPayments() {
        return payments;
    }
}
