/*
 * Maps one payment record from JSON through Gson, with each field tied to its key by
 * @SerializedName and exposed by a getter and setter. The accessors come first and the fields
 * after; Java allows this order, and Gson reads the fields by reflection either way. Most values
 * are Strings, while four keys are typed Object and so accept any JSON value.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class TaxCertificateModel {

    public void setPropID(String propID){
        this.propID = propID;
    }
    public String getPropID(){
        return propID;
    }
    public void setIsTestPayment(String isTestPayment){
        this.isTestPayment = isTestPayment;
    }
    public String getIsTestPayment(){
        return isTestPayment;
    }


    public void setPaymentDate(String paymentDate){
        this.paymentDate = paymentDate;
    }
    public String getPaymentDate(){
        return paymentDate;
    }


    /**
     * Amount is text, so summing payments needs parsing, and the caller must handle a null or
     * non-numeric value.
     */
    public void setAmount(String amount){
        this.amount = amount;
    }
    public String getAmount(){
        return amount;
    }

    public void setPolicyNo(String policyNo){
        this.policyNo = policyNo;
    }
    public String getPolicyNo(){
        return policyNo;
    }


    public void setAppSumAssured(String appSumAssured){
        this.appSumAssured = appSumAssured;
    }

    public String getAppSumAssured(){
        return appSumAssured;
    }



    /**
     * userId holds whatever Gson's Object adapter builds. A JSON number becomes a Double (so 42
     * arrives as 42.0), text becomes a String, an object a Map and an array a List, while JSON
     * null stays null. Callers must check the type before casting.
     */
    public void setUserId(Object userId){
        this.userId = userId;
    }

    public Object getUserId(){
        return userId;
    }


    public void setTransactionID(String transactionID){
        this.transactionID = transactionID;
    }

    public String getTransactionID(){
        return transactionID;
    }


    public void setAppNameEN(String appNameEN){
        this.appNameEN = appNameEN;
    }

    public String getAppNameEN(){
        return appNameEN;
    }



    public void setAdcPartnerId(Object adcPartnerId){
        this.adcPartnerId = adcPartnerId;
    }

    public Object getAdcPartnerId(){
        return adcPartnerId;
    }



    public void setInsNo(String insNo){
        this.insNo = insNo;
    }

    public String getInsNo(){
        return insNo;
    }



    public void setIsAdjustedFromSuspense(String isAdjustedFromSuspense){
        this.isAdjustedFromSuspense = isAdjustedFromSuspense;
    }

    public String getIsAdjustedFromSuspense(){
        return isAdjustedFromSuspense;
    }



    public void setPaymentFrom(Object paymentFrom){
        this.paymentFrom = paymentFrom;
    }

    public Object getPaymentFrom(){
        return paymentFrom;
    }



    /**
     * Unlike the int ID in the product model, this ID is a String, so a numeric JSON value arrives
     * as its text.
     */
    public void setID(String iD){
        this.iD = iD;
    }

    public String getID(){
        return iD;
    }



    /**
     * The getter and setter names follow the key PaymentMethode as spelled in the JSON, and the
     * annotation text must keep that spelling for Gson to match it.
     */
    public void setPaymentMethode(String paymentMethode){
        this.paymentMethode = paymentMethode;
    }

    public String getPaymentMethode(){
        return paymentMethode;
    }



    public void setPolicyID(String policyID){
        this.policyID = policyID;
    }

    public String getPolicyID(){
        return policyID;
    }



    public void setAdcAgentId(Object adcAgentId){
        this.adcAgentId = adcAgentId;
    }

    public Object getAdcAgentId(){
        return adcAgentId;
    }

    @SerializedName("is_adjusted_from_suspense")
    private String isAdjustedFromSuspense;

    @SerializedName("AppSumAssured")
    private String appSumAssured;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("PropID")
    private String propID;

    @SerializedName("isTestPayment")
    private String isTestPayment;

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("userId")
    private Object userId;

    @SerializedName("TransactionID")
    private String transactionID;

    @SerializedName("AppNameEN")
    private String appNameEN;

    @SerializedName("paymentFrom")
    private Object paymentFrom;

    @SerializedName("PolicyID")
    private String policyID;

    @SerializedName("InsNo")
    private String insNo;

    @SerializedName("adcPartnerId")
    private Object adcPartnerId;

    @SerializedName("policyNo")
    private String policyNo;

    /**
     * Gson matches keys case-sensitively, so ID and policyNo here must keep the exact case the
     * server uses.
     */
    @SerializedName("ID")
    private String iD;

    @SerializedName("adcAgentId")
    private Object adcAgentId;

    @SerializedName("PaymentMethode")
    private String paymentMethode;


}
