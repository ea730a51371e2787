/*
 * Request body for creating a proposer, built through setters and written by Gson under the
 * annotated keys. Amounts, the date, the term and the payment mode are all strings, so any
 * formatting is left to the caller. The nested Customer is written as a JSON object under
 * "customer".
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CreateProposerModel {
    /**
     * This is the only int field. As a primitive it is always written, and it is 0 when never set.
     */
    @SerializedName("skippedNominee")
    private int skippedNominee;
    @SerializedName("productId")
    private String productId;
    /**
     * Sum assured, premium, stamp cost and ciPremium are strings here, but CancerCarePremium
     * exposes same-named values as ints. Moving a quote into this request therefore needs a
     * conversion to String, for example 1500 becomes "1500".
     */
    @SerializedName("sumAssured")
    private String sumAssured;
    /**
     * A free-form string; this class enforces no date format.
     */
    @SerializedName("comDate")
    private String comDate;
    @SerializedName("premium")
    private String premium;
    @SerializedName("requestId")
    private String requestId;
    /**
     * Held by reference, so changes made to the Customer after setCustomer still appear when this
     * object is serialized.
     */
    @SerializedName("customer")
    private Customer customer;
    @SerializedName("stampCost")
    private String stampCost;
    @SerializedName("ciPremium")
    private String ciPremium;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("term")
    private String term;

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getComDate() {
        return comDate;
    }

    public void setComDate(String comDate) {
        this.comDate = comDate;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPremium() {
        return premium;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTerm() {
        return term;
    }

    public void setStampCost(String stampCost) {
        this.stampCost = stampCost;
    }

    public String getStampCost() {
        return stampCost;
    }

    public void setCiPremium(String ciPremium) {
        this.ciPremium = ciPremium;
    }

    public String getCiPremium() {
        return ciPremium;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public int getSkippedNominee() {
        return skippedNominee;
    }

    public void setSkippedNominee(int skippedNominee) {
        this.skippedNominee = skippedNominee;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public Customer getCustomer(){
        return customer;
    }
}
