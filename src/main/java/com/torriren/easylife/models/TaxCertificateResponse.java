package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of digitalTaxCertificate: the premiums paid for the policy in the financial year
 * (ui.TaxCertificateActivity).
 */
public class TaxCertificateResponse {

    @SerializedName("data")
    private List<TaxCertificateModel> data;

    public List<TaxCertificateModel> getData() {
        return data;
    }
}
