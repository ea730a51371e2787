/*
 * Holds one policy's payment details as read from JSON: policy number, product, instalment counts,
 * a name, amounts, dates, payment mode and three further sum-assured values. Gson fills the
 * sixteen String fields by matching each JSON key named in @SerializedName, and callers then read
 * them through the getters. It has no ORMLite annotations and is neither Parcelable nor
 * Serializable.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor; any field whose key is
 * missing from the JSON stays null.
 */
public class Payment {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Counts are Strings: Gson's string handling accepts JSON numbers as well as quoted text, so
     * either form deserializes, and callers must parse the value before comparing or adding.
     */
    @SerializedName("noOfDueInstallment")
    @Expose
    private String noOfDueInstallment;
    @SerializedName("noOfPaidInstallments")
    @Expose
    private String noOfPaidInstallments;
    @SerializedName("appNameEn")
    @Expose
    private String appNameEn;
    /**
     * Keys are matched case-sensitively, so appSumassured must appear in the JSON with exactly
     * this capitalisation.
     */
    @SerializedName("appSumassured")
    @Expose
    private String appSumassured;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("appPremium")
    @Expose
    private String appPremium;
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    /**
     * Dates come in and stay as text; no format is set or checked here.
     */
    @SerializedName("riskDate")
    @Expose
    private String riskDate;
    @SerializedName("maturityDate")
    @Expose
    private String maturityDate;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * These sum-assured values also stay strings; null means the key was missing or null in the
     * JSON.
     */
    @SerializedName("adbSumAssuredValue")
    @Expose
    private String adbSumAssuredValue;
    @SerializedName("ppdSumAssuredValue")
    @Expose
    private String ppdSumAssuredValue;
    @SerializedName("accidentalHospitalizationSumAssuredValue")
    @Expose
    private String accidentalHospitalizationSumAssuredValue;
    @SerializedName("productType")
    @Expose
    private String productType;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNoOfDueInstallment() {
        return noOfDueInstallment;
    }

    public void setNoOfDueInstallment(String noOfDueInstallment) {
        this.noOfDueInstallment = noOfDueInstallment;
    }

    public String getNoOfPaidInstallments() {
        return noOfPaidInstallments;
    }

    public void setNoOfPaidInstallments(String noOfPaidInstallments) {
        this.noOfPaidInstallments = noOfPaidInstallments;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public void setAppNameEn(String appNameEn) {
        this.appNameEn = appNameEn;
    }

    public String getAppSumassured() {
        return appSumassured;
    }

    public void setAppSumassured(String appSumassured) {
        this.appSumassured = appSumassured;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getAppPremium() {
        return appPremium;
    }

    public void setAppPremium(String appPremium) {
        this.appPremium = appPremium;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getRiskDate() {
        return riskDate;
    }

    public void setRiskDate(String riskDate) {
        this.riskDate = riskDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getAdbSumAssuredValue() {
        return adbSumAssuredValue;
    }

    public void setAdbSumAssuredValue(String adbSumAssuredValue) {
        this.adbSumAssuredValue = adbSumAssuredValue;
    }

    public String getPpdSumAssuredValue() {
        return ppdSumAssuredValue;
    }

    public void setPpdSumAssuredValue(String ppdSumAssuredValue) {
        this.ppdSumAssuredValue = ppdSumAssuredValue;
    }

    public String getAccidentalHospitalizationSumAssuredValue() {
        return accidentalHospitalizationSumAssuredValue;
    }

    public void setAccidentalHospitalizationSumAssuredValue(String accidentalHospitalizationSumAssuredValue) {
        this.accidentalHospitalizationSumAssuredValue = accidentalHospitalizationSumAssuredValue;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        // Debug text quoting each listed value; a missing value prints as null inside the quotes.
        return "Payment{" +
                "policyNo='" + policyNo + '\'' +
                ", productName='" + productName + '\'' +
                ", noOfDueInstallment='" + noOfDueInstallment + '\'' +
                ", noOfPaidInstallments='" + noOfPaidInstallments + '\'' +
                ", appNameEn='" + appNameEn + '\'' +
                ", appSumassured='" + appSumassured + '\'' +
                ", term='" + term + '\'' +
                ", appPremium='" + appPremium + '\'' +
                ", dueAmount='" + dueAmount + '\'' +
                '}';
    }
}
