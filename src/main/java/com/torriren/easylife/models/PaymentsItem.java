/*
 * Holds one payment record that Gson builds from JSON, matching each field to the key in its
 * @SerializedName annotation rather than to the Java field name. Every value except the ID is kept
 * as a String, so amounts, dates and flag-like values arrive unparsed and any conversion is left
 * to the caller. Each field has a plain getter and setter with no checks, and no field depends on
 * another.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class PaymentsItem{

	/**
	 * Gson matches keys case-sensitively by default, so the JSON must use exactly "PropID".
	 * Renaming the Java field is harmless as long as the annotation stays.
	 */
	@SerializedName("PropID")
	private String propID;

	/**
	 * This is kept as text rather than a boolean, so whatever the source sends is stored unchanged
	 * and the caller has to interpret it.
	 */
	@SerializedName("isTestPayment")
	private String isTestPayment;

	@SerializedName("PaymentDate")
	private String paymentDate;

	/**
	 * The amount stays a String, so nothing here parses or rounds it. Arithmetic needs an explicit
	 * conversion by the caller.
	 */
	@SerializedName("Amount")
	private String amount;

	@SerializedName("userId")
	private String userId;

	@SerializedName("TransactionID")
	private String transactionID;

	@SerializedName("adcPartnerId")
	private String adcPartnerId;

	@SerializedName("InsNo")
	private String insNo;

	@SerializedName("is_adjusted_from_suspense")
	private String isAdjustedFromSuspense;

	@SerializedName("paymentFrom")
	private String paymentFrom;

	/**
	 * ID is the only int field. If the key is absent it stays 0, and a value Gson cannot read as a
	 * number makes the whole parse fail.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("PaymentMethode")
	private String paymentMethode;

	@SerializedName("PolicyID")
	private String policyID;

	@SerializedName("adcAgentId")
	private String adcAgentId;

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

	public void setAmount(String amount){
		this.amount = amount;
	}

	public String getAmount(){
		return amount;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setTransactionID(String transactionID){
		this.transactionID = transactionID;
	}

	public String getTransactionID(){
		return transactionID;
	}

	public void setAdcPartnerId(String adcPartnerId){
		this.adcPartnerId = adcPartnerId;
	}

	public String getAdcPartnerId(){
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

	public void setPaymentFrom(String paymentFrom){
		this.paymentFrom = paymentFrom;
	}

	public String getPaymentFrom(){
		return paymentFrom;
	}

	public void setID(int iD){
		this.iD = iD;
	}

	public int getID(){
		return iD;
	}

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

	public void setAdcAgentId(String adcAgentId){
		this.adcAgentId = adcAgentId;
	}

	public String getAdcAgentId(){
		return adcAgentId;
	}
}
