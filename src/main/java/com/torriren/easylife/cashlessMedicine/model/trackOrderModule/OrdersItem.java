/*
 * Gson model of one order in the track-order response. It nests the ordered medicines, the
 * delivery address, the coupons and the delivery person's details. The order-track diff callback
 * reads id as the row's identity, and createdAt and status as its contents.
 */
package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersItem{

	/**
	 * Typed Object, so a JSON number arrives as a Double and a string as a String; check the type
	 * before computing totals.
	 */
	@SerializedName("delivery_fee")
	private Object deliveryFee;

	/**
	 * Stays null, not an empty list, when the key is absent, so callers iterating it must guard
	 * against null.
	 */
	@SerializedName("medicines")
	private List<MedicinesItem> medicines;

	@SerializedName("address")
	private Address address;

	/**
	 * Loosely typed like deliveryFee.
	 */
	@SerializedName("redeem_amount")
	private Object redeemAmount;

	@SerializedName("coupons")
	private List<CouponsItem> coupons;

	@SerializedName("delivery_man_details")
	private DeliveryManDetails deliveryManDetails;

	/**
	 * Kept as the raw server text. The diff callback compares it by exact string equality, so the
	 * same instant written in two formats counts as a change.
	 */
	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Parses to 0 when missing. Because the diff callback keys rows on this value, such orders
	 * would all match one another.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("prescription_image")
	private Object prescriptionImage;

	@SerializedName("payment_method")
	private String paymentMethod;

	/**
	 * Free-form text from the server. A change here is what makes the diff callback rebind an
	 * existing row.
	 */
	@SerializedName("status")
	private String status;

	public void setDeliveryFee(Object deliveryFee){
		this.deliveryFee = deliveryFee;
	}

	public Object getDeliveryFee(){
		return deliveryFee;
	}

	public void setMedicines(List<MedicinesItem> medicines){
		this.medicines = medicines;
	}

	public List<MedicinesItem> getMedicines(){
		return medicines;
	}

	public void setAddress(Address address){
		this.address = address;
	}

	public Address getAddress(){
		return address;
	}

	public void setRedeemAmount(Object redeemAmount){
		this.redeemAmount = redeemAmount;
	}

	public Object getRedeemAmount(){
		return redeemAmount;
	}

	public void setCoupons(List<CouponsItem> coupons){
		this.coupons = coupons;
	}

	public List<CouponsItem> getCoupons(){
		return coupons;
	}

	public void setDeliveryManDetails(DeliveryManDetails deliveryManDetails){
		this.deliveryManDetails = deliveryManDetails;
	}

	public DeliveryManDetails getDeliveryManDetails(){
		return deliveryManDetails;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setPrescriptionImage(Object prescriptionImage){
		this.prescriptionImage = prescriptionImage;
	}

	public Object getPrescriptionImage(){
		return prescriptionImage;
	}

	public void setPaymentMethod(String paymentMethod){
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod(){
		return paymentMethod;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

}
